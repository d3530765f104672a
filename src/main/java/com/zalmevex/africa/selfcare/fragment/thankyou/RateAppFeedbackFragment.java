/*
 * Collects a reason and an optional comment for a star rating the user gave, and sends them
 * through RateUsProvider. onViewCreated reads the status, rating and number from the arguments. It
 * then sets up the read-only rating bar, the options list and the FAQ list, and asks the provider
 * for feedback options when no rating is cached under "rating" in AppPreferences. A submit click
 * validates the input, posts the feedback, shows a thank-you message and schedules finishOrGoBack
 * after a delay. onPause cancels that scheduled run, and the provider is attached in onViewCreated
 * and detached in onDestroyView.
 */
package com.zalmevex.africa.selfcare.fragment.thankyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import core.app.shared.lib.fragment.callback.FeedbackListCallback;
import core.app.shared.lib.adapter.OptionsAdapter;
import core.app.shared.lib.adapter.section.HomeSection;
import core.app.shared.lib.card.CardAdapter;
import core.app.shared.lib.card.CardViewHolder;
import core.app.shared.lib.card.ItemList;
import core.app.shared.lib.card.callback.HomeCardCallbacks;
import core.app.shared.lib.listener.OptionSelectListener;
import core.app.shared.lib.task.DelayedTaskRunner;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import core.app.shared.lib.util.AppPreferences;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import core.app.shared.lib.widget.decoration.FaqItemDecoration;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.RateAppActivity;
import com.zalmevex.africa.selfcare.data.provider.RateUsProvider;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.ArrayList;

import m.o.c.a;

public class RateAppFeedbackFragment extends BaseFragment implements OptionSelectListener, HomeCardCallbacks {

    @BindView(R.id.recycler_feedback_item)
    public RecyclerView mListView;
    @BindView(R.id.recycler_faq_item)
    public RecyclerView mListFaq;
    @BindView(R.id.refresh_error)
    public RefreshErrorProgressBar mRefreshError;
    @BindView(R.id.contianer_view)
    public RelativeLayout mContianerView;
    @BindView(R.id.v_rating_bar)
    public RatingBar mRatingBar;
    @BindView(R.id.label_user_rating)
    public TypefacedTextView mLabelRating;
    @BindView(R.id.btn_rate_feedback_close)
    public ImageView mButtonClose;
    @BindView(R.id.btn_submit_feedback)
    public TypefacedTextView mBtnSubmitFeedback;
    @BindView(R.id.et_feedback)
    public TypefacedEditText mRatingFeedbackText;
    @BindView(R.id.layout_top_container)
    public RelativeLayout mHeadContainer;
    @BindView(R.id.bg_shadow_view)
    public View mShadowBg;
    @BindView(R.id.ll_faq_section)
    public LinearLayout mLayoutFaqSection;
    @BindView(R.id.ll_feedback_section)
    public LinearLayout mLayoutFeedbackSection;
    @BindView(R.id.section_separator)
    public View mSectionSeparator;

    public OptionsAdapter optionsAdapter;
    /**
     * Option texts shown by optionsAdapter; selectedIndex points into this list once an option is
     * picked.
     */
    public ArrayList<String> options = new ArrayList<>();
    public float rating;
    public static final int defaultIndex = 0;
    /**
     * -1 means no option is picked, and submit will not continue until this is 0 or more.
     */
    public int selectedIndex = -1;
    public String transactionStatus;
    public String number;
    public RateUsProvider rateUsProvider;
    /**
     * Pending close after a submit, kept so onPause can remove it from DelayedTaskRunner's
     * handler.
     */
    public Runnable submitRunnable;
    public CardAdapter faqAdapter;
    /**
     * Backs faqAdapter; when it holds any item, finishOrGoBack hides only the feedback section
     * instead of leaving the screen.
     */
    public final ItemList faqItems = new ItemList();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate_app_feedback, container, false);
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here, because every value below is read from them without a null
        // check.
        final Bundle data = getArguments();
        // The status defaults to "global" and decides the header, shadow and separator visibility
        // further down.
        transactionStatus = data.getString("transaction_status", "global");
        // A non-zero "user_rating_value" wins; otherwise "rating" is used, and both default to
        // "0". For example, with no "user_rating_value" and a "rating" of "4", the result is 4.0.
        // A non-numeric value throws NumberFormatException.
        rating = Float.parseFloat(data.getString("user_rating_value", "0"));
        if (rating==0)
            rating = Float.parseFloat(data.getString("rating", "0"));
        number = data.getString("arg_number", AccountUtils.getDefaultNumber());
        rateUsProvider = new RateUsProvider();
        rateUsProvider.attach();

        String cachedRating = AppPreferences.getString("rating", "0");
        // "0" is also the default when nothing is stored, so both cases load the options. The
        // progress view replaces the content while the provider fetches them, with the rating
        // truncated to int (4.7 becomes 4).
        if (cachedRating.equalsIgnoreCase("0")) {
            mRefreshError.setVisibility(View.VISIBLE);
            // Show the loader in place of the content while the options load
            if (mContianerView != null) {
                mRefreshError.showProgress();
                mRefreshError.setVisibility(View.VISIBLE);
                mContianerView.setVisibility(View.GONE);
            }
            rateUsProvider.getFeedbackList(transactionStatus, (int) rating, number, new FeedbackListCallback(this));
        } else {
            // When a rating is cached, the content container is hidden and no options are fetched.
            mContianerView.setVisibility(View.GONE);
        }

        mRatingBar.setRating(rating);
        // Indicator mode shows the given rating without letting the user change it.
        mRatingBar.setIsIndicator(true);
        ValidationUtils.applyRating(mRatingBar, rating);

        // "success" shows the shadow. Any other status hides the header and the shadow, and
        // "global" then shows the header again and hides the separator, so it ends with the header
        // shown and the shadow and separator hidden.
        if (transactionStatus.equalsIgnoreCase("success")) {
            mShadowBg.setVisibility(View.VISIBLE);
        } else {
            mHeadContainer.setVisibility(View.GONE);
            mShadowBg.setVisibility(View.GONE);
        }

        if (transactionStatus.equalsIgnoreCase("global")) {
            mHeadContainer.setVisibility(View.VISIBLE);
            mSectionSeparator.setVisibility(View.GONE);
        }

        // The label shows the whole-star count, so a rating of 3.5 is shown as 3.
        mLabelRating.setText(ResourceUtils.getStringWithArgs(R.string.you_rated_us_star, String.valueOf((int) rating)));

        optionsAdapter = new OptionsAdapter(options, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.D1(RecyclerView.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(optionsAdapter);

        mListFaq.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListFaq.f(new FaqItemDecoration());
        faqAdapter = new CardAdapter(faqItems, HomeSection.DEFAULT);
        // Card events from the FAQ list come back to this fragment through onCardClicked.
        faqAdapter.callbacks = this;
        mListFaq.setAdapter(faqAdapter);
    }

    @Override
    public void onResume() {
        this.screenName = "Rate App feedback";
        super.onResume();
        mButtonClose.setOnClickListener(this);
        mBtnSubmitFeedback.setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mButtonClose.setOnClickListener(null);
        mBtnSubmitFeedback.setOnClickListener(null);
        // Removing the pending run stops finishOrGoBack from firing after the fragment has paused.
        if (submitRunnable != null)
            DelayedTaskRunner.handler.removeCallbacks(submitRunnable);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach() call in onViewCreated.
        rateUsProvider.detach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rate_feedback_close:
                finishOrGoBack();
                break;
            case R.id.btn_submit_feedback:

                // Picking an option is mandatory.
                if (selectedIndex < 0) {
                    ValidationUtils.showError(mBtnSubmitFeedback, ResourceUtils.getString(R.string.please_select_an_option));
                    return;
                }

                final String enteredFeedback = mRatingFeedbackText.getText().toString().trim();

                // The free text is optional, but once entered it must be at least 15 characters
                // after trimming: "too slow" (8 characters) is rejected, and an empty box passes.
                if (!ValidationUtils.isEmpty(enteredFeedback)) {
                    if (enteredFeedback.length() < 15) {
                        ValidationUtils.showError(mBtnSubmitFeedback, ResourceUtils.getString(R.string.minimum_length_should_be_15));
                        return;
                    }
                }
                final String selectedOption = selectedIndex > -1 ? options.get(selectedIndex) : "";
                // The option and the comment are joined by "|", for example "Too many steps|" when
                // no comment was typed.
                String feedback = selectedOption + "|" + enteredFeedback;

                if (!feedback.trim().isEmpty())
                    rateUsProvider.postFeedback(rating, feedback);

                // The thank-you text is shown with the same helper used for the errors above, on
                // the submit button.
                ValidationUtils.showError(mBtnSubmitFeedback, ResourceUtils.getString(R.string.thank_you_for_your_feedback));

                submitRunnable = new Runnable() {

                    @Override
                    public void run() {
                        RateAppFeedbackFragment.this.finishOrGoBack();
                    }
                };

                if (!transactionStatus.equalsIgnoreCase("global")) {
                    // For any status other than "global", the submit time is saved under
                    // "show_rating_time" in AppPreferences.
                    AppPreferences.putLong("show_rating_time", System.currentTimeMillis());
                }
                // The close runs after a delay of 1000, so the thank-you message stays on screen
                // first.
                DelayedTaskRunner.postDelayed(submitRunnable, 1000);
                break;

            default:
                break;
        }
    }

    /**
     * Three exits are tried in order: finish a hosting RateAppActivity; otherwise, if FAQ items
     * exist, hide only the feedback section so the FAQs stay visible; otherwise, fall back to a
     * transaction on the host's support fragment manager for this fragment.
     */
    public final void finishOrGoBack() {
        if (getActivity() instanceof RateAppActivity) {
            ((RateAppActivity) getActivity()).finish();
            return;
        }

        if (!faqItems.isEmpty()) {
            mLayoutFeedbackSection.setVisibility(View.GONE);
            return;
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        a fragmentTransaction = new a(fragmentManager);
        fragmentTransaction.i(this);
        fragmentTransaction.e();
    }

    @Override
    public void onCardClicked(CardViewHolder holder, View view) {

    }
}
