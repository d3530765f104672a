/*
 * Fills a home-screen card from a MainCardResponse with a message line and up to two
 * call-to-action buttons. bind hides both buttons first. It then sends the first CTA to mShop and
 * the second to mCall, and each one goes through bindCta, which sets its text, click listener and
 * analytics tag, plus a parsed uri tag when the link uses one of the app's schemes. Icons are
 * found at bind time by looking up drawable resource names in the app package.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import app.util2.DeepLinkUris;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.money.dto.maincard.Cta_;
import com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class AmNonRegCardVH extends CardViewHolder {


    @BindView(R.id.tv_msj)
    public TypefacedTextView mMsj;
    @BindView(R.id.btn_call)
    public TypefacedButton mCall;
    @BindView(R.id.btn_shop)
    public TypefacedButton mShop;

    public AmNonRegCardVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        // The cast accepts only a MainCardResponse or null; any other object throws
        // ClassCastException before a view is touched.
        MainCardResponse mainCardResponse = ((MainCardResponse) data);
        if (mainCardResponse != null) {
            // A null message leaves whatever text the recycled view already held.
            if (mainCardResponse.getMsj() != null) {
                mMsj.setText(mainCardResponse.getMsj());
            }

            if (mainCardResponse.getCtas() != null) {
                // Both buttons are hidden before the loop, so a one-item list leaves mCall hidden
                // and an empty list hides both.
                mCall.setVisibility(View.GONE);
                mShop.setVisibility(View.GONE);
                for (int i = 0; i < mainCardResponse.getCtas().size(); i++) {
                    Cta_ item = mainCardResponse.getCtas().get(i);
                    Drawable icon = null;
                    // getIdentifier returns 0 when no drawable has that name; what happens with 0
                    // is decided inside ResourceUtils.getVectorDrawable.
                    if (!ValidationUtils.isEmpty(mainCardResponse.getCtas().get(i).getImageName())) {
                        icon = ResourceUtils.getVectorDrawable(App.instance.getResources().getIdentifier(
                                mainCardResponse.getCtas().get(i).getImageName(), "drawable", App.instance.getPackageName()));
                    }

                    // The index picks the button: 0 fills mShop, 1 fills mCall, and higher indexes
                    // match no case. With three CTAs, the third still has its icon looked up but
                    // is never shown.
                    switch (i) {
                        case 0:
                            mShop.setText(mainCardResponse.getCtas().get(i).getTitle());
                            mShop.setVisibility(View.VISIBLE);
                            if (icon != null)
                                mShop.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                            bindCta(mShop, item);
                            break;

                        case 1:
                            mCall.setText(mainCardResponse.getCtas().get(i).getTitle());
                            mCall.setVisibility(View.VISIBLE);
                            if (icon != null)
                                mCall.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                            bindCta(mCall, item);
                            break;
                    }

                }
            } else {
                // Both buttons are hidden when the CTA list is null. A null response leaves
                // every view untouched.
                mCall.setVisibility(View.GONE);
                mShop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both buttons use this. Its setText repeats the title set in bind, so this call decides the
     * final text. This holder becomes the click listener, and the CTA title is stored under
     * analytics_data.
     */
    public final void bindCta(
            TypefacedButton mCta1,
            Cta_ item
    ) {
        mCta1.setClickable(true);
        mCta1.setVisibility(View.VISIBLE);
        mCta1.setOnClickListener(this);
        mCta1.setText(item.getTitle());
        mCta1.setTag(R.id.analytics_data, item.getTitle());
        // The uri tag is written only for a non-null URI with one of the app's schemes. Otherwise
        // the uri tag is cleared.
        if (item.getUri() != null && DeepLinkUris.isAppSchemeUri(Uri.parse(item.getUri()))) {
            mCta1.setTag(R.id.uri, Uri.parse(item.getUri()));
        } else {
            mCta1.setTag(R.id.uri, null);
        }
    }


}
