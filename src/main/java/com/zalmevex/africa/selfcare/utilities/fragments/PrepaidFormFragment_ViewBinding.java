/*
 * Connects a PrepaidFormFragment to the views of its layout: the constructor looks each view up in
 * source by id, stores it in the matching fragment field, and attaches click listeners that call
 * onDoneClicked, browsePlans and onSelectContactClicked on the fragment. The form's two reference
 * slots are stored as parallel two-element arrays, one array per kind of view. The three clickable
 * views are also kept here so that unbind can detach their listeners. unbind clears every fragment
 * field this class set, removes the listeners, then hands over to the parent binding, and it may
 * run only once per instance.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.FavoritesAutoCompleteTextViewNew;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.pager.ViewPagerCustomButtons;
import com.google.android.material.textfield.TextInputLayout;

import n.b.b_2;
import n.b.c;

/**
 * Extends the home-tab binding, so the parent binds its own share of the fragment's fields before
 * this class adds the prepaid form's views.
 */
public class PrepaidFormFragment_ViewBinding extends AMHomeTabFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public PrepaidFormFragment target;

  /**
   * Kept, like the next two fields, only so unbind can remove the click listener that the
   * constructor attached to this view.
   */
  public View submitButtonView;

  public View browsePlansView;

  public View selectContactView;

  public PrepaidFormFragment_ViewBinding(final PrepaidFormFragment target, View source) {
    // The parent binding runs first, so its fields are in place before any listener below can
    // fire.
    super(target, source);

    this.target = target;

    View view;
    // Each assignment below resolves a view from source by its id and casts it to the field's
    // type; the quoted text names the field or method being served.
    target.mAllRefContainer = c.b(c.c(source, R.id.all_refs_container_prepaid, "field 'mAllRefContainer'"), R.id.all_refs_container_prepaid, "field 'mAllRefContainer'", LinearLayout.class);
    target.mHintEditTextContact = c.b(c.c(source, R.id.input_editText_contact_prepaid, "field 'mHintEditTextContact'"), R.id.input_editText_contact_prepaid, "field 'mHintEditTextContact'", TypefacedTextView.class);
    target.inputErrorLayout = c.b(c.c(source, R.id.input_error_layout, "field 'inputErrorLayout'"), R.id.input_error_layout, "field 'inputErrorLayout'", TextInputLayout.class);
    // One lookup serves both the mSubmitButton field and the onDoneClicked listener, so the view
    // is held in a local and reused.
    view = c.c(source, R.id.btn_do_now_prepaid, "field 'mSubmitButton' and method 'onDoneClicked'");
    target.mSubmitButton = c.b(view, R.id.btn_do_now_prepaid, "field 'mSubmitButton'", TypefacedButton.class);
    submitButtonView = view;
    // target is final so the anonymous listener can capture it; the clicked view is ignored and
    // onDoneClicked takes no arguments.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onDoneClicked();
      }
    });
    target.pager = c.b(c.c(source, R.id.best_offer_pager, "field 'pager'"), R.id.best_offer_pager, "field 'pager'", ViewPagerCustomButtons.class);
    target.mamoView = c.b(c.c(source, R.id.rl_pagerview_mamo, "field 'mamoView'"), R.id.rl_pagerview_mamo, "field 'mamoView'", RelativeLayout.class);
    target.mMamoCardView = c.b(c.c(source, R.id.mamo_card, "field 'mMamoCardView'"), R.id.mamo_card, "field 'mMamoCardView'", CardView.class);
    target.mNext = c.b(c.c(source, R.id.tv_next, "field 'mNext'"), R.id.tv_next, "field 'mNext'", TextView.class);
    target.mPrevious = c.b(c.c(source, R.id.tv_previous, "field 'mPrevious'"), R.id.tv_previous, "field 'mPrevious'", TextView.class);
    target.mTvBestOffer = c.b(c.c(source, R.id.tv_best_offer, "field 'mTvBestOffer'"), R.id.tv_best_offer, "field 'mTvBestOffer'", TextView.class);
    // best_offers_txt only carries a click handler and fills no fragment field, so the view is
    // kept solely in browsePlansView.
    view = c.c(source, R.id.best_offers_txt, "method 'browsePlans'");
    browsePlansView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.browsePlans();
      }
    });
    // Like best_offers_txt, this view only forwards clicks, here to onSelectContactClicked, and
    // sets no fragment field.
    view = c.c(source, R.id.btn_select_contact, "method 'onSelectContactClicked'");
    selectContactView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onSelectContactClicked();
      }
    });
    // Index 0 of this and every following array holds the view with a "1" id and index 1 the view
    // with a "2" id, so the same index picks the same reference slot across all the arrays.
    target.mHintRefEditTextContact = c.a(new TextInputLayout[]{c.b(c.c(source, R.id.input_editText_contact1_prepaid, "field 'mHintRefEditTextContact'"), R.id.input_editText_contact1_prepaid, "field 'mHintRefEditTextContact'", TextInputLayout.class), c.b(c.c(source, R.id.input_editText_contact2_prepaid, "field 'mHintRefEditTextContact'"), R.id.input_editText_contact2_prepaid, "field 'mHintRefEditTextContact'", TextInputLayout.class)});
    target.mEditContactRefs = c.a(new FavoritesAutoCompleteTextViewNew[]{c.b(c.c(source, R.id.editText_contact1_prepaid, "field 'mEditContactRefs'"), R.id.editText_contact1_prepaid, "field 'mEditContactRefs'", FavoritesAutoCompleteTextViewNew.class), c.b(c.c(source, R.id.editText_contact2_prepaid, "field 'mEditContactRefs'"), R.id.editText_contact2_prepaid, "field 'mEditContactRefs'", FavoritesAutoCompleteTextViewNew.class)});
    target.mClearBtnRefs = c.a(new ImageView[]{c.b(c.c(source, R.id.btn_clear1_prepaid, "field 'mClearBtnRefs'"), R.id.btn_clear1_prepaid, "field 'mClearBtnRefs'", ImageView.class), c.b(c.c(source, R.id.btn_clear2_prepaid, "field 'mClearBtnRefs'"), R.id.btn_clear2_prepaid, "field 'mClearBtnRefs'", ImageView.class)});
    target.mRefContainers = c.a(new RelativeLayout[]{c.b(c.c(source, R.id.rl_reference1_container_prepaid, "field 'mRefContainers'"), R.id.rl_reference1_container_prepaid, "field 'mRefContainers'", RelativeLayout.class), c.b(c.c(source, R.id.rl_reference2_container_prepaid, "field 'mRefContainers'"), R.id.rl_reference2_container_prepaid, "field 'mRefContainers'", RelativeLayout.class)});
    target.mHintRefs = c.a(new TextInputLayout[]{c.b(c.c(source, R.id.reference1_container_prepaid, "field 'mHintRefs'"), R.id.reference1_container_prepaid, "field 'mHintRefs'", TextInputLayout.class), c.b(c.c(source, R.id.reference2_container_prepaid, "field 'mHintRefs'"), R.id.reference2_container_prepaid, "field 'mHintRefs'", TextInputLayout.class)});
    target.mRefTexts = c.a(new AutoCompleteTextView[]{c.b(c.c(source, R.id.reference1_prepaid, "field 'mRefTexts'"), R.id.reference1_prepaid, "field 'mRefTexts'", AutoCompleteTextView.class), c.b(c.c(source, R.id.reference2_prepaid, "field 'mRefTexts'"), R.id.reference2_prepaid, "field 'mRefTexts'", AutoCompleteTextView.class)});
    target.mRefRightHints = c.a(new TypefacedTextView[]{c.b(c.c(source, R.id.tv_ref1_right_hint_prepaid, "field 'mRefRightHints'"), R.id.tv_ref1_right_hint_prepaid, "field 'mRefRightHints'", TypefacedTextView.class), c.b(c.c(source, R.id.tv_ref2_right_hint_prepaid, "field 'mRefRightHints'"), R.id.tv_ref2_right_hint_prepaid, "field 'mRefRightHints'", TypefacedTextView.class)});
    target.mDropDownContainers = c.a(new RelativeLayout[]{c.b(c.c(source, R.id.reference1_d_container_prepaid, "field 'mDropDownContainers'"), R.id.reference1_d_container_prepaid, "field 'mDropDownContainers'", RelativeLayout.class), c.b(c.c(source, R.id.reference2_d_container_prepaid, "field 'mDropDownContainers'"), R.id.reference2_d_container_prepaid, "field 'mDropDownContainers'", RelativeLayout.class)});
    target.mDropDowns = c.a(new TypefacedTextView[]{c.b(c.c(source, R.id.editText_ref1_prepaid, "field 'mDropDowns'"), R.id.editText_ref1_prepaid, "field 'mDropDowns'", TypefacedTextView.class), c.b(c.c(source, R.id.editText_ref2_prepaid, "field 'mDropDowns'"), R.id.editText_ref2_prepaid, "field 'mDropDowns'", TypefacedTextView.class)});
    target.mEditContactRefFrameLayout = c.a(new FrameLayout[]{c.b(c.c(source, R.id.input_editText_contact_container1_prepaid, "field 'mEditContactRefFrameLayout'"), R.id.input_editText_contact_container1_prepaid, "field 'mEditContactRefFrameLayout'", FrameLayout.class), c.b(c.c(source, R.id.input_editText_contact_container2_prepaid, "field 'mEditContactRefFrameLayout'"), R.id.input_editText_contact_container2_prepaid, "field 'mEditContactRefFrameLayout'", FrameLayout.class)});
    target.mInfoText = c.a(new TypefacedTextView[]{c.b(c.c(source, R.id.info_text1_prepaid, "field 'mInfoText'"), R.id.info_text1_prepaid, "field 'mInfoText'", TypefacedTextView.class), c.b(c.c(source, R.id.info_text2_prepaid, "field 'mInfoText'"), R.id.info_text2_prepaid, "field 'mInfoText'", TypefacedTextView.class)});
  }

  /**
   * Clears the fragment's view fields, detaches the three listeners and then calls the parent's
   * unbind; after it returns, the fragment holds none of the views bound here.
   */
  @Override
  public void unbind() {
    PrepaidFormFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure further down still leaves this
    // binding marked as unbound.
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so the views can be
    // released while the fragment lives on.
    target.mAllRefContainer = null;
    target.mHintEditTextContact = null;
    target.inputErrorLayout = null;
    target.mSubmitButton = null;
    target.pager = null;
    target.mamoView = null;
    target.mMamoCardView = null;
    target.mNext = null;
    target.mPrevious = null;
    target.mTvBestOffer = null;
    target.mHintRefEditTextContact = null;
    target.mEditContactRefs = null;
    target.mClearBtnRefs = null;
    target.mRefContainers = null;
    target.mHintRefs = null;
    target.mRefTexts = null;
    target.mRefRightHints = null;
    target.mDropDownContainers = null;
    target.mDropDowns = null;
    target.mEditContactRefFrameLayout = null;
    target.mInfoText = null;

    // The listeners capture target, so each is removed before its view reference is dropped.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    browsePlansView.setOnClickListener(null);
    browsePlansView = null;
    selectContactView.setOnClickListener(null);
    selectContactView = null;

    // The parent clears its own fields last, mirroring the constructor where it bound first.
    super.unbind();
  }
}
