/*
 * Fills a home balance card for an account holder with one or two wallets, using a
 * MainCardResponse. bind reads the card header for the title, a profile drawable built from that
 * title, a clickable deep-link area and an optional get-card entry. It then formats the first
 * balance and, if present, the second, each with a smaller grey currency prefix. Up to three CTAs
 * are routed through bindCta. The session's balance-visibility setting is applied last, so it
 * overrides visibility set earlier. onClick adds analytics events for two of the CTA views after
 * the parent's click handling.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import core.app.base.common.util.ContactFactory;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import shared.app.core.common.util.image.ImageRequests;
import app.util2.DeepLinkUris;
import app.support.outline.helper.CommonHelpers;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseEventType;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.money.dto.maincard.Account;
import com.zalmevex.africa.selfcare.money.dto.maincard.Cta_;
import com.zalmevex.africa.selfcare.money.dto.maincard.Header;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;
import com.zalmevex.africa.selfcare.money.dto.maincard.OverflowItem;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class BankMultiWalletCardVH extends CardViewHolder {

    @BindView(com.fentedex.smartcash.R.id.title)
    public TypefacedTextView mTitle;

    @BindView(R.id.iv_profile_image)
    public ImageView ivProfileImage;

    @BindView(R.id.tv_account_number)
    public TypefacedTextView tvAccountNumber;

    @BindView(R.id.lly_available_bal)
    public LinearLayout mAvailBal;

    @BindView(R.id.lly_rs)
    public LinearLayout mRS;

    @BindView(R.id.getCardLayout)
    public ViewGroup getCardLayout;

    @BindView(R.id.getCardImage)
    public AppCompatImageView getCardImage;

    @BindView(R.id.getCardTitle)
    public TypefacedTextView getCardTitle;

    @BindView(R.id.tv_amount)
    public TypefacedTextView tvAmount;

    @BindView(R.id.tv_second_wallet)
    public TypefacedTextView tvSecondWallet;

    @BindView(R.id.tv_first_wallet_footer)
    public TypefacedTextView tvFirstWalletFooter;

    @BindView(R.id.tv_second_wallet_footer)
    public TypefacedTextView tvSecondWalletFooter;

    @BindView(R.id.balance_cont)
    public LinearLayout mDebitCont;

    @BindView(R.id.interset_cont)
    public LinearLayout mInsureCont;

    @BindView(R.id.upper_container)
    public LinearLayout mUpperContainer;

    @BindView(R.id.ctas_cont)
    public LinearLayout mCtaContainer;

    @BindView(R.id.cta1)
    public TypefacedTextView mCta1;

    @BindView(R.id.cta2)
    public TypefacedTextView mCta2;

    @BindView(R.id.cta3)
    public TypefacedTextView mCta3;

    public BankMultiWalletCardVH(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only cta1 and cta3 log an event, named Profile_ plus the title stored in analytics_data
        // by bindCta. Clicks on cta2, the upper area or the get-card layout reach only the parent
        // handler.
        switch (v.getId()) {
            case R.id.cta1:
                FirebaseUtil.logEvent(ValidationUtils.join("_", FirebaseEventType.Profile.name(),
                        v.getTag(R.id.analytics_data).toString()), null);
                break;
            case R.id.cta3:
                FirebaseUtil.logEvent(ValidationUtils.join("_", FirebaseEventType.Profile.name(),
                        v.getTag(R.id.analytics_data).toString()), null);
                break;

        }

    }

    @Override
    public void bind(Object data) {
        MainCardResponse mainCardResponse = ((MainCardResponse) data);
        if (mainCardResponse != null) {

            // The response must carry a card. The header may be null, in which case everything
            // except the final balance-visibility block is skipped and secondWalletShown stays
            // false.
            Header header = mainCardResponse.getCard().getHeader();
            // Set only when a second wallet balance is drawn; the final block reads it to decide
            // whether mInsureCont is shown.
            boolean secondWalletShown = false;
            if (header != null) {
                if (header.getTitle() != null) {
                    mTitle.setText(header.getTitle());
                }

                // ContactFactory builds the avatar from the title text itself, so an empty title
                // hides the image instead.
                if (!TextUtils.isEmpty(header.getTitle())) {
                    ContactDto contactDto = ContactFactory.fromName(header.getTitle());
                    ivProfileImage.setVisibility(View.VISIBLE);
                    ivProfileImage.setImageDrawable(contactDto.getDrawable());
                } else {
                    ivProfileImage.setVisibility(View.GONE);
                }

                // Only an app-scheme URI makes the upper area clickable. The else branch only
                // clears the tag; it changes neither the clickable flag nor the listener.
                if (header.getUri() != null && DeepLinkUris.isAppSchemeUri(Uri.parse(header.getUri()))) {
                    mUpperContainer.setTag(R.id.uri, Uri.parse(header.getUri()));
                    mUpperContainer.setClickable(true);
                    mUpperContainer.setOnClickListener(this);
                } else {
                    mUpperContainer.setTag(R.id.uri, null);
                }

                // Hidden by default so a recycled view drops an earlier get-card entry. It is
                // shown again only when the first overflow item's title exactly equals the
                // get_card string resource.
                getCardLayout.setVisibility(View.GONE);
                if (header.getOverflow() != null && !header.getOverflow().isEmpty()) {
                    OverflowItem overflowItem = header.getOverflow().get(0);
                    if (parentView.getContext().getString(R.string.get_card).equals(overflowItem.getTitle())) {
                        getCardLayout.setVisibility(View.VISIBLE);
                        if (overflowItem.getUri() != null && DeepLinkUris.isAppSchemeUri(Uri.parse(overflowItem.getUri()))) {
                            getCardLayout.setTag(R.id.uri, Uri.parse(overflowItem.getUri()));
                        } else {
                            getCardLayout.setTag(R.id.uri, null);
                        }
                        // The title is rendered as HTML. The logo drawable is both the placeholder
                        // and the error image while the icon URL loads.
                        getCardTitle.setText(Html.fromHtml(overflowItem.getTitle()));
                        ImageRequests.create(getCardImage.getContext(), R.drawable.vector_toolbar_airtel_logo, R.drawable.vector_toolbar_airtel_logo)
                                .load(overflowItem.getIconUrl()).into(getCardImage);
                        getCardLayout.setOnClickListener(this);
                    }

                }


                // Account 0 is read without checking the count, so the card needs at least one
                // account, and an empty balance leaves tvAmount's old text. For currency "UGX" and
                // a formatted amount "1,200", the text is "UGX 1,200" and both spans cover
                // characters 0 to 3, drawing the currency at 60 percent size in gray.
                if (!TextUtils.isEmpty(((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrentBalance())) {
                    String simpleAmount = AccountUtils.formatAmount(AlertIdUtils.toAmount(((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrentBalance()));
                    String currencyWithAmount = ((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrency() + " " + simpleAmount;
                    SpannableString spannableString = new SpannableString(currencyWithAmount);
                    spannableString.setSpan(new RelativeSizeSpan(.6f), 0, ((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrency().length(),
                            0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrency().length(),
                            0);
                    tvAmount.setText(spannableString);
                }

                // More than one account switches both footers to per-currency labels. A second
                // account with an empty balance hides mInsureCont and leaves secondWalletShown
                // false.
                if (mainCardResponse.getCard().getAccount().size() > 1) {
                    if (!TextUtils.isEmpty(((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrentBalance())) {
                        String simpleAmount = AccountUtils.formatAmount(AlertIdUtils.toAmount(((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrentBalance()));
                        String currencyWithAmount = ((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrency() + " " + simpleAmount;
                        SpannableString spannableString = new SpannableString(currencyWithAmount);
                        spannableString.setSpan(new RelativeSizeSpan(.6f), 0, ((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrency().length(), 0);
                        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, ((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrency().length(), 0);
                        tvSecondWallet.setText(spannableString);
                        tvSecondWalletFooter.setVisibility(View.VISIBLE);
                        secondWalletShown = true;
                    } else {
                        mInsureCont.setVisibility(View.GONE);
                    }
                    tvFirstWalletFooter.setText(ResourceUtils.getString(R.string.multiwallet_available_bal, ((Account) CommonHelpers.accountAt(mainCardResponse, 0)).getCurrency()));
                    tvSecondWalletFooter.setText(ResourceUtils.getString(R.string.multiwallet_available_bal, ((Account) CommonHelpers.accountAt(mainCardResponse, 1)).getCurrency()));
                } else {
                    // With a single account, the first footer gets the generic available-balance
                    // label and the second wallet's parts are hidden.
                    tvFirstWalletFooter.setText(ResourceUtils.getString(R.string.available_balance));
                    mInsureCont.setVisibility(View.GONE);
                    tvSecondWalletFooter.setVisibility(View.GONE);
                }


                // All three CTA views are hidden first. Index 0 then fills mCta3, index 1 fills
                // mCta1 and index 2 fills mCta2, and further CTAs are ignored. A null or empty
                // list hides the whole container.
                if (mainCardResponse.getCard().getCtas() != null && mainCardResponse.getCard().getCtas().size() > 0) {
                    mCtaContainer.setVisibility(View.VISIBLE);
                    mCta1.setVisibility(View.GONE);
                    mCta2.setVisibility(View.GONE);
                    mCta3.setVisibility(View.GONE);
                    for (int i = 0; i < mainCardResponse.getCard().getCtas().size(); i++) {
                        Cta_ item = mainCardResponse.getCard().getCtas().get(i);
                        switch (i) {
                            case 0:
                                bindCta(mCta3, item);
                                break;
                            case 1:
                                bindCta(mCta1, item);
                                break;
                            case 2:
                                bindCta(mCta2, item);
                                break;
                        }
                    }
                } else
                    mCtaContainer.setVisibility(View.GONE);
            }


            // This runs last, so it sets the final visibility of mInsureCont and the first footer.
            // mInsureCont is shown only when a second wallet balance was filled above.
            if (!SessionUtils.isBalanceVisible()) {
                mAvailBal.setVisibility(View.GONE);
                mRS.setVisibility(View.GONE);
                mInsureCont.setVisibility(View.GONE);
                tvFirstWalletFooter.setVisibility(View.GONE);
            } else {
                mAvailBal.setVisibility(View.VISIBLE);
                mRS.setVisibility(View.VISIBLE);
                mInsureCont.setVisibility(secondWalletShown ? View.VISIBLE : View.GONE);
                tvFirstWalletFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives a CTA view its title, this holder as click listener, and the title under
     * analytics_data, which onClick reads for cta1 and cta3. The uri tag holds a parsed Uri only
     * for a non-null app-scheme link and is cleared otherwise, so a reused view drops a stale
     * link.
     */
    public final void bindCta(TypefacedTextView mCta1, Cta_ item) {
        mCta1.setClickable(true);
        mCta1.setVisibility(View.VISIBLE);
        mCta1.setOnClickListener(this);
        mCta1.setText(item.getTitle());
        mCta1.setTag(R.id.analytics_data, item.getTitle());
        if (item.getUri() != null && DeepLinkUris.isAppSchemeUri(Uri.parse(item.getUri()))) {
            mCta1.setTag(R.id.uri, Uri.parse(item.getUri()));
        } else {
            mCta1.setTag(R.id.uri, null);
        }
    }


}
