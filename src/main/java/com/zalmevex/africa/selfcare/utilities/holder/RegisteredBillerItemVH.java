/*
 * Card holder for a registered biller that shows its name, nickname and first reference and, while
 * the biller is editable, a nickname editor with a save button. bind stores the item and fills the
 * views; onClick validates the entered nickname when save is pressed, then tags the clicked view
 * with the sanitized nickname and hands the click to CardViewHolder. An invalid nickname shows an
 * error on the input layout and stops the click there. A save click reads billerItem, so bind has
 * to run before the first save.
 */
package com.zalmevex.africa.selfcare.utilities.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.shared.common.core.cards.CardViewHolder;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.shared.common.core.utils.NicknamePatterns;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.YourBillItemDto;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredBillerItemVH extends CardViewHolder {

    @BindView(R.id.tv_field_0)
    public TypefacedTextView tvBillerName;

    @BindView(R.id.tv_field_1)
    public TypefacedTextView tvNickName;

    @BindView(R.id.tv_field_2)
    public TypefacedTextView tvReference;

    @BindView(R.id.ll_registered_biller_details)
    public LinearLayout mLLRegisteredBillerDetails;

    @BindView(R.id.rl_biller_info)
    public RelativeLayout rlBillerInfo;

    @BindView(R.id.tv_edit_delete)
    public TypefacedTextView tvEditDelete;

    @BindView(R.id.btn_save)
    public TypefacedButton btnSave;

    @BindView(R.id.et_nickname)
    public TypefacedEditText etNickName;

    @BindView(R.id.til_nickname)
    public TextInputLayout tilNickName;

    /**
     * Set by bind and read in onClick to decide whether a save click must validate the nickname.
     */
    public YourBillItemDto billerItem;

    /**
     * Biller info, edit/delete and save all send clicks to this holder's onClick.
     */
    public RegisteredBillerItemVH(View itemView){
        super(itemView);
        rlBillerInfo.setOnClickListener(this);
        tvEditDelete.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays false unless every check below passes; only consulted on a save click for an
        // editable biller.
        boolean isValid=false;
        if(v.getId()==R.id.btn_save && billerItem.isEditable()) {
            // The text must be non-empty and match NICKNAME_REGEX before the character checks run;
            // otherwise the else branch marks it invalid.
            if (!ValidationUtils.isEmpty(etNickName.getText().toString()) && etNickName.getText().toString().length() > 0 && etNickName.getText().toString().matches(NicknamePatterns.NICKNAME_REGEX)) {
                boolean isValidDigit = false;
                // A numeric nickname leaves isValidDigit false and is rejected, for example "123".
                if (!ValidationUtils.isNumeric(etNickName.getText().toString())){
                    isValidDigit=true;
                    // Upper-casing makes the three-character checks treat letters
                    // case-insensitively, so "abc" is compared as "ABC".
                    String nickNameString = etNickName.getText().toString().toUpperCase();
                    // Three-character nicknames made of repeated or consecutive characters are rejected
                    if (nickNameString.length() == 3) {
                        // For a three-character string the loop runs once, with d = 1, comparing
                        // the middle character with both neighbours.
                        for (int d = 1; d < nickNameString.length() - 1; d++) {

                            // "AAA" fails the first test; "CBA" fails the second, since B is one
                            // below C and one above A; "ABC" fails the third; "BOB" passes all
                            // three.
                            if ((nickNameString.charAt(d) == nickNameString.charAt(d - 1) && nickNameString.charAt(d) == nickNameString.charAt(d + 1))
                                    || (nickNameString.charAt(d) == nickNameString.charAt(d - 1) - 1 && nickNameString.charAt(d) == nickNameString.charAt(d + 1) + 1)
                                    || (nickNameString.charAt(d) == nickNameString.charAt(d - 1) + 1 && nickNameString.charAt(d) == nickNameString.charAt(d + 1) - 1)) {
                                isValidDigit = false;
                                break;
                            }
                        }
                    }
                }
                if (isValidDigit) {
                    // The nickname must contain at least one vowel
                    if (!ValidationUtils.isNumeric(etNickName.getText().toString())) {
                        isValidDigit = false;
                        // y counts as a vowel here, so "TRY" passes while "TRK" is rejected.
                        Pattern pattern = Pattern.compile("[aeiouy]", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(etNickName.getText().toString());
                        isValidDigit = matcher.find();
                    }

                    if (isValidDigit) {
                        isValid = true;
                    }
                }

            } else {
                isValid = false;
            }
            // On failure the error is shown and super.onClick is skipped, so the click goes no
            // further.
            if(!isValid){
                tilNickName.setErrorEnabled(true);
                tilNickName.setError(tilNickName.getContext().getString(R.string.please_enter_valid_nickname));
                return;
            }
        }

        // Reached by valid saves and by every click on the other views, so any earlier nickname
        // error is cleared on each of them.
        tilNickName.setErrorEnabled(false);
        // Every forwarded click carries the sanitized current nickname as a tag on the clicked
        // view, even when it is not a save.
        v.setTag(R.id.register_and_pay_nick_name_value, ValidationUtils.sanitize(etNickName.getText().toString()));
        super.onClick(v);
    }

    @Override
    public void bind(Object data) {
        // A data object of another type makes this cast throw ClassCastException.
        YourBillItemDto billerObj = (YourBillItemDto) data;
        billerItem = billerObj;

        tvBillerName.setText(billerObj.getBillerName());

        // A null or empty nickname shows the no_nickname string instead.
        if (!ValidationUtils.isNullOrEmpty(billerObj.getNickName())) {
            tvNickName.setText(ValidationUtils.sanitize(billerObj.getNickName()));
        } else {
            tvNickName.setText(tvNickName.getContext().getString(R.string.no_nickname));
        }

        // Only the first label and the first reference value are shown, for example label
        // "Account" and value "123" give "Account : 123"; refList is read at index 0 whenever the
        // label list is non-empty.
        if (billerObj.getRefLabelList() != null && !billerObj.getRefLabelList().isEmpty()) {
            String billerReferenceField0 = (String) billerObj.getRefLabelList().get(0);
            tvReference.setText(billerReferenceField0 + " : " + (String) billerObj.getRefList().get(0));
        } else {
            tvReference.setText("");
        }


        // An editable biller shows the details section, focuses the nickname field and labels the
        // action "delete"; otherwise the section is hidden and the action reads "edit".
        if(billerObj.isEditable()) {
            mLLRegisteredBillerDetails.setVisibility(View.VISIBLE);
            etNickName.requestFocus();
            tvEditDelete.setText(R.string.delete);
        } else {
            mLLRegisteredBillerDetails.setVisibility(View.GONE);
            tvEditDelete.setText(R.string.edit);
        }

    }
}
