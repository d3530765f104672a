/*
 * Shows a rate-the-app screen with a star bar and submit, later, never and close buttons, and
 * records the user's choice in AppPreferences. onViewCreated reads the "transaction_status"
 * argument, starts at five stars, attaches a RateUsProvider and picks one of two layouts. onResume
 * and onPause register and clear the rating listener, and onDestroyView detaches the provider.
 * Every button handler ends in closeScreen.
 */
package com.zalmevex.africa.selfcare.fragment.thankyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.shared.lib.ui.helper.view.ViewUtil;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import app.navigation.AppNavigator;
import app.core.shared.lib.util.AppPreferences;
import app.core.shared.lib.util.DeviceMetrics;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.activity.RateAppActivity;
import com.zalmevex.africa.selfcare.data.provider.RateUsProvider;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class RateAppFragment extends BaseFragment implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.v_rating_baar)
    public RatingBar mRatingBar;
    @BindView(R.id.btn_never_rating)
    public TypefacedTextView mBtnRatingNever;
    @BindView(R.id.btn_later_rating)
    public TypefacedTextView mBtnRatingLater;
    @BindView(R.id.btn_submit_rating)
    public TypefacedTextView mBtnRatingSubmit;
    @BindView(R.id.layout_container_large_view)
    public RelativeLayout mLayoutContianer;
    @BindView(R.id.image_rate_badge_small)
    public ImageView mImageBadgeSmall;
    @BindView(R.id.btn_close)
    public ImageView mBtnClose;
    @BindView(R.id.bg_shadow_view)
    public View mShadowBg;

    /**
     * Rating that the user selected
     */
    public float rating;
    /**
     * True only when the status argument equals "success" ignoring case; onSubmit then also stores
     * the app version.
     */
    public boolean successTransaction;

    /**
     * Created and attached in onViewCreated and detached in onDestroyView, so it is non-null only
     * between those two calls.
     */
    public RateUsProvider rateUsProvider;
    public String transactionStatus;

    /**
     * A hosting RateAppActivity is finished as a whole; in any other host the fragment removes
     * only itself and leaves the activity open.
     */
    public final void closeScreen() {
        if (getActivity() instanceof RateAppActivity) {

            ((RateAppActivity) getActivity()).finish();
        } else {

            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate_us, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rateUsProvider.detach();
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked() {
        closeScreen();
    }

    @OnClick(R.id.btn_later_rating)
    public void onLater() {
        // Stores the current epoch time in milliseconds and leaves "rating_sent" untouched.
        AppPreferences.putLong("show_rating_time", System.currentTimeMillis());
        closeScreen();
    }

    @OnClick(R.id.btn_never_rating)
    public void onNever() {
        AppPreferences.putBoolean("rating_sent", true);
        closeScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because the listener is cleared here and set again in onResume, rating changes are
        // handled only while the fragment is resumed.
        mRatingBar.setOnRatingBarChangeListener(null);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // a rating of zero is not allowed, fall back to one star
        if (rating == 0) {
            mRatingBar.setRating(1);
            rating = 1;
        }
        // Fractional ratings are truncated toward zero, so a 3.5 from the bar is stored and
        // redrawn as 3.0.
        this.rating = (float) ((int) rating);
        ViewUtil.updateRatingBar(mRatingBar, this.rating);
        // Only a full five-star rating switches the submit label to rate_us_5_star; ratings from 1
        // to 4 show rate_us.
        if (this.rating < 5f) {
            mBtnRatingSubmit.setText(ResourceUtils.getString(R.string.rate_us));
        } else {
            mBtnRatingSubmit.setText(ResourceUtils.getString(R.string.rate_us_5_star));
        }
        Bundle bundle = new Bundle();
        bundle.putString("rating", Float.toString(this.rating));
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume() so the value is already in place while the base class's
        // onResume runs.
        screenName = "Rate App";
        super.onResume();
        mRatingBar.setOnRatingBarChangeListener(this);
    }

    @OnClick(R.id.btn_submit_rating)
    public void onSubmit() {
        closeScreen();
        // The version is saved only in the success layout; in both layouts "rating_sent" becomes
        // true and the rate-app link from ViewUtil is opened.
        if (successTransaction) {
            AppPreferences.putString("rating_sent_version", DeviceMetrics.getAppVersion());
        }
        AppPreferences.putBoolean("rating_sent", true);
        AppNavigator.navigate(getActivity(), ViewUtil.getRateAppLink(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null; a bundle without "transaction_status" falls back to
        // "global", which takes the non-success branch below.
        transactionStatus = getArguments().getString("transaction_status", "global");
        rating = 5f;
        mRatingBar.setRating(5f);
        // Redrawn directly because the change listener is registered only later in onResume, so
        // onRatingChanged does not run for this initial value.
        ViewUtil.updateRatingBar(mRatingBar, rating);

        rateUsProvider = new RateUsProvider();
        rateUsProvider.attach();

        // Success shows the small badge and the shadow over a hidden large container; any other
        // status shows the large container and hides the later and never buttons, leaving only
        // submit and close.
        if (transactionStatus.equalsIgnoreCase("success")) {
            successTransaction = true;
            mImageBadgeSmall.setVisibility(View.VISIBLE);
            mLayoutContianer.setVisibility(View.GONE);
            mShadowBg.setVisibility(View.VISIBLE);
        } else {
            successTransaction = false;
            mLayoutContianer.setVisibility(View.VISIBLE);
            mShadowBg.setVisibility(View.GONE);
            mImageBadgeSmall.setVisibility(View.GONE);
            mBtnRatingLater.setVisibility(View.GONE);
            mBtnRatingNever.setVisibility(View.GONE);
        }
    }
}
