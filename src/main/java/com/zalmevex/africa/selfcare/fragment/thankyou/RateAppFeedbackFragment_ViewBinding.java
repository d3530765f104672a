/*
 * Binds the rating feedback fragment's view fields to views found by resource id in its inflated
 * layout, and clears them again. The constructor assigns all fourteen annotated fields of the
 * target. Twelve of them are looked up with their declared view class, and the two declared as
 * plain View are looked up without one. a() nulls every field and throws if it is called again.
 */
package com.zalmevex.africa.selfcare.fragment.thankyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class RateAppFeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by a(); a null value marks the bindings as already
     * released.
     */
    public RateAppFeedbackFragment target;

    @UiThread
    public RateAppFeedbackFragment_ViewBinding(RateAppFeedbackFragment target, View source) {
        this.target = target;

        // Each typed lookup passes the layout id, a description naming the field, and the class
        // the field is declared with.
        target.mListView = c.b(c.c(source, R.id.recycler_feedback_item, "field 'mListView'"), R.id.recycler_feedback_item, "field 'mListView'", RecyclerView.class);
        target.mListFaq = c.b(c.c(source, R.id.recycler_faq_item, "field 'mListFaq'"), R.id.recycler_faq_item, "field 'mListFaq'", RecyclerView.class);
        target.mRefreshError = c.b(c.c(source, R.id.refresh_error, "field 'mRefreshError'"), R.id.refresh_error, "field 'mRefreshError'", RefreshErrorProgressBar.class);
        target.mContianerView = c.b(c.c(source, R.id.contianer_view, "field 'mContianerView'"), R.id.contianer_view, "field 'mContianerView'", RelativeLayout.class);
        target.mRatingBar = c.b(c.c(source, R.id.v_rating_bar, "field 'mRatingBar'"), R.id.v_rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mLabelRating = c.b(c.c(source, R.id.label_user_rating, "field 'mLabelRating'"), R.id.label_user_rating, "field 'mLabelRating'", TypefacedTextView.class);
        target.mButtonClose = c.b(c.c(source, R.id.btn_rate_feedback_close, "field 'mButtonClose'"), R.id.btn_rate_feedback_close, "field 'mButtonClose'", ImageView.class);
        target.mBtnSubmitFeedback = c.b(c.c(source, R.id.btn_submit_feedback, "field 'mBtnSubmitFeedback'"), R.id.btn_submit_feedback, "field 'mBtnSubmitFeedback'", TypefacedTextView.class);
        target.mRatingFeedbackText = c.b(c.c(source, R.id.et_feedback, "field 'mRatingFeedbackText'"), R.id.et_feedback, "field 'mRatingFeedbackText'", TypefacedEditText.class);
        target.mHeadContainer = c.b(c.c(source, R.id.layout_top_container, "field 'mHeadContainer'"), R.id.layout_top_container, "field 'mHeadContainer'", RelativeLayout.class);
        // mShadowBg is declared as View, so unlike the typed fields its lookup passes no class.
        target.mShadowBg = c.c(source, R.id.bg_shadow_view, "field 'mShadowBg'");
        target.mLayoutFaqSection = c.b(c.c(source, R.id.ll_faq_section, "field 'mLayoutFaqSection'"), R.id.ll_faq_section, "field 'mLayoutFaqSection'", LinearLayout.class);
        target.mLayoutFeedbackSection = c.b(c.c(source, R.id.ll_feedback_section, "field 'mLayoutFeedbackSection'"), R.id.ll_feedback_section, "field 'mLayoutFeedbackSection'", LinearLayout.class);
        // The same applies to mSectionSeparator, which is also a plain View.
        target.mSectionSeparator = c.c(source, R.id.section_separator, "field 'mSectionSeparator'");
    }

    @Override
    @CallSuper
    public void a() {
        RateAppFeedbackFragment target = this.target;
        // Releasing twice throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later a() call reaches the throw above.
        this.target = null;

        // Nulling every field, the two RecyclerViews included, drops the fragment's references to
        // the old view hierarchy.
        target.mListView = null;
        target.mListFaq = null;
        target.mRefreshError = null;
        target.mContianerView = null;
        target.mRatingBar = null;
        target.mLabelRating = null;
        target.mButtonClose = null;
        target.mBtnSubmitFeedback = null;
        target.mRatingFeedbackText = null;
        target.mHeadContainer = null;
        target.mShadowBg = null;
        target.mLayoutFaqSection = null;
        target.mLayoutFeedbackSection = null;
        target.mSectionSeparator = null;
    }
}
