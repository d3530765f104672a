/*
 * Builds the header row of a card: a title with an optional separate number, a profile image, an
 * optional overflow menu icon and, for postpaid subscriptions, a row of text links. The
 * constructor inflates the layout, binds the views, then fills the title area from the header
 * ActionButtonInfo and the links from the list. A click on the overflow icon toggles its popup,
 * and any other click this view handles goes to the listener set through setClickCallback. While
 * attached to a window the view listens on the shared event bus, and a coach-mark notification
 * then posts tasks that show a coach mark and highlight the links.
 */
package com.zalmevex.africa.selfcare.views.card.internal;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import base.app.common.core.contract.CardHeaderContract;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import base.app.common.core.utils.ContactFactory;
import base.app.common.core.utils.DisplayUtils;
import base.app.common.core.utils.EventBusHolder;
import base.app.common.core.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import base.app.common.core.ui.views.card.ActionHighlightTask;
import base.app.common.core.ui.views.card.CoachMarkShowTask;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.data.dto.OverflowDto;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;
import com.zalmevex.africa.selfcare.views.OverflowPopUpWindow;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the overflow icon and for every link view, so onClick tells
 * them apart by view id.
 */
public class CardHeaderView extends RelativeLayout implements CardHeaderContract, View.OnClickListener {

    @BindView(R.id.cta_container)
    public LinearLayout ctaContainer;
    @BindView(R.id.profile_image)
    public ImageView mProfileImage;
    @BindView(R.id.header_title)
    public TypefacedTextView headerTitleView;
    @BindView(R.id.header_number)
    public TypefacedTextView headerNumberView;
    @BindView(R.id.overflow_icon)
    public AppCompatImageView mOverflowIcon;
    /**
     * Created only when an OverflowDto is given and null otherwise, which is why
     * onWindowVisibilityChanged checks it before dismissing.
     */
    public OverflowPopUpWindow overflowPopUpWindow;
    public ArrayList<ActionButtonInfo> actionButtonInfos;
    public OverflowDto overflowDto;
    public ActionButtonInfo actionButtonInfo;
    /**
     * Receives every click except the overflow icon's; until setClickCallback is called it is null
     * and those clicks are dropped.
     */
    public View.OnClickListener clickListener;


    public CardHeaderView(Context context, ActionButtonInfo actionButtonInfo, ArrayList<ActionButtonInfo> actionButtonInfos, OverflowDto overflowDto, String mLob) {
        super(context);
        // Inflates straight into this layout, so binding has to come after it or the @BindView
        // fields would find no views with their ids.
        inflate(context, R.layout.one_item_card_header, this);
        ButterKnife.bind(this, this);
        this.actionButtonInfo = actionButtonInfo;
        this.actionButtonInfos = actionButtonInfos;
        this.overflowDto = overflowDto;
        // The fields are stored before these calls because setOverFlowIcon passes this.overflowDto
        // rather than its argument, and onPostCoachMark later reads actionButtonInfo.
        setHeaderActionInfo(actionButtonInfo);
        setOverFlowIcon(overflowDto);
        // Links are built only when the line of business matches the postpaid enum name, ignoring
        // case, and the list is not empty; otherwise the container keeps what the layout inflated.
        if (!TextUtils.isEmpty(mLob) && mLob.equalsIgnoreCase(SubscriptionType.POSTPAID.toString()) &&
                !ValidationUtils.isEmptyList(actionButtonInfos)) {
            ctaContainer.removeAllViews();
            View actionView;
            TypefacedTextView actionItemView;
            int index = 0;
            for (ActionButtonInfo entry : actionButtonInfos) {
                // A null entry still advances the index, so margins follow list positions, but no
                // view is added for it.
                if (entry == null) {
                    actionView = null;
                } else {
                    actionView = actionItemView = new TypefacedTextView(getContext(), null);
                    // An entry without a title falls back to the generic manage-account label.
                    if (TextUtils.isEmpty(entry.getTitle())) {
                        actionItemView.setText(R.string.manage_account_action);
                    } else {
                        actionItemView.setText(entry.getTitle());
                    }

                    actionItemView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.MEDIUM));
                    actionItemView.setClickable(true);
                    actionItemView.setTextSize(CardDimens.titleTextSize);
                    // Clicks on a link reach this view's onClick and are passed on to
                    // clickListener.
                    actionItemView.setOnClickListener(this);
                    actionItemView.setTextColor(getResources().getColor(R.color.blue_link));
                    actionItemView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    // The uri goes under the R.id.uri key and the entry's tag into the default tag
                    // slot, so the click receiver can read both from the clicked view.
                    actionItemView.setTag(R.id.uri, entry.getUri());
                    actionItemView.setTag(entry.getTag());
                }
                LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every position but the last gets a right margin: with three entries, indexes 0
                // and 1 pass 0 < 2 and 1 < 2, index 2 fails. The test uses the full list size, so
                // a trailing null entry leaves the last added link with a margin.
                if (index++ < actionButtonInfos.size() - 1) {
                    childParams.rightMargin = CardDimens.rightMargin;
                }
                if (actionView == null) {
                    continue;
                }
                // Right padding is zero, so the right-aligned text has only the margin to its
                // right.
                actionView.setPadding(
                        CardDimens.horizontalPadding,
                        CardDimens.verticalPadding,
                        0, CardDimens.verticalPadding);

                ctaContainer.addView(actionView, childParams);
            }
        }
        setFocusable(true);
        setClickable(true);
    }

    private ImageView getRightArrowImageView() {
        ImageView rightArrow = new ImageView(getContext());
        rightArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_arrow_right));
        return rightArrow;
    }

    /**
     * Builds the popup, handing it this view, and shows the icon only for a non-null OverflowDto;
     * the icon's clicks come back to onClick, which toggles the popup.
     */
    private void setOverFlowIcon(OverflowDto overflowDto) {
        if (overflowDto != null) {
            overflowPopUpWindow = new OverflowPopUpWindow(App.appContext, this.overflowDto, this);
            mOverflowIcon.setVisibility(View.VISIBLE);
            mOverflowIcon.setOnClickListener(this);
        } else {
            mOverflowIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public View[] getHeaderActions() {
        return getActionViews();
    }

    @Override
    public void setHeaderAction(ActionButtonInfo headerActionInfo) {
        setHeaderActionInfo(headerActionInfo);
    }

    @Override
    public void setClickCallback(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Copies the container's current children in order; the array is empty when no links were
     * added.
     */
    public View[] getActionViews() {
        View[] childActions = new View[ctaContainer.getChildCount()];
        for (int i = 0; i < ctaContainer.getChildCount(); i++) {
            childActions[i] = ctaContainer.getChildAt(i);
        }
        return childActions;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so onPostCoachMark runs only while
        // the view is attached.
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onClick(View v) {

        // The overflow icon toggles its popup, anchored below the icon.
        if (v.getId() == R.id.overflow_icon) {
            if (overflowPopUpWindow.popupWindow.isShowing()) {
                overflowPopUpWindow.popupWindow.dismiss();
            } else {
                overflowPopUpWindow.popupWindow.showAsDropDown(v);
            }
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Subscribe
    public void onPostCoachMark(CoachMarkDto.Notification notification) {
        // Without window focus the event is ignored, so a card whose window lacks focus shows no
        // coach marks.
        if (!hasWindowFocus()) return;
        // Only the first notification type shows the coach marks
        if (notification.ordinal() == 0) {
            // The header coach mark is posted only when the title is visible and the header info
            // carries a CoachMarkDto.
            if (ValidationUtils.isViewVisible(headerTitleView)) {
                CoachMarkDto coachMarkDto = actionButtonInfo.getCoachMarkDto();
                if (coachMarkDto != null) {
                    post(new CoachMarkShowTask(this, coachMarkDto));
                }
            }
            // post queues each task to run later on the UI thread instead of inside the bus
            // callback.
            View[] actionViews = getActionViews();
            if (actionViews != null && !ValidationUtils.isEmptyList(actionButtonInfos)) {
                post(new ActionHighlightTask(this, actionViews));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.bus.unregister(this);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Any open overflow popup is dismissed on every window visibility change, whether the
        // window is shown or hidden.
        if (overflowPopUpWindow != null && overflowPopUpWindow.popupWindow != null
                && overflowPopUpWindow.popupWindow.isShowing()) {
            overflowPopUpWindow.popupWindow.dismiss();
        }
    }

    /**
     * Fills the title area and copies the info's uri, tag and id onto the header view; the profile
     * image is a fixed icon for the home card title, otherwise the user's contact image when a
     * user number exists, otherwise hidden.
     */
    public void setHeaderActionInfo(ActionButtonInfo actionButtonInfo) {
        if (!TextUtils.isEmpty(actionButtonInfo.getTitle())) {
            // A title like "Name (number)" is shown as title and number separately
            if (actionButtonInfo.getTitle().contains("(")) {
                // The number is everything after the first '(' minus the last character: "Ana
                // (0712)" gives title "Ana " and number "0712", shown again as "(0712)".
                String number = actionButtonInfo.getTitle().substring(actionButtonInfo.getTitle().indexOf("(") + 1, actionButtonInfo.getTitle().length() - 1);
                String title = actionButtonInfo.getTitle().substring(0, actionButtonInfo.getTitle().indexOf("("));
                headerTitleView.setLabel(title);
                headerNumberView.setLabel(String.format("(%s)", number));
                headerTitleView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.MEDIUM));
                headerNumberView.setMyTypeface(FontManager.getTypeface(FontManager.FontFamily.ROBOTO, FontManager.FontStyle.REGULAR));
                headerNumberView.setVisibility(VISIBLE);
            } else {
                // Without a number, the title gets its own top and bottom padding and the number
                // view is hidden.
                headerTitleView.setLabel(actionButtonInfo.getTitle());
                headerNumberView.setVisibility(GONE);
                headerTitleView.setPadding(0, CardDimens.titleTopPadding, 0, CardDimens.verticalPadding);
            }
        }
        setTag(R.id.uri, actionButtonInfo.getUri());
        setTag(actionButtonInfo.getTag());
        // A resource id of 0 counts as none given, so the header falls back to a fixed id.
        setId(actionButtonInfo.getResId() != 0 ? actionButtonInfo.getResId() : R.id.header_action_item);

        if (actionButtonInfo.getTitle() != null && actionButtonInfo.getTitle().contains("(")) {
            actionButtonInfo.getTitle().substring(actionButtonInfo.getTitle().indexOf("(") + 1, actionButtonInfo.getTitle().length() - 1);
        }

        if (actionButtonInfo.getTitle() != null && actionButtonInfo.getTitle().equals(ResourceUtils.getString(R.string.home_card_title))) {
            mProfileImage.setVisibility(VISIBLE);
            mProfileImage.setImageResource(R.drawable.home_card_title_icon);
        } else if (!TextUtils.isEmpty(AccountUtils.getUserNumber())) {
            // The contact is looked up by the stored user number and its drawable used as the
            // avatar.
            ContactDto contactDto = ContactFactory.getContact(AccountUtils.getUserNumber());
            mProfileImage.setVisibility(VISIBLE);
            mProfileImage.setImageDrawable(contactDto.getDrawable());

        } else {
            mProfileImage.setVisibility(GONE);
        }

    }

    /**
     * These pixel sizes are computed once, on the interface's first use, from the density
     * DisplayUtils holds at that moment.
     */
    public interface CardDimens {
        float titleTextSize = computeTitleTextSize();
        int verticalPadding = DisplayUtils.dpToPx(10);
        int titleTopPadding = DisplayUtils.dpToPx(4);
        int horizontalPadding = DisplayUtils.dpToPx(14);
        int rightMargin = DisplayUtils.dpToPx(8);
        int largeSpacing = DisplayUtils.dpToPx(16);

        /**
         * Returns five times the display density, so a density of 3 gives a size of 15.
         */
        static float computeTitleTextSize() {
            DisplayUtils.dpToPx(12);
            return 5.0F * DisplayUtils.density;
        }
    }
}
