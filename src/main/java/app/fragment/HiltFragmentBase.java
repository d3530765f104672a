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

public abstract class HiltFragmentBase<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements Jd.b_2 {

    public Hd.h componentContext;
    public boolean contextWrapped;
    public volatile Hd.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        H = true;
        Hd.h componentContext = this.componentContext;
        // Passes on first attach, when no context exists yet, or on re-attach to the same
        // activity; a fragment kept across a new activity fails here.
        c3_2.a(componentContext == null || Hd.f_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // G and H both reach this step, so the flag limits injection to one run; the cast throws
        // if d() returns another type.
        if (!injected) {
            injected = true;
            ((BaseFragment2) d()).getClass();
        }
    }

    @Override
    public void H(Context context) {
        super.H(context);
        initContext();
        if (!injected) {
            injected = true;
            ((BaseFragment2) d()).getClass();
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterPerformGetLayoutInflater = super.O(savedInstanceState);
        // Inflated views get the fragment's component context rather than the plain one.
        return layoutInflaterPerformGetLayoutInflater.cloneInContext(new Hd.h(layoutInflaterPerformGetLayoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking: the field is volatile and the lock makes sure only one manager
        // is built.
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
        // Returns null only when there is no base context and contextWrapped is false.
        if (super.r() != null || this.contextWrapped) {
            initContext();
            return this.componentContext;
        }
        return null;
    }

    public final void initContext() {
        // The wrapper is built once and then reused, even if the base context changes later.
        if (this.componentContext == null) {
            Context baseContext = super.r();
            this.componentContext = new Hd.h(baseContext, this);
            this.contextWrapped = i2_2.a(super.r());
        }
    }
}
