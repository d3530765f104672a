package app.fragment;

import Xa.F2_2;
import Xa.c3_2;
import Xa.i2_2;
import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragmentVariant<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements Jd.b_2 {

    public Hd.h componentContext;
    public boolean contextWrapped;
    public volatile Hd.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        // Marks the call as made before the check and injection below run.
        H = true;
        Hd.h componentContext = this.componentContext;
        // Fails only if the stored context belongs to an activity other than the one now
        // attaching; a first attach always passes.
        c3_2.a(componentContext == null || Hd.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // G and H both reach this step; the flag makes injection run once, and the cast throws
        // unless d() returns VariantInjector.
        if (!injected) {
            injected = true;
            ((VariantInjector) d()).getClass();
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        initContext();
        if (!injected) {
            injected = true;
            ((VariantInjector) d()).getClass();
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterPerformGetLayoutInflater = super.O(savedInstanceState);
        // Clones the inflater so views inflated here see the wrapping context.
        return layoutInflaterPerformGetLayoutInflater.cloneInContext(new Hd.h(layoutInflaterPerformGetLayoutInflater, this));
    }

    @Override
    public final Object d() {
        // Volatile field plus lock, so concurrent first calls create exactly one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Hd.f_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return F2_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context r() {
        // Null before attach unless contextWrapped was set earlier.
        if (super.r() != null || this.contextWrapped) {
            initContext();
            return this.componentContext;
        }
        return null;
    }

    public final void initContext() {
        // Built once; later changes to the base context are not picked up.
        if (this.componentContext == null) {
            Context baseContext = super.r();
            this.componentContext = new Hd.h(baseContext, this);
            this.contextWrapped = i2_2.a(super.r());
        }
    }
}
