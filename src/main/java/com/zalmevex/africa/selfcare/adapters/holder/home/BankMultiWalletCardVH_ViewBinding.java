/*
 * Wires every view field of a BankMultiWalletCardVH to its layout id and releases them again. The
 * constructor stores the holder. For each field it then finds the view under source by id and
 * casts it to the field's declared class, passing the field name along for the failure message. A
 * missing view, or one of another class, therefore fails here instead of later in bind. unbind
 * must follow the constructor exactly once; it nulls the stored holder and every field the
 * constructor set.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class BankMultiWalletCardVH_ViewBinding implements Unbinder {
  public BankMultiWalletCardVH target;

  /**
   * The holder is kept so unbind can clear the same fields later; source is the root view the ids
   * are searched under.
   */
  public BankMultiWalletCardVH_ViewBinding(BankMultiWalletCardVH target, View source) {
    this.target = target;

    // The title id is written with the fully qualified R class, which is the same R imported
    // above.
    target.mTitle = Utils.castView(Utils.findRequiredView(source, com.fentedex.smartcash.R.id.title, "field 'mTitle'"), com.fentedex.smartcash.R.id.title, "field 'mTitle'", TypefacedTextView.class);
    target.ivProfileImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_image, "field 'ivProfileImage'"), R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
    target.tvAccountNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_number, "field 'tvAccountNumber'"), R.id.tv_account_number, "field 'tvAccountNumber'", TypefacedTextView.class);
    target.getCardLayout = Utils.castView(Utils.findRequiredView(source, R.id.getCardLayout, "field 'getCardLayout'"), R.id.getCardLayout, "field 'getCardLayout'", ViewGroup.class);
    target.getCardImage = Utils.castView(Utils.findRequiredView(source, R.id.getCardImage, "field 'getCardImage'"), R.id.getCardImage, "field 'getCardImage'", AppCompatImageView.class);
    target.getCardTitle = Utils.castView(Utils.findRequiredView(source, R.id.getCardTitle, "field 'getCardTitle'"), R.id.getCardTitle, "field 'getCardTitle'", TypefacedTextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TypefacedTextView.class);
    target.tvSecondWallet = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_wallet, "field 'tvSecondWallet'"), R.id.tv_second_wallet, "field 'tvSecondWallet'", TypefacedTextView.class);
    target.tvFirstWalletFooter = Utils.castView(Utils.findRequiredView(source, R.id.tv_first_wallet_footer, "field 'tvFirstWalletFooter'"), R.id.tv_first_wallet_footer, "field 'tvFirstWalletFooter'", TypefacedTextView.class);
    target.tvSecondWalletFooter = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_wallet_footer, "field 'tvSecondWalletFooter'"), R.id.tv_second_wallet_footer, "field 'tvSecondWalletFooter'", TypefacedTextView.class);
    // Each of these nineteen ids must exist in the card layout with a compatible view class, or
    // construction fails for the whole holder.
    target.mDebitCont = Utils.castView(Utils.findRequiredView(source, R.id.balance_cont, "field 'mDebitCont'"), R.id.balance_cont, "field 'mDebitCont'", LinearLayout.class);
    target.mInsureCont = Utils.castView(Utils.findRequiredView(source, R.id.interset_cont, "field 'mInsureCont'"), R.id.interset_cont, "field 'mInsureCont'", LinearLayout.class);
    target.mUpperContainer = Utils.castView(Utils.findRequiredView(source, R.id.upper_container, "field 'mUpperContainer'"), R.id.upper_container, "field 'mUpperContainer'", LinearLayout.class);
    target.mCtaContainer = Utils.castView(Utils.findRequiredView(source, R.id.ctas_cont, "field 'mCtaContainer'"), R.id.ctas_cont, "field 'mCtaContainer'", LinearLayout.class);
    target.mCta1 = Utils.castView(Utils.findRequiredView(source, R.id.cta1, "field 'mCta1'"), R.id.cta1, "field 'mCta1'", TypefacedTextView.class);
    target.mCta2 = Utils.castView(Utils.findRequiredView(source, R.id.cta2, "field 'mCta2'"), R.id.cta2, "field 'mCta2'", TypefacedTextView.class);
    target.mCta3 = Utils.castView(Utils.findRequiredView(source, R.id.cta3, "field 'mCta3'"), R.id.cta3, "field 'mCta3'", TypefacedTextView.class);
    // These are the two containers that bind hides together when the session says balances are not
    // visible.
    target.mAvailBal = Utils.castView(Utils.findRequiredView(source, R.id.lly_available_bal, "field 'mAvailBal'"), R.id.lly_available_bal, "field 'mAvailBal'", LinearLayout.class);
    target.mRS = Utils.castView(Utils.findRequiredView(source, R.id.lly_rs, "field 'mRS'"), R.id.lly_rs, "field 'mRS'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankMultiWalletCardVH target = this.target;
    // The holder reference is dropped before the fields are cleared, so any repeated unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, a later bind on the same holder would throw
    // NullPointerException, so unbind belongs at the end of the holder's use.
    target.mTitle = null;
    target.ivProfileImage = null;
    target.tvAccountNumber = null;
    target.getCardLayout = null;
    target.getCardImage = null;
    target.getCardTitle = null;
    target.tvAmount = null;
    target.tvSecondWallet = null;
    target.tvFirstWalletFooter = null;
    target.tvSecondWalletFooter = null;
    target.mDebitCont = null;
    target.mInsureCont = null;
    target.mUpperContainer = null;
    target.mCtaContainer = null;
    target.mCta1 = null;
    target.mCta2 = null;
    target.mCta3 = null;
    target.mAvailBal = null;
    target.mRS = null;
  }
}
