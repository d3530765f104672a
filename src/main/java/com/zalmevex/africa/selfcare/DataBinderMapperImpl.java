package com.zalmevex.africa.selfcare;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemTitleBinding;
import app.databinding.NetworkStatusBinding6;
import app.databinding.SplashBinding;
import app.databinding.SplashConfigFailureBinding;
import app.di2.LayoutIdMap;

/** Mapper for the app module: the binding class of each data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.fentedex.airtel.presentation.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_login) {
            return new NetworkStatusBinding6(view);
        }
        if (layoutId == R.layout.network_status_layout) {
            return new ItemTitleBinding(view);
        }
        if (layoutId == R.layout.splash) {
            return new SplashBinding(view);
        }
        if (layoutId == R.layout.layout_splash_config_failure) {
            return new SplashConfigFailureBinding(view);
        }
        if (layoutId == R.layout.activity_wallet_account_setup) {
            return new app.main.common.core.databinding.ActivityWalletAccountSetupBinding(view);
        }
        if (layoutId == R.layout.activity_enter_referral_code) {
            return new app.core.common.main.databinding.ActivityEnterReferralCodeBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : (Integer) LayoutIdMap.layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
