package app.deeplink;

import Xa.c3_2;

import app.common.ContextCheck;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.resources4.BaseBindingFragment;
import app.resources4.HomeViewModel;
import androidx.databinding.ViewDataBinding;
import components.ActivityHost;
import components.ComponentManager2;
import generated.GeneratedComponentOwner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment<VM extends HomeViewModel, VB extends ViewDataBinding> extends BaseBindingFragment<VM, VB> implements GeneratedComponentOwner {
    public volatile ComponentManager2 componentManager;
    public final Object componentLock = new Object();
    public ActivityHost contextWrapper;
    public boolean injected = false;
    public boolean needsContextFallback;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!this.needsContextFallback) {
                return null;
            }
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ActivityHost(super.getContext(), this);
            this.needsContextFallback = ContextCheck.needsFallback(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.superCalled = true;
        ActivityHost activityHost = this.contextWrapper;
        boolean z = true;
        if (activityHost != null) {
            if (ComponentManager2.findActivity(activityHost) != activity) {
                z = false;
            }
        }
        String str = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        c3_2.a(z, str);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            InjectedFragmentInjector injector = (InjectedFragmentInjector) generatedComponent();
            InjectedFragment fragment = (InjectedFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ActivityHost activityHost = new ActivityHost(onGetLayoutInflater, this);
        return onGetLayoutInflater.cloneInContext(activityHost);
    }
}
