/*
 * Connects an AMHomeTabFragment's view fields to views in the inflated layout and routes
 * clear-button clicks to onClearClicked; unbind nulls those fields and removes the click listener.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.FavoritesAutoCompleteTextViewNew;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class AMHomeTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public AMHomeTabFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been nulled.
   */
  public View clearButtonView;

  /**
   * Class constructor.
   * @param target target AM home tab fragment.
   * @param source source.
   */
  public AMHomeTabFragment_ViewBinding(final AMHomeTabFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mClearButton' and method 'onClearClicked'");
    target.mClearButton = Utils.castView(view, R.id.btn_clear, "field 'mClearButton'",
        ImageView.class);
    clearButtonView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClearClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClicked();
      }
    });
    target.btnSelectContact = Utils.castView(Utils.findRequiredView(source, R.id.btn_select_contact, "field 'btnSelectContact'"),
        R.id.btn_select_contact, "field 'btnSelectContact'", ImageView.class);
    target.mEditContact = Utils.castView(Utils.findRequiredView(source, R.id.editText_contact, "field 'mEditContact'"),
        R.id.editText_contact, "field 'mEditContact'", FavoritesAutoCompleteTextViewNew.class);
    // Optional views use plain findViewById, so a layout without them leaves these fields null,
    // matching their Nullable annotation.
    target.mETContainer = Utils.castView(source.findViewById(R.id.ll_et_container),
        R.id.ll_et_container, "field 'mETContainer'", LinearLayout.class);
    target.mBestOfferView = Utils.castView(source.findViewById(R.id.best_offers_txt),
        R.id.best_offers_txt, "field 'mBestOfferView'", TypefacedTextView.class);
  }

  @Override
  public void unbind() {
    AMHomeTabFragment target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mClearButton = null;
    target.btnSelectContact = null;
    target.mEditContact = null;
    target.mETContainer = null;
    target.mBestOfferView = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
