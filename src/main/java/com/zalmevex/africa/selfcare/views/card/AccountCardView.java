/*
 * Account card for the home screen. It inflates its own layout, fills status boxes from arrays of
 * text and shows coach marks over the balance and data boxes. While attached to a window it is
 * registered on the shared event bus. A CoachMarkDto.Notification that arrives while the window
 * has focus makes it post one CoachMarkDto per shown anchor back onto that bus. Clicks are
 * forwarded to the card's clickListener, and the overflow menu item is tagged with a card-type
 * string first.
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
import app.core.common.base.utils.DisplayUtils;
import app.core.common.base.utils.EventBusHolder;
import app.core.common.base.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.zalmevex.africa.selfcare.data.dto.home.item.AccountCardItem;
import com.zalmevex.africa.selfcare.data.dto.product.ProductDto;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.views.ComboPlanCardView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountCardView extends BaseCardView<AccountCardItem> {
    @BindView
    public LinearLayout accountContainer;
    @BindView
    public LinearLayout balanceContainer;
    @BindView
    public LinearLayout dataContainer;
    @BindView
    public LinearLayout denominationContainer;
    @BindView
    public LinearLayout denomination1;
    @BindView
    public LinearLayout denomination2;
    @BindView
    public LinearLayout denomination3;
    @BindView
    public LinearLayout denomination4;
    @BindView
    public ComboPlanCardView mComboPlanCardView;
    @BindView
    public TypefacedTextView mAccBalTv;
    @BindView
    public TypefacedTextView mtitleOffer;

    @BindView
    public TypefacedTextView shareAirtimeCTA;

    public ProductDto product;
    public ArrayList<LinearLayout> denominationLayouts;

    public ActionButtonInfo actionButtonInfo = null;

    public AccountCardView(Context context) {
        super(context);
    }

    @Override
    public View inflateView() {
        // Inflated with a null parent and attachToParent false, so the layout_ attributes on the
        // root of one_item_card_account are not applied at this point.
        return LayoutInflater.from(getContext()).inflate(R.layout.one_item_card_account, null, false);
    }

    /**
     * Fills one status box. charSequence[0] is the status text, [1] the unit text and an optional
     * [2] the alert text. A null array hides the box; a non-null array must have at least two
     * entries. extraInfo switches the status font between medium (non-empty) and regular (null or
     * empty) and is required before an alert can be set.
     */
    public final void setStatusViews(LinearLayout layout, CharSequence[] charSequence, ArrayList<CharSequence> extraInfo) {
        if (charSequence != null) {
            layout.setVisibility(VISIBLE);
            LinearLayout childLayout = layout.findViewById(R.id.view_account_status_1);
            // Both texts are required: for example, {"", "MB"} hides the box even though it was
            // made visible just above.
            if (TextUtils.isEmpty(charSequence[0]) || (TextUtils.isEmpty(charSequence[1]))) {
                layout.setVisibility(GONE);
            } else {
                TypefacedTextView statusView = childLayout.findViewById(R.id.tv_status);
                statusView.setText(charSequence[0]);
                if (!ValidationUtils.isEmptyCollection(extraInfo)) {
                    statusView.setTextColor(getResources().getColor(R.color.tv_color_grey1));
                    statusView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.MEDIUM));
                } else {
                    statusView.setTextColor(getResources().getColor(R.color.tv_color_grey1));
                    statusView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.REGULAR));
                }
                TypefacedTextView unitTextView = childLayout.findViewById(R.id.unit);
                unitTextView.setText(charSequence[1]);
                // The top padding of 20 is in pixels, not dp.
                unitTextView.setPadding(0, 20, 0, 0);
                // The alert is updated only when extraInfo is non-empty and a non-empty third text
                // exists. Otherwise tv_alert keeps whatever visibility and text it already had.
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

    /**
     * Does nothing for an anchor that is not shown. Otherwise the anchor's position is read in a
     * posted Runnable, which runs later on the UI thread rather than during the current call.
     */
    public final void showCoachMark(final View anchor, final String label, final int iconResId, final CoachMarkDto.Orientation location) {
        if (!ValidationUtils.isViewShown(anchor)) return;
        post(new Runnable() {
            @Override
            public void run() {
                CoachMarkDto coachMarkDto = new CoachMarkDto();
                int[] loc = new int[2];
                anchor.getLocationInWindow(loc);
                // The mark's point sits 10 dp to the right of and 10 dp above the anchor's
                // top-left corner in the window. For example, if dpToPx(10) is 30, an anchor at
                // (100, 400) gives (130, 370).
                coachMarkDto.setPoint(loc[0] + DisplayUtils.dpToPx(10), loc[1] - DisplayUtils.dpToPx(10));
                coachMarkDto.setLabel(label);
                coachMarkDto.setIconResId(iconResId);
                coachMarkDto.setOrientation(location);
                // Sent as a bus event rather than drawn by this view.
                EventBusHolder.bus.post(coachMarkDto);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so the @Subscribe
        // handler can only run while the card is attached.
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.bus.unregister(this);
    }

    @Subscribe
    public void onPostCoachMark(CoachMarkDto.Notification notification) {
        // A card whose window lacks focus ignores the notification entirely.
        if (!hasWindowFocus()) return;
        // only the first notification type points at the balance and data boxes
        switch (notification.ordinal()) {
            case 0:
                showCoachMark(balanceContainer, ResourceUtils.getString(R.string.main_account_balance), R.drawable.vector_coachmark_arrow_down, CoachMarkDto.Orientation.TOP);
                showCoachMark(dataContainer, ResourceUtils.getString(R.string.data_balance), R.drawable.vector_coachmark_arrow_down, CoachMarkDto.Orientation.TOP);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is set on the clicked menu view itself, under the key card_type_overflow, before
        // the listener sees the click.
        if (view.getId() == R.id.menu_item) {
            view.setTag(R.id.card_type_overflow, "Main_Account_Card_Overflow");
        }
        // clickListener is inherited and may be null, in which case the click goes no further.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

}
