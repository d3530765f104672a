package app.hilt.fragments;

import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import Xa.F2_2;
import Xa.c3_2;
import Xa.i2_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the money transfer fragment. It wraps its context and inflater in Hd.h and lazily
 * builds one component manager.
 */
public abstract class HiltBaseFragmentA<VM extends HomeViewModel,VB extends ViewDataBinding> extends BaseBindingFragment<VM,VB> implements Jd.b_2 {
    public Hd.h componentContext;
    public boolean contextFromHilt;
    public volatile Hd.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void G(Activity activity) {
        H = true;
        Hd.h contextWrapper = componentContext;
        // Reattaching to a different activity fails this check. A retained fragment whose activity
        // is recreated trips it.
        c3_2.a(contextWrapper == null || Hd.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both G and H reach here. The flag keeps the component lookup and cast to one run per
        // instance.
        if (!injected) {
            injected = true;
            ((BaseBindingFragment3) this.d()).getClass();
            // This throws ClassCastException unless the subclass is a MoneyTransferFragment.
            MoneyTransferFragment baseFragment = (MoneyTransferFragment) this;
        }
    }

    @Override
    public final void H(Context context) {
        super.H(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((BaseBindingFragment3) this.d()).getClass();
            MoneyTransferFragment baseFragment = (MoneyTransferFragment) this;
        }
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        LayoutInflater layoutInflater = super.O(bundle);
        // Views inflated by this fragment get the wrapping context, not the plain one.
        return layoutInflater.cloneInContext(new Hd.h(layoutInflater, this));
    }

    @Override
    public final Object d() {
        // Double-checked locking; componentManager is volatile, so a second thread sees the
        // finished instance.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new Hd.f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return F2_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context r() {
        // With no base context and no recorded flag, returns null rather than wrapping a null
        // context.
        if (super.r() == null && !contextFromHilt) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    public final void injectIfNeeded() {
        // The wrapper is built once and reused. contextFromHilt records i2_2's verdict on that
        // base context.
        if (componentContext == null) {
            componentContext = new Hd.h(super.r(), this);
            contextFromHilt = i2_2.a(super.r());
        }
    }
}
