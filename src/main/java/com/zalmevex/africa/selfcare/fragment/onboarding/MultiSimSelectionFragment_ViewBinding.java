package com.zalmevex.africa.selfcare.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class MultiSimSelectionFragment_ViewBinding implements Unbinder {
    public MultiSimSelectionFragment target;

    public MultiSimSelectionFragment_ViewBinding(MultiSimSelectionFragment target, View source) {
        this.target = target;
        target.mIvSim1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_sim1, "field 'mIvSim1'"), R.id.iv_sim1, "field 'mIvSim1'", ImageView.class);
        target.mIvSim2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_sim2, "field 'mIvSim2'"), R.id.iv_sim2, "field 'mIvSim2'", ImageView.class);
        target.mTvSim1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sim1, "field 'mTvSim1'"), R.id.tv_sim1, "field 'mTvSim1'", TypefacedTextView.class);
        target.mTvSim2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_sim2, "field 'mTvSim2'"), R.id.tv_sim2, "field 'mTvSim2'", TypefacedTextView.class);
        target.mLlSim1 = Utils.castView(Utils.findRequiredView(source, R.id.ll_sim1, "field 'mLlSim1'"), R.id.ll_sim1, "field 'mLlSim1'", LinearLayout.class);
        target.mLlSim2 = Utils.castView(Utils.findRequiredView(source, R.id.ll_sim2, "field 'mLlSim2'"), R.id.ll_sim2, "field 'mLlSim2'", LinearLayout.class);
        target.mBtnNext = Utils.castView(Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'"), R.id.btn_next, "field 'mBtnNext'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        MultiSimSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvSim1 = null;
        target.mIvSim2 = null;
        target.mTvSim1 = null;
        target.mTvSim2 = null;
        target.mLlSim1 = null;
        target.mLlSim2 = null;
        target.mBtnNext = null;
    }
}
