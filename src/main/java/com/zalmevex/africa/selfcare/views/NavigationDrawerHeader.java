/*
 * The header of a navigation drawer showing the user's name, number, lob text, a version label and
 * a wallet add-money area. The constructor inflates one_item_drawer_header into itself and binds
 * the fields with ButterKnife. refresh copies stored account, session and preference values into
 * those views and decides whether the add button responds. setWalletVisible sizes the header and
 * shows or hides the wallet parts. Clicks this header listens to are forwarded to clickCallback.
 * countryIsoCode is set only by refresh, so setWalletVisible picks its height from whatever
 * refresh last stored.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util2.DeepLinkUris;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;

public class NavigationDrawerHeader extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.header_add_money_label)
    public TypefacedTextView mAddMoneyLabel;
    @BindView(R.id.vs_drawer_wallet_section)
    public View mBtnAdd;
    @BindView(R.id.divider)
    public ImageView mDivider;
    @BindView(R.id.tv_lob)
    public TypefacedTextView mLobLabel;
    @BindView(R.id.tv_name)
    public TypefacedTextView mNameLabel;
    @BindView(R.id.tv_number)
    public TypefacedTextView mNumberLabel;
    @BindView(R.id.iv_plus)
    public ImageView mPlus;
    @BindView(R.id.root_view)
    public FrameLayout mRootView;
    @BindView(R.id.tv_version)
    public TypefacedTextView mVersionLabel;
    @BindView(R.id.rl_profile)
    public RelativeLayout profileSection;
    /**
     * The two-letter country code stored by refresh; setWalletVisible reads it to choose the
     * header height.
     */
    public String countryIsoCode;
    public View.OnClickListener clickCallback = null;

    public NavigationDrawerHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In the layout editor nothing is inflated or bound, so every bound field stays null
        // there.
        if (isInEditMode()) {
            return;
        }
        // With attachToRoot set to true, the layout is added as children of this view and this
        // view is returned, so binding finds the ids among the new children.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.one_item_drawer_header, this, true));
    }

    /**
     * An empty name hides the label, as does an ott user who is not verified. Otherwise the label
     * shows, and for non-ott users the profile section is tagged with a user_profile deep link
     * carrying the number under key "n".
     */
    public void refresh() {
        int accountType = AccountUtils.accountType;
        boolean isOtt = PreferenceUtils.getBoolean("preference_is_ott", false);
        boolean verified = SessionUtils.isProfileVerified();
        String firstName = PreferenceUtils.getString("serviceFirstName", "");
        this.mNameLabel.setText(firstName);
        if (!TextUtils.isEmpty(firstName)) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE.
            this.mNameLabel.setVisibility(0);
            if (isOtt && !verified) {
                this.mNameLabel.setVisibility(8);
            } else if (!isOtt) {
                Bundle bundle = new Bundle();
                bundle.putString("n", AccountUtils.getNumber());
                this.profileSection.setTag(R.id.uri, DeepLinkUris.buildUriWithBundle("user_profile", bundle));
            }
        } else {
            this.mNameLabel.setVisibility(8);
        }
        this.mNumberLabel.setLabel(AccountUtils.getNumber());
        if (!TextUtils.isEmpty(AccountUtils.getLob())) {
            // A lob of "Prepaid" gives " - Prepaid"; an empty lob clears the label.
            this.mLobLabel.setLabel(new StringBuilder(" - ").append(AccountUtils.getLob()).toString());
        } else {
            this.mLobLabel.setText("");
        }
        this.mVersionLabel.setLabel("V 0.0.2");
        this.countryIsoCode = String.valueOf(IsoCountryUtils.getISOCode(PreferenceUtils.getPersistentString("IsoCountryCode", "")).getISOCode2());
        // For KE and TZ the add button gets no listener and the plus icon is hidden. Every other
        // code, including an empty one, makes the button forward clicks.
        if (!this.countryIsoCode.equalsIgnoreCase("KE") && !this.countryIsoCode.equalsIgnoreCase("TZ")) {
            this.mBtnAdd.setOnClickListener(this);
            this.mPlus.setVisibility(0);
            return;
        }
        this.mBtnAdd.setOnClickListener(null);
        this.mPlus.setVisibility(8);
    }

    public void setClickCallback(View.OnClickListener onClickListener) {
        this.clickCallback = onClickListener;
    }

    /**
     * Heights are dp converted to pixels and rounded: 200 dp for CD or an empty code, 170 dp for
     * any other code, and 100 dp with the wallet hidden. At density 2.0, 170 dp gives (int)(340 +
     * 0.5) = 340 px. Width -1 is MATCH_PARENT, and bool must not be null.
     */
    public void setWalletVisible(Boolean bool) {
        if (bool.booleanValue()) {
            if (!TextUtils.isEmpty(this.countryIsoCode)) {
                if (this.countryIsoCode.equalsIgnoreCase("CD")) {
                    this.mRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((getResources().getDisplayMetrics().density * 200.0f) + 0.5f)));
                } else {
                    this.mRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((getResources().getDisplayMetrics().density * 170.0f) + 0.5f)));
                }
            } else {
                this.mRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((getResources().getDisplayMetrics().density * 200.0f) + 0.5f)));
            }
            this.mDivider.setVisibility(0);
            this.mBtnAdd.setVisibility(0);
            this.mAddMoneyLabel.setVisibility(0);
            // The profile section forwards clicks only while the wallet is shown.
            this.profileSection.setOnClickListener(this);
            return;
        }
        this.mRootView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((getResources().getDisplayMetrics().density * 100.0f) + 0.5f)));
        this.mDivider.setVisibility(8);
        this.mBtnAdd.setVisibility(8);
        this.mAddMoneyLabel.setVisibility(8);
        this.profileSection.setOnClickListener(null);
    }

    /**
     * The add button and the profile section both route here. The clicked view is passed on, so
     * one callback can tell them apart by id.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.clickCallback;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
