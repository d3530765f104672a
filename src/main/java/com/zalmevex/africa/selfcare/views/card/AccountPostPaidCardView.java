/*
 * Account card built from one_item_card_postpaid_account, with boxes for amount due and credit
 * limit besides balance and data. It sets all four spacing slots to the default. It fills status
 * boxes as AccountCardView does, but adds a label prefix and a gravity. Clicks go to clickListener
 * after the overflow menu item is tagged. The card registers on the shared event bus while
 * attached and unregisters when detached.
 */
package com.zalmevex.africa.selfcare.views.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.common.base.ui.home.cards.BaseCardView;
import app.core.common.base.utils.EventBusHolder;
import app.core.common.base.utils.FontManager;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.ArrayList;

public class AccountPostPaidCardView extends BaseCardView<AccountCardItem> {
    @BindView
    public LinearLayout accountContainer;
    @BindView
    public LinearLayout balanceContainer;
    @BindView
    public LinearLayout dataContainer;
    @BindView
    public LinearLayout amount_due;
    @BindView
    public LinearLayout credit_limit;

    public ProductDto product;

    public AccountPostPaidCardView(Context context) {
        super(context);
        // spacing is inherited; all four entries are set to BaseCardView.Spacing.DEFAULT.
        spacing = new int[]{BaseCardView.Spacing.DEFAULT, BaseCardView.Spacing.DEFAULT, BaseCardView.Spacing.DEFAULT, BaseCardView.Spacing.DEFAULT};
    }

    @Override
    public View inflateView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.one_item_card_postpaid_account, null, false);
    }

    /**
     * Same rules as AccountCardView.setStatusViews, with two additions: label is placed directly
     * before the status text, and gravity is applied to both the inner status layout and the unit
     * text. For example, label "Due: " with status "500" shows "Due: 500". A null label is
     * appended by StringBuilder as the text "null".
     */
    public final void setStatusViews(LinearLayout layout, CharSequence[] charSequence, ArrayList<CharSequence> extraInfo, String label, int gravity) {
        if (charSequence != null) {
            layout.setVisibility(VISIBLE);
            LinearLayout childLayout = layout.findViewById(R.id.view_account_status_1);
            // Gravity is set before the emptiness check, so it stays applied even when the box
            // ends up hidden.
            childLayout.setGravity(gravity);
            if (TextUtils.isEmpty(charSequence[0]) || (TextUtils.isEmpty(charSequence[1]))) {
                layout.setVisibility(GONE);
            } else {
                TypefacedTextView statusView = childLayout.findViewById(R.id.tv_status);
                statusView.setText(new StringBuilder().append(label).append(charSequence[0]).toString());
                if (!ValidationUtils.isEmptyCollection(extraInfo)) {
                    statusView.setTextColor(getResources().getColor(R.color.tv_color_grey1));
                    statusView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.MEDIUM));
                } else {
                    statusView.setTextColor(getResources().getColor(R.color.tv_color_grey1));
                    statusView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.REGULAR));
                }
                TypefacedTextView unitTextView = childLayout.findViewById(R.id.unit);
                unitTextView.setGravity(gravity);
                unitTextView.setText(charSequence[1]);
                unitTextView.setPadding(0, 20, 0, 0);
                // As in AccountCardView, tv_alert is touched only when extraInfo is non-empty and
                // a non-empty third text exists.
                if (extraInfo != null && extraInfo.size() > 0 && charSequence.length >= 3 && !TextUtils.isEmpty(charSequence[2])) {
                    CharSequence alertText = charSequence[2];
                    TextView alertView = (TypefacedTextView) layout.findViewById(R.id.tv_alert);
                    if (TextUtils.isEmpty(alertText)) {
                        alertView.setVisibility(GONE);
                    } else {
                        alertView.setVisibility(VISIBLE);
                        alertView.setText(alertText);
                    }
                }
                if (!ValidationUtils.isEmptyCollection(extraInfo)) {
                    unitTextView.setTextColor(getResources().getColor(R.color.tv_color_grey2));
                    unitTextView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.REGULAR));
                } else {
                    unitTextView.setTextColor(getResources().getColor(R.color.tv_color_grey2));
                    unitTextView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.REGULAR));
                }
            }
        } else {
            layout.setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so each registration is matched by
        // exactly one removal.
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.bus.unregister(this);
    }

    @Override
    public void onClick(View view) {
        // Tagged with the same card-type string as AccountCardView's overflow item.
        if (view.getId() == R.id.menu_item) {
            view.setTag(R.id.card_type_overflow, "Main_Account_Card_Overflow");
        }
        // Without a clickListener, the click ends here.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

}
