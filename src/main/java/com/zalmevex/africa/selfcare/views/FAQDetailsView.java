package com.zalmevex.africa.selfcare.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;

public class FAQDetailsView extends LinearLayout {

    @BindView(R.id.tv_title)
    public TypefacedTextView mQuestion;
    @BindView(R.id.tv_details)
    public TypefacedTextView mAnswer;
    @BindView(R.id.iv_dropdown)
    public ImageView mDropDown;


    /**
     * Built in code from App.appContext with no attributes, so there is no XML constructor. Width
     * fills the parent and height wraps the question and answer.
     */
    public FAQDetailsView() {
        super(App.appContext);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(App.appContext).inflate(R.layout.item_faq_detail, this, true);
        ButterKnife.bind(this, this);
    }
}
