/*
 * Renders one bill row in a pay-all list: selection mark, contact name and number, avatar, amount
 * with an edit icon, and an optional payment-status strip. Several blocks write the visibility of
 * the same views in turn, so their order decides the result: the amount block sets it first,
 * remove mode then overrides it, and the payment-status block last hides the edit icon whenever a
 * status is shown. The contact avatar is looked up once and cached on the DTO, and the adapter
 * position is stored as a tag on whichever view gets the click listener.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.cards.CardViewHolder;
import core.app.base.common.util.ContactFactory;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.PayAllBillItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Each view field is filled by PayAllBillsItemVH_ViewBinding and must be set before bind runs.
 */
public class PayAllBillsItemVH extends CardViewHolder {

  @BindView(R.id.user_image)
  public AppCompatImageView mUserImage;

  @BindView(R.id.user_name)
  public TypefacedTextView mUserName;

  @BindView(R.id.user_number)
  public TypefacedTextView mUserNumber;

  @BindView(R.id.amount)
  public TypefacedTextView mAmount;

  @BindView(R.id.edit_amount)
  public AppCompatImageView mEditIV;

  @BindView(R.id.selection_image)
  public AppCompatImageView mSelectionIV;

  @BindView(R.id.item_parent)
  public RelativeLayout mParent;

  @BindView(R.id.payment_status_cont)
  public LinearLayout mPaymentStatusCont;

  @BindView(R.id.payment_status_icon)
  public AppCompatImageView mStatusIcon;

  @BindView(R.id.payment_status_label)
  public TypefacedTextView mStatusLabel;

  public PayAllBillsItemVH(View v) {
    super(v);
  }

  @Override
  public void bind(Object item) {
    PayAllBillItemDto dto = (PayAllBillItemDto) item;

    if (dto != null) {

      // The selection mark is the only selection state shown; the row itself is not restyled.
      if (dto.isItemSelected()) {
        mSelectionIV.setVisibility(View.VISIBLE);
      } else {
        mSelectionIV.setVisibility(View.GONE);
      }

      // Name and number are hidden when null or empty, so rows without a contact name show only
      // what is present.
      if (dto.getUserName() != null && dto.getUserName().length() > 0) {
        mUserName.setText(dto.getUserName());
        mUserName.setVisibility(View.VISIBLE);
      } else {
        mUserName.setVisibility(View.GONE);
      }

      if (dto.getNumber() != null && dto.getNumber().length() > 0) {
        mUserNumber.setText(dto.getNumber());
        mUserNumber.setVisibility(View.VISIBLE);
      } else {
        mUserNumber.setVisibility(View.GONE);
      }

      // The drawable found through ContactFactory is written back to the DTO, so later binds of
      // the same item reuse it without another lookup.
      if (dto.getUserImage() != null) {
        mUserImage.setImageDrawable(dto.getUserImage());
      } else {
        dto.setUserImage(ContactFactory.getContact(dto.getNumber()).getDrawable());
        // If the lookup finds no drawable, the view keeps whatever image it last showed.
        if (dto.getUserImage() != null) {
          mUserImage.setImageDrawable(dto.getUserImage());
        }
      }

      // Computed once here and reused by the remove-mode and payment-status blocks below.
      boolean hasAmount = dto.getAmount() != null && dto.getAmount().length() > 0;
      if (hasAmount) {

        // An amount that already starts with the currency string is shown as is; any other amount,
        // such as "500", is passed as the argument of the rupee_without_space format resource.
        if (dto.getAmount()
            .startsWith(ValidationUtils.getString(itemView.getContext(), R.string.rupee_only, null))) {
          mAmount.setText(dto.getAmount());
        } else {
          mAmount.setText(String.format(
              ValidationUtils.getString(itemView.getContext(), R.string.rupee_without_space, dto.getAmount())));
        }

        mAmount.setVisibility(View.VISIBLE);
        mEditIV.setVisibility(View.VISIBLE);
        mEditIV.setOnClickListener(this);
        // The adapter position is taken at bind time, so the click handler reads it back from this
        // tag.
        mEditIV.setTag(R.id.item_pos, getAdapterPosition());
      } else {
        mAmount.setVisibility(View.GONE);
        mEditIV.setVisibility(View.GONE);
        mEditIV.setOnClickListener(null);
      }

      // This block runs after the amount block and overrides its visibility: remove mode hides
      // amount and edit icon, otherwise both are shown only when an amount is set.
      if (dto.isRemoveModeActive()) {
        // In remove mode the whole row becomes the click target and records its position under the
        // same item_pos key.
        mParent.setOnClickListener(this);
        mAmount.setVisibility(View.GONE);
        mEditIV.setVisibility(View.GONE);
        mParent.setTag(R.id.item_pos, getAdapterPosition());
      } else {
        mParent.setOnClickListener(null);
        mAmount.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        mEditIV.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
      }

      if (dto.isShowPaymentStatus()) {

        mPaymentStatusCont.setVisibility(View.VISIBLE);
        // status 1: processing, 2: success, 3: failure
        mStatusLabel.setText(dto.getPaymentStatus() == 1 ?
            ResourceUtils.getString(R.string.pending) :
            dto.getPaymentStatus() == 2 ?
                ResourceUtils.getString(R.string.success) :
                dto.getPaymentStatus() == 3 ?
                    ResourceUtils.getString(R.string.failed) :
                    ResourceUtils.getString(R.string.pending));

        // The icon follows the same mapping, with the same pending fallback.
        mStatusIcon.setImageDrawable(ResourceUtils.getDrawable(dto.getPaymentStatus() == 1 ?
            R.drawable.vector_airtel_perks_downloading :
            dto.getPaymentStatus() == 2 ?
                R.drawable.vector_airtel_perk_app_installed_enable :
                dto.getPaymentStatus() == 3 ?
                    R.drawable.vector_transaction_failure_icon :
                    R.drawable.vector_airtel_perks_downloading));

        if (dto.getPaymentStatus() == 1) {

          // Spins the pending icon around its own centre, one full turn every 1000 ms, repeating
          // without end at constant speed.
          RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);

          rotate.setDuration(1000);
          rotate.setRepeatCount(Animation.INFINITE);
          rotate.setInterpolator(new LinearInterpolator());

          mStatusIcon.startAnimation(rotate);
        } else {
          // Animations survive view recycling, so a row that was pending before must have its spin
          // stopped.
          mStatusIcon.clearAnimation();
        }

        // While a status is shown the edit icon stays hidden, whatever the amount and remove-mode
        // blocks set.
        mEditIV.setVisibility(View.GONE);
      } else {
        // Cleared here as well, so a recycled row that was pending does not keep spinning once its
        // status strip is hidden.
        mStatusIcon.clearAnimation();
        mPaymentStatusCont.setVisibility(View.GONE);
        // Restores the edit icon from hasAmount, but only outside remove mode, which must keep it
        // hidden.
        if (!dto.isRemoveModeActive()) {
          mEditIV.setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        }
      }
    }
  }
}
