/*
 * Connects a WalletRevealView to its inflated layout and later disconnects it. The constructor
 * looks up each required child of source by id, casts it to the field's type and stores it on the
 * target. For clickable views it also attaches a debounced listener that calls one of the target's
 * handler methods. The eight View fields keep those clickable views so unbind can remove their
 * listeners after it has released the target. Construction must come first, and unbind may run
 * only once, since a second call throws. A missing id or a view of the wrong class makes the
 * constructor fail at once rather than leave a field null.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletRevealView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, which sets it to null; that null is how a repeated unbind
   * is detected.
   */
  public WalletRevealView target;

  /**
   * Kept only so unbind can clear this button's click listener; the other seven View fields below
   * serve the same purpose for their views.
   */
  public View viewP2M;

  public View viewP2P;

  public View viewP2B;

  public View viewP2A;

  public View viewQuickLoad1;

  public View viewQuickLoad2;

  public View viewQuickLoad3;

  public View viewQuickLoad4;

  public WalletRevealView_ViewBinding(final WalletRevealView target, View source) {
    this.target = target;

    // Each lookup passes a description of the target member, which ButterKnife puts in the
    // exception message when the id is absent from source or, in castView, when the view has
    // another class.
    target.mWalletActionsOverlay = Utils.findRequiredView(source, R.id.wallet_actions_overlay, "field 'mWalletActionsOverlay'");
    target.mWalletActionsView = Utils.castView(Utils.findRequiredView(source, R.id.wallet_actions_card, "field 'mWalletActionsView'"), R.id.wallet_actions_card, "field 'mWalletActionsView'", LinearLayout.class);
    target.mWalletSwitcher = Utils.castView(Utils.findRequiredView(source, R.id.wallet_actions_switcher, "field 'mWalletSwitcher'"), R.id.wallet_actions_switcher, "field 'mWalletSwitcher'", ViewSwitcher.class);
    target.mWalletRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radio_group_wallet, "field 'mWalletRadioGroup'"), R.id.radio_group_wallet, "field 'mWalletRadioGroup'", RadioGroup.class);
    target.mradioWalletLoad = Utils.castView(Utils.findRequiredView(source, R.id.radio_button_wallet_load, "field 'mradioWalletLoad'"), R.id.radio_button_wallet_load, "field 'mradioWalletLoad'", TypefacedRadioButton.class);
    target.mradioWalletSend = Utils.castView(Utils.findRequiredView(source, R.id.radio_button_wallet_send, "field 'mradioWalletSend'"), R.id.radio_button_wallet_send, "field 'mradioWalletSend'", TypefacedRadioButton.class);
    // Reused for each clickable view: the view is cast into the target's field, saved in the
    // matching field here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.reveal_btn_p2m, "field 'mBtnP2M' and method 'onClickP2M'");
    target.mBtnP2M = Utils.castView(view, R.id.reveal_btn_p2m, "field 'mBtnP2M'", TypefacedTextView.class);
    viewP2M = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClickP2M once. The anonymous listener captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickP2M(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reveal_btn_p2p, "field 'mBtnP2P' and method 'onClickP2P'");
    target.mBtnP2P = Utils.castView(view, R.id.reveal_btn_p2p, "field 'mBtnP2P'", TypefacedTextView.class);
    viewP2P = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickP2P(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reveal_btn_p2b, "field 'mBtnP2B' and method 'onClickP2A'");
    target.mBtnP2B = Utils.castView(view, R.id.reveal_btn_p2b, "field 'mBtnP2B'", TypefacedTextView.class);
    viewP2B = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickP2A(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reveal_btn_p2a, "field 'mBtnP2A' and method 'onClickP2B'");
    target.mBtnP2A = Utils.castView(view, R.id.reveal_btn_p2a, "field 'mBtnP2A'", TypefacedTextView.class);
    viewP2A = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickP2B(p0);
      }
    });
    target.abroadView = Utils.findRequiredView(source, R.id.view_abroad, "field 'abroadView'");
    target.p2bView = Utils.findRequiredView(source, R.id.view_p2b, "field 'p2bView'");
    // All four quick-load denominations call the same onClickQuickLoad, so only the view passed in
    // distinguishes which one was tapped.
    view = Utils.findRequiredView(source, R.id.load_money_denomination1, "method 'onClickQuickLoad'");
    viewQuickLoad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuickLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_money_denomination2, "method 'onClickQuickLoad'");
    viewQuickLoad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuickLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_money_denomination3, "method 'onClickQuickLoad'");
    viewQuickLoad3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuickLoad(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_money_denomination4, "method 'onClickQuickLoad'");
    viewQuickLoad4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuickLoad(p0);
      }
    });
    // The same four ids are looked up again, this time cast to TextView for the array field.
    // findRequiredView throws instead of returning null, so arrayFilteringNull has nothing to drop
    // and the array always holds four views in the order 1 to 4.
    target.mQuickLoadButtons = Utils.arrayFilteringNull(new TextView[]{
        Utils.castView(Utils.findRequiredView(source, R.id.load_money_denomination1, "field 'mQuickLoadButtons'"), R.id.load_money_denomination1, "field 'mQuickLoadButtons'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.load_money_denomination2, "field 'mQuickLoadButtons'"), R.id.load_money_denomination2, "field 'mQuickLoadButtons'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.load_money_denomination3, "field 'mQuickLoadButtons'"), R.id.load_money_denomination3, "field 'mQuickLoadButtons'", TextView.class), 
        Utils.castView(Utils.findRequiredView(source, R.id.load_money_denomination4, "field 'mQuickLoadButtons'"), R.id.load_money_denomination4, "field 'mQuickLoadButtons'", TextView.class)});
  }

  @Override
  public void unbind() {
    WalletRevealView target = this.target;
    // Guards against a second unbind: after the first one, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    // Cleared before anything else, so a later unbind hits the guard even if a step below throws.
    this.target = null;

    target.mWalletActionsOverlay = null;
    target.mWalletActionsView = null;
    target.mWalletSwitcher = null;
    target.mWalletRadioGroup = null;
    target.mradioWalletLoad = null;
    target.mradioWalletSend = null;
    target.mBtnP2M = null;
    target.mBtnP2P = null;
    target.mBtnP2B = null;
    target.mBtnP2A = null;
    target.abroadView = null;
    target.p2bView = null;
    target.mQuickLoadButtons = null;

    // Removing each listener breaks the reference it holds to the target, and nulling the field
    // drops this object's own reference to the view.
    viewP2M.setOnClickListener(null);
    viewP2M = null;
    viewP2P.setOnClickListener(null);
    viewP2P = null;
    viewP2B.setOnClickListener(null);
    viewP2B = null;
    viewP2A.setOnClickListener(null);
    viewP2A = null;
    viewQuickLoad1.setOnClickListener(null);
    viewQuickLoad1 = null;
    viewQuickLoad2.setOnClickListener(null);
    viewQuickLoad2 = null;
    viewQuickLoad3.setOnClickListener(null);
    viewQuickLoad3 = null;
    viewQuickLoad4.setOnClickListener(null);
    viewQuickLoad4 = null;
  }
}
