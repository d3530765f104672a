/*
 * Shows a wallet action panel that opens and closes with a circular reveal over a dimming overlay,
 * driven by a launch click listener the host wires up. On attach it binds views, reads the stored
 * country config JSON from preferences, labels the quick-load amount buttons and derives the
 * two-letter country code. Each opening then picks the checked tab, tab labels and button
 * visibility from that code and the stored abroad flag. The radio group flips a ViewSwitcher
 * between the load page (child 0) and the send page (child 1). Button clicks build a Bundle and
 * navigate through navigationListener, so nothing happens until a host sets it.
 */
package com.zalmevex.africa.selfcare.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.util2.DeepLinkUris;
import app.navigation.AppNavigator;
import com.zalmevex.africa.selfcare.payments.constants.Lob;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseEventType;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

/**
 * Also acts as its own radio group listener, registered on attach and cleared on detach, so tab
 * changes made inside showWalletActions pass through onCheckedChanged.
 */
public class WalletRevealView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.reveal_btn_p2a) public TypefacedTextView mBtnP2A;
    @BindView(R.id.reveal_btn_p2m) public TypefacedTextView mBtnP2M;
    @BindView(R.id.reveal_btn_p2b) public TypefacedTextView mBtnP2B;
    @BindView(R.id.reveal_btn_p2p) public TypefacedTextView mBtnP2P;
    @BindView(R.id.radio_group_wallet) public RadioGroup mWalletRadioGroup;
    @BindView(R.id.radio_button_wallet_load) public TypefacedRadioButton mradioWalletLoad;
    @BindView(R.id.radio_button_wallet_send) public TypefacedRadioButton mradioWalletSend;
    @BindView(R.id.wallet_actions_switcher) public ViewSwitcher mWalletSwitcher;
    @BindView(R.id.wallet_actions_card) public LinearLayout mWalletActionsView;
    @BindView(R.id.wallet_actions_overlay) public View mWalletActionsOverlay;
    /**
     * Set true when a reveal animator starts and false on its end or cancel; showWalletActions and
     * hideWalletActions both return at once while it is true, so a second toggle mid-animation is
     * ignored.
     */
    public boolean isAnimating = false;
    /**
     * Flipped at the start of show or hide, not when the animation ends, so the launch and overlay
     * listeners decide direction from the intended state.
     */
    public boolean isWalletOpen = false;
    /**
     * Recomputed from the card's current layout on every show and hide, so they only mean
     * something after the card has been laid out.
     */
    public int revealCenterX, revealCenterY, revealRadius;
    /**
     * True from attach to detach; the hide animation's end callback only changes visibility while
     * it is true.
     */
    public boolean hideActionsOnEnd = true;
    /**
     * Host activity handed to AppNavigator; while it is null every click handler returns before
     * building anything.
     */
    public FragmentActivity navigationListener = null;
    /**
     * Bound in layout order, so index 3 is the button the denomination loop labels as other.
     */
    @BindViews({
            R.id.load_money_denomination1,
            R.id.load_money_denomination2,
            R.id.load_money_denomination3,
            R.id.load_money_denomination4
    }) public TextView[] mQuickLoadButtons;
    /**
     * Two-letter code derived on attach, or an empty string when no config is stored, which sends
     * showWalletActions to its final else branch; it must be set before showWalletActions runs.
     */
    public String countryCode;
    /**
     * Re-read from the is_abroad preference on each opening; it sets P2A button and abroad view
     * visibility and is forwarded in the send bundles.
     */
    public boolean sendMoneyAbroad;
    /**
     * Starts as the add money string and is replaced only by the branches in showWalletActions
     * that assign it, so other branches leave whatever value was last set; it is sent as the title
     * of quick-load navigation.
     */
    public String titleText = ResourceUtils.getString(R.string.add_money);
    @BindView(R.id.view_abroad) public View abroadView;
    @BindView(R.id.view_p2b)
    public View p2bView;

    public WalletRevealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this FrameLayout here, but views are bound only in
        // onAttachedToWindow, so the bound fields are null until then.
        inflate(getContext(), R.layout.layout_reveal_view_wallet, this);
    }

    /**
     * When SessionUtils.isActionAllowed is false a tap is dropped; otherwise isWalletOpen picks
     * whether the panel opens or closes.
     */
    public View.OnClickListener onLaunchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SessionUtils.isActionAllowed()) return;
            if (!isWalletOpen) {
                showWalletActions();
            } else {
                hideWalletActions();
            }
        }
    };

    /**
     * Lets the host attach the toggle to its own launch control outside this view.
     */
    public View.OnClickListener getOnLaunchClickListener() {
        return onLaunchClickListener;
    }

    public Unbinder unbinder;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding and the unbinder are paired with onDetachedFromWindow, so the bound fields are
        // usable only between attach and detach.
        unbinder = ButterKnife.bind(this, this);
        hideActionsOnEnd = true;
        // Tapping the dimmed overlay closes an open panel; when the panel is closed the tap does
        // nothing.
        mWalletActionsOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWalletOpen) {
                    hideWalletActions();
                }
            }
        });
        // Denominations from the stored country config, or an empty list when no config parses.
        List<Integer> mDenominationMap = getCountryConfig();

        AppConfigCountryDataModel country = getCountry();
        // The config's country code goes through IsoCountryUtils to its ISO two-letter form; a
        // missing config gives an empty string rather than null.
        countryCode = country != null ? String.valueOf(IsoCountryUtils.getISOCode(
                country.getCountryCode()).getISOCode2()) : "";
        mWalletRadioGroup.setOnCheckedChangeListener(this);

        for (int i = 0; i < mQuickLoadButtons.length; i++) {

            // Labels and tags are set only when the list holds exactly as many entries as there
            // are buttons; for example a config of [100, 200, 500, 0] gives three formatted
            // currency amounts plus other, with tags 100, 200, 500 and 0, while a three-entry list
            // leaves every button untagged so onClickQuickLoad uses amount 0.
            if (mDenominationMap != null && mDenominationMap.size() == mQuickLoadButtons.length) {

                // The fourth button is labelled "other" instead of an amount
                if (i == 3) {
                    mQuickLoadButtons[i].setText(R.string.other);
                    mQuickLoadButtons[i].setText(R.string.other);
                } else {
                    mQuickLoadButtons[i].setText(ResourceUtils.getFormattedString(R.string.format_denomination_up_down, SessionUtils.getCurrency(), String.valueOf(mDenominationMap.get(i))));
                }

                // The Integer tag is read back as the amount on click; the keyed tag stores the
                // shown label for analytics.
                mQuickLoadButtons[i].setTag(mDenominationMap.get(i));
                mQuickLoadButtons[i].setTag(R.id.analytics_data, mQuickLoadButtons[i].getText().toString());
            }
        }
        // P2M is hidden every time the view attaches, and the other three send buttons get fixed
        // top icons regardless of country.
        mBtnP2M.setVisibility(GONE);
        mBtnP2P.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.vector_pay_to_contact_tab), null, null);
        mBtnP2B.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.vector_paymentsbank_tab_inactive), null, null);
        mBtnP2A.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.vector_paymentsbank_tab_inactive), null, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mWalletActionsOverlay.setOnClickListener(null);
        mWalletRadioGroup.setOnCheckedChangeListener(null);
        // If detached mid-animation the closed state is applied directly, because hideActionsOnEnd
        // goes false below and the hide end callback would then skip hiding.
        if (this.isAnimating) {
            mWalletActionsView.setVisibility(View.INVISIBLE);
            mWalletActionsOverlay.setVisibility(GONE);
            this.isAnimating = false;
            this.isWalletOpen = false;
        }
        hideActionsOnEnd = false;
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    public void hideWalletActions() {
        if (this.isAnimating) return;
        this.isWalletOpen = false;
        // The circle starts at the card's larger side, e.g. a 600 by 400 card starts at radius 600
        // and shrinks to 0.
        int start_radius = Math.max(mWalletActionsView.getWidth(), mWalletActionsView.getHeight());
        // The reveal takes coordinates relative to the card, and x is the sum of its left and
        // right edges; with left 40 and right 680 the centre x is 720, and y is the card's top
        // offset in its parent.
        revealCenterX = mWalletActionsView.getLeft() + mWalletActionsView.getRight();
        revealCenterY = mWalletActionsView.getTop();
        revealRadius = start_radius;
        Animator anim = ViewAnimationUtils.createCircularReveal(
                mWalletActionsView,
                revealCenterX,
                revealCenterY,
                revealRadius,
                0f
        );
        // Only the end callback hides the card and overlay; a cancel just clears isAnimating,
        // leaving both visible.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Skip hiding once the view has been detached
                if (hideActionsOnEnd) {
                    mWalletActionsView.setVisibility(View.INVISIBLE);
                    mWalletActionsOverlay.setVisibility(View.GONE);
                }

                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        // The overlay fades to transparent alongside the shrinking circle, using the same duration
        // resource, and becomes GONE only when the animator ends.
        mWalletActionsOverlay.animate()
                .setDuration(getContext().getResources().getInteger(R.integer.duration_reveal_animation))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(0f);
        anim.start();
    }

    public void showWalletActions() {
        if (this.isAnimating) return;
        this.isWalletOpen = true;

        // The circle grows from 0 to the card's larger side, with the centre computed as in
        // hideWalletActions.
        int finalRadius = Math.max(mWalletActionsView.getWidth(), mWalletActionsView.getHeight());
        revealCenterX = mWalletActionsView.getLeft() + mWalletActionsView.getRight();
        revealCenterY = mWalletActionsView.getTop();
        revealRadius = finalRadius;
        Animator anim = ViewAnimationUtils.createCircularReveal(
                mWalletActionsView,
                revealCenterX,
                revealCenterY,
                0f,
                revealRadius
        );
        // Card and overlay are made visible before the animator starts so the growing circle and
        // the fade to full opacity are both seen.
        mWalletActionsView.setVisibility(View.VISIBLE);
        mWalletActionsOverlay.setVisibility(View.VISIBLE);
        mWalletActionsOverlay.animate()
                .setDuration(getContext().getResources().getInteger(R.integer.duration_reveal_animation))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1f);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        anim.start();
        // Load is checked first as a default; each branch below then checks its own tab, and each
        // check fires onCheckedChanged, which switches the page and logs an event.
        mradioWalletLoad.setChecked(true);
        sendMoneyAbroad = PreferenceUtils.getBoolean("is_abroad", false);
        // Tabs and buttons shown depend on the country
        if (countryCode.equalsIgnoreCase("KE")) {
            // This branch preselects the send tab, keeps load visible under a get money label, and
            // hides the P2B button and its view.
            mWalletRadioGroup.check(R.id.radio_button_wallet_send);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletSend.setChecked(true);
            mradioWalletLoad.setText(R.string.title_get_money);
            titleText = ResourceUtils.getString(R.string.title_get_money);
            showSendMoneyTab();
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(GONE);
            p2bView.setVisibility(GONE);

        } else if (countryCode.equalsIgnoreCase("ZM")) {
            // These two branches keep the load tab selected and only rename it, with a matching
            // title for quick-load navigation.
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletLoad.setText(R.string.get_cash_from_bank);
            titleText = ResourceUtils.getString(R.string.get_cash_from_bank);
            mradioWalletLoad.setChecked(true);
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(VISIBLE);
        }else if(countryCode.equalsIgnoreCase("MW")){
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletLoad.setText(R.string.bank_to_wallet);
            titleText = ResourceUtils.getString(R.string.bank_to_wallet);
            setSendMoneyAbroad(sendMoneyAbroad);
            mradioWalletLoad.setChecked(true);
            mBtnP2B.setVisibility(VISIBLE);
        } else if (countryCode.equalsIgnoreCase("TZ") || countryCode.equalsIgnoreCase("RW")) {
            // The load tab is hidden here, leaving send as the only tab.
            mWalletRadioGroup.check(R.id.radio_button_wallet_send);
            mradioWalletLoad.setVisibility(GONE);
            mradioWalletSend.setChecked(true);
            showSendMoneyTab();
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(VISIBLE);
        } else if (countryCode.equalsIgnoreCase("SC")) {
            mWalletRadioGroup.check(R.id.radio_button_wallet_send);
            mradioWalletLoad.setVisibility(GONE);
            mradioWalletSend.setChecked(true);
            showSendMoneyTab();
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(GONE);
        } else if(countryCode.equalsIgnoreCase("UG")) {
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletLoad.setText(R.string.bank_to_wallet);
            titleText = ResourceUtils.getString(R.string.bank_to_wallet);
            // setSendMoneyAbroad runs after this and sets abroadView's final visibility from the
            // preference.
            abroadView.setVisibility(VISIBLE);
            mradioWalletLoad.setChecked(true);
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(VISIBLE);
        }else if (countryCode.equalsIgnoreCase("SC")) {
            mWalletRadioGroup.check(R.id.radio_button_wallet_send);
            mradioWalletLoad.setVisibility(GONE);
            mradioWalletSend.setChecked(true);
            showSendMoneyTab();
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(GONE);
        }else if(countryCode.equalsIgnoreCase("NE")) {
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            abroadView.setVisibility(VISIBLE);
            mradioWalletLoad.setChecked(true);
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(VISIBLE);
        }else if(countryCode.equalsIgnoreCase("MG")) {
            // Load stays selected with its layout label and the P2B button and view are hidden.
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletLoad.setChecked(true);
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(GONE);
            p2bView.setVisibility(GONE);
        }
        else {
            // Also taken when countryCode is empty because no config was stored.
            mWalletRadioGroup.check(R.id.radio_button_wallet_load);
            mradioWalletLoad.setVisibility(VISIBLE);
            mradioWalletLoad.setChecked(true);
            setSendMoneyAbroad(sendMoneyAbroad);
            mBtnP2B.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The selected tab's text turns white and the other takes the reveal colour; any id other
        // than load, including send, goes to showSendMoneyTab.
        if (id == R.id.radio_button_wallet_load) {
            mradioWalletLoad.setTextColor(Color.WHITE);
            mradioWalletSend.setTextColor(getResources().getColor(R.color.reveal_text_color));
            mWalletSwitcher.setDisplayedChild(0);
            FirebaseUtil.logEvent(FirebaseEventType.TopRight_AvlBalance_AddMoney.name(), null);
        } else {
            showSendMoneyTab();
        }
    }

    //Show send money tab on balance displayed screen
    public final void showSendMoneyTab() {
        // Mirrors the load case in onCheckedChanged: send text white, load text dimmed, page 1
        // shown and a send money event logged; showWalletActions also calls it directly.
        mradioWalletSend.setTextColor(Color.WHITE);
        mradioWalletLoad.setTextColor(getResources().getColor(R.color.reveal_text_color));
        mWalletSwitcher.setDisplayedChild(1);
        FirebaseUtil.logEvent(FirebaseEventType.TopRight_AvlBalance_SendMoney.name(), null);
    }

    //Quick load denominations from the country configuration stored in preferences
    private List<Integer> getCountryConfig() {
        // getCountry runs twice, parsing the JSON each time; getDenomination may itself return
        // null, which the caller's null check handles.
        return getCountry() != null ? getCountry().getDenomination() : new ArrayList();
    }

    private AppConfigCountryDataModel getCountry() {
        // The config is parsed from the ConfigCountryData preference each call; with nothing
        // stored the default is an empty string.
        Gson gson = new Gson();
        return gson.fromJson(PreferenceUtils.getString("ConfigCountryData", ""), AppConfigCountryDataModel.class);
    }

    @OnClick({R.id.load_money_denomination1, R.id.load_money_denomination2, R.id.load_money_denomination3, R.id.load_money_denomination4})
    public void onClickQuickLoad(View view) {
        if (navigationListener == null) return;
        // Untagged buttons, which happens when the denomination list size differs from four, keep
        // amount 0.
        Integer amount = 0;
        if (view.getTag() != null)
            amount = (Integer) view.getTag();
        String analyticsKey = (String) ValidationUtils.getViewTag(R.id.analytics_data, view);
        PaymentData paymentData = new PaymentData();
        paymentData.setLob(Lob.money);
        paymentData.setNumber(AccountUtils.getNumber());
        paymentData.setFlowType("ADD_MONEY");
        // The Integer widens to double for ceil, so a tag of 250 becomes 250.0 with no rounding
        // effect.
        paymentData.setAmount(Math.ceil(amount));
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData);
        args.putString("mode", "load");
        args.putString("crcle", countryCode);
        args.putString("title", titleText);
        // Navigation happens only when the isTransferMoneyFlow preference is true; there is no
        // other branch, so otherwise the click has no effect.
        if (PreferenceUtils.getBoolean("isTransferMoneyFlow", false)) {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("transferMoney"), args);

        }
    }

    @OnClick(R.id.reveal_btn_p2a)
    public void onClickP2B(View view) {
        if (navigationListener == null) return;
        AnalyticsUtils.logEvents("send_money_wallet_toolbar_tapped", "FIREBASE");
        Bundle args = new Bundle();
        args.putString("mode", "send");
        args.putString("type", "P2A");
        args.putBoolean("isSendMoneyAbroad", sendMoneyAbroad);
        args.putString("crcle", countryCode);
        if (PreferenceUtils.getBoolean("isTransferMoneyFlow", false)) {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("transferMoney"), args);

        } else {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("wallet_actions"), args);
        }
    }

    @OnClick(R.id.reveal_btn_p2b)
    public void onClickP2A(View view) {
        if (navigationListener == null) return;
        AnalyticsUtils.logEvents("send_money_wallet_toolbar_tapped", "FIREBASE");
        Bundle args = new Bundle();
        args.putString("mode", "send");
        args.putString("type", "P2B");
        args.putString("crcle", countryCode);
        args.putBoolean("isSendMoneyAbroad", sendMoneyAbroad);
        if (PreferenceUtils.getBoolean("isTransferMoneyFlow", false)) {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("transferMoney"), args);
        } else {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("wallet_actions"), args);
        }
    }

    @OnClick(R.id.reveal_btn_p2m)
    public void onClickP2M(View view) {
        if (navigationListener == null) return;
        Bundle args = new Bundle();
        args.putString("mode", "send");
        args.putString("type", "MERT");
        if (PreferenceUtils.getBoolean("isTransferMoneyFlow", false)) {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("transferMoney"), args);
        } else {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("wallet_actions"), args);
        }
    }

    @OnClick(R.id.reveal_btn_p2p)
    public void onClickP2P(View view) {
        if (navigationListener == null) return;
        AnalyticsUtils.logEvents("send_money_wallet_toolbar_tapped", "FIREBASE");
        Bundle args = new Bundle();
        args.putString("mode", "send");
        args.putString("type", "P2P");
        args.putString("crcle", countryCode);
        args.putBoolean("isSendMoneyAbroad", sendMoneyAbroad);
        if (PreferenceUtils.getBoolean("isTransferMoneyFlow", false)) {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("transferMoney"), args);
        } else {
            AppNavigator.navigate(navigationListener, DeepLinkUris.buildUri("wallet_actions"), args);
        }
    }

    private void setSendMoneyAbroad(Boolean show) {
        // The P2A button and abroad view always share visibility; callers pass an auto-boxed
        // primitive, so show is never null here.
        if (show) {
            mBtnP2A.setVisibility(VISIBLE);
            abroadView.setVisibility(VISIBLE);
        } else {
            mBtnP2A.setVisibility(GONE);
            abroadView.setVisibility(GONE);
        }
    }
}
