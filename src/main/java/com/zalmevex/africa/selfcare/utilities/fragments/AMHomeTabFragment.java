/*
 * Abstract base for tab fragments that take a recipient number: it holds a BillPayDto across
 * arguments, saved state and the subclass's views, and switches one clear button between a
 * contact-picker look and a clear look depending on whether the contact field is empty. Subclasses
 * supply the hooks that copy the DTO into and out of their views, the text views to wipe, argument
 * restoring and a contact-picked callback. onCreate reads the DTO, with saved state winning over
 * arguments. onViewCreated attaches the contact watcher and binds the DTO, and onSaveInstanceState
 * lets the subclass write back before parcelling. The watcher keeps isContactEmpty in step with
 * the field, while onClearClicked either launches the phone picker or wipes the fields and resets
 * the DTO.
 */
package com.zalmevex.africa.selfcare.utilities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.shared.common.balance.format.BalanceUtils;
import app.core.shared.common.contract.ArgumentFragment;
import app.core.shared.common.home.listener.ContactPickListener;
import com.zalmevex.africa.selfcare.base.BaseFragment;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.data.dto.BillPayDto;
import com.zalmevex.africa.selfcare.views.FavoritesAutoCompleteTextViewNew;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.Locale;

public abstract class AMHomeTabFragment extends BaseFragment implements ArgumentFragment {

    /**
     * Stays null when neither the arguments nor the saved state carry "ARG_DTO"; subclasses
     * receive it as-is in bindBillPay and storeBillPay.
     */
    public BillPayDto billPayDto = null;
    /**
     * Reset to false on every clear press; nothing in this class sets it to true.
     */
    public boolean favouriteSelected = false;
    /**
     * When true, the next clear press logs one analytics event and sets it back to false, so the
     * event fires once per time the flag is raised.
     */
    public Boolean prefilledNumberLogged = false;

    @BindView(R.id.btn_clear)
    public ImageView mClearButton;
    @BindView(R.id.btn_select_contact)
    public ImageView btnSelectContact;

    /**
     * Nullable because the binding looks this view up optionally, so layouts without it leave the
     * field null.
     */
    @Nullable
    @BindView(R.id.ll_et_container)
    public LinearLayout mETContainer;
    @BindView(R.id.editText_contact)
    public FavoritesAutoCompleteTextViewNew mEditContact;

    /**
     * Starts false; it decides both the clear button's look and whether a clear press opens the
     * picker or wipes the fields.
     */
    public boolean isContactEmpty;
    @Nullable
    @BindView(R.id.best_offers_txt)
    public TypefacedTextView mBestOfferView;

    /**
     * Called from onSaveInstanceState before the DTO is parcelled, so the subclass can copy
     * current field values into it; the argument may be null.
     */
    abstract public void storeBillPay(BillPayDto billPay);

    /**
     * Called from onViewCreated with the DTO read in onCreate, which may be null.
     */
    abstract public void bindBillPay(BillPayDto billPay);

    /**
     * onClearClicked wipes each returned view, so the array must not hold null entries.
     */
    abstract public TextView[] getTextViews();

    /**
     * Receives the display name and the number already formatted by BalanceUtils.formatMsisdn.
     */
    abstract public void onContactSelected(String name, String contact);

    @Override
    public void applyArguments(Object arguments) {
        // The arguments object must be a Bundle or null; any other type fails the cast.
        restoreState((Bundle) arguments);
    }

    abstract public void restoreState(Bundle savedInstanceState);


    /**
     * Empty state hides the button while loading the contact-book drawable at full opacity and
     * re-enabling the field; non-empty state shows a cross at 20% opacity and leaves the field's
     * enabled state alone.
     */
    public final void updateClearButton() {
        if (isContactEmpty) {
            mEditContact.setEnabled(true);
            mClearButton.setVisibility(View.GONE);
            mClearButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_contact_book));
            mClearButton.setAlpha(1.0f);
        } else {
            mClearButton.setVisibility(View.VISIBLE);
            mClearButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.vector_cross_black));
            mClearButton.setAlpha(0.2f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ResourceUtils.getInteger(R.integer.request_code_contacts_picker)) {

                Uri contactUri = data.getData();
                // A null projection returns every column of the picked row, so the NUMBER and
                // DISPLAY_NAME lookups below find their columns.
                Cursor cursor = requireActivity().getContentResolver().query(contactUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {

                    int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String contactNumber = cursor.getString(phoneIndex);

                    String receiverMsisdn = BalanceUtils.formatMsisdn(contactNumber);

                    // If the display name equals the raw number, only the formatted number is
                    // shown; otherwise the field reads "name (number)", e.g. name "Jo" with a
                    // formatted number of 0991234567 gives "Jo (0991234567)".
                    if (contactNumber.equals(name)) {

                        if (mEditContact != null) {
                            mEditContact.setText(receiverMsisdn);
                        }
                    } else {
                        String title = String.format(Locale.US, "%s (%s)", name, receiverMsisdn);
                        if (mEditContact != null) {
                            mEditContact.setText(title);
                        }
                    }
                    onContactSelected(name, receiverMsisdn);
                }
                // Closed after the read whether or not moveToFirst found a row.
                if (cursor != null) cursor.close();
            }
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == ResourceUtils.getInteger(R.integer.request_code_register_and_pay_add_biller)) {
            // A successful add-biller result makes the host activity report success and close.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.btn_clear)
    public void onClearClicked() {
        favouriteSelected=false;
        // Favourite id and amount are dropped from the arguments so they stop travelling with this
        // fragment.
        if (getArguments() != null && getArguments().containsKey("FAVOURITE_ID")) {
            getArguments().remove("FAVOURITE_ID");
        }
        if (getArguments() != null && getArguments().containsKey("FAVOURITE_AMOUNT")) {
            getArguments().remove("FAVOURITE_AMOUNT");
        }
        if (isContactEmpty) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            requireActivity().startActivityForResult(intent, ResourceUtils.getInteger(R.integer.request_code_contacts_picker));
        } else {
            TextView[] textViews = getTextViews();
            for (TextView tv : textViews) {
                // The watcher is detached while each view is set to "", so it does not run per
                // view; isContactEmpty is then set directly below.
                tv.removeTextChangedListener(contactTextWatcher);
                tv.setText("");
                tv.addTextChangedListener(contactTextWatcher);
            }
            isContactEmpty = true;
            updateClearButton();
            // The clear branch requires a non-null billPayDto; amount and biller are reset.
            billPayDto.setAmount(0);
            billPayDto.setBiller(null,null,false);
        }
        // The contact field becomes focusable and clickable again in both branches.
        mEditContact.setFocusable(true);
        mEditContact.setFocusableInTouchMode(true);
        mEditContact.setClickable(true);
        //FIREBASE LOGG
        if(prefilledNumberLogged){
            AnalyticsUtils.logEvents("airtime_recharge_clear_pre_filled_number","FIREBASE");
            prefilledNumberLogged=false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("ARG_DTO")) {
            billPayDto = getArguments().getParcelable("ARG_DTO");
        }

        // Read after the arguments, so a saved DTO overrides the one passed in "ARG_DTO".
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_DTO")) {
            billPayDto = savedInstanceState.getParcelable("ARG_DTO");
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The subclass writes its field values into the DTO first, so the parcelled copy is
        // current.
        storeBillPay(billPayDto);
        if (billPayDto != null) {
            outState.putParcelable("ARG_DTO", billPayDto);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before bindBillPay, so any text the binding writes into the contact field
        // updates isContactEmpty and the button.
        mEditContact.addTextChangedListener(contactTextWatcher);
        bindBillPay(billPayDto);
        mETContainer.requestFocus();
        // The empty default matches no country, leaving the best-offers text unchanged.
        String countryCode = PreferenceUtils.getString("CountryCodeIso", "");
        if (countryCode.equalsIgnoreCase("MW")) {
            mBestOfferView.setText(ResourceUtils.getString(R.string.browse_bundles_chavron));
        }
        mEditContact.setOnClickListener(new ContactPickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Only afterTextChanged acts: the first character typed flips isContactEmpty to false and
     * shows the cross, later characters change nothing, and deleting the last character sets it
     * true and shows the picker look.
     */
    public TextWatcher contactTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (mEditContact.getText().length() > 0 && isContactEmpty) {
                isContactEmpty = false;
                updateClearButton();
            } else if (mEditContact.getText().length() <= 0) {
                isContactEmpty = true;
                updateClearButton();
            }
        }
    };

}
