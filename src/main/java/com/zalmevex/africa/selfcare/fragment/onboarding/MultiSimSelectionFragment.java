package com.zalmevex.africa.selfcare.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.core.shared.lib.listener.OtpActionListener;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class MultiSimSelectionFragment extends BaseFragment {

    @BindView(R.id.iv_sim1) public ImageView mIvSim1;
    @BindView(R.id.iv_sim2) public ImageView mIvSim2;
    @BindView(R.id.tv_sim1) public TypefacedTextView mTvSim1;
    @BindView(R.id.tv_sim2) public TypefacedTextView mTvSim2;
    @BindView(R.id.ll_sim1) public LinearLayout mLlSim1;
    @BindView(R.id.ll_sim2) public LinearLayout mLlSim2;
    @BindView(R.id.btn_next) public TypefacedTextView mBtnNext;

    public int selectedSim = -1;
    public OtpActionListener activityListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_sim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLlSim1.setOnClickListener(this);
        mLlSim2.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        selectSim(0); // Default select First SIM
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        switch (view.getId()) {
            case R.id.ll_sim1:
                selectSim(0);
                break;
            case R.id.ll_sim2:
                selectSim(1);
                break;
            case R.id.btn_next:
                if (selectedSim < 0) {
                    ValidationUtils.showError(mBtnNext, ResourceUtils.getString(R.string.please_select_a_sim_to));
                    return;
                }
                if (activityListener != null) {
                    activityListener.onSimSelected(selectedSim);
                }
                break;
            default:
                break;
        }
    }

    public final void selectSim(int index) {
        selectedSim = index;
        if (index == 0) {
            mIvSim1.setImageResource(R.drawable.vector_sim_active);
            mTvSim1.setTextColor(ResourceUtils.getColor(R.color.Black));
            mIvSim2.setImageResource(R.drawable.vector_sim_inactive);
            mTvSim2.setTextColor(ResourceUtils.getColor(R.color.Gray));
        } else if (index == 1) {
            mIvSim2.setImageResource(R.drawable.vector_sim_active);
            mTvSim2.setTextColor(ResourceUtils.getColor(R.color.Black));
            mIvSim1.setImageResource(R.drawable.vector_sim_inactive);
            mTvSim1.setTextColor(ResourceUtils.getColor(R.color.Gray));
        }
    }

    @Override
    public void onResume() {
        screenName = "Multi sim selection";
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OtpActionListener) {
            activityListener = (OtpActionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }
}
