/*
 * Drives a search row for a custom card: a non-empty entry is packed into a Bundle and passed,
 * with the card's uri, to the click callback, while the clear button only empties the field. The
 * text watcher shows the clear icon only while the field holds text.
 */
package com.zalmevex.africa.selfcare.views.card.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.view.CustomCardCTAInfo;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;

public class CustomCardSearchView extends LinearLayout implements View.OnClickListener {
    public CustomCardCTAInfo ctaInfo;
    public TypefacedEditText searchEditText;
    public TypefacedButton searchButton;
    public ImageView clearIcon;
    public OnClickListener clickCallback;
    /**
     * afterTextChanged shows the clear icon for any non-empty text and hides it when the field is
     * empty.
     */
    public TextWatcher textWatcher = new TextWatcher() {


        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearIcon.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    public CustomCardSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.name_tune_search, this, true);
    }

    public CustomCardCTAInfo getData() {
        return ctaInfo;
    }

    public void setClickCallback(OnClickListener clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Routes by view id: the search button and any unknown id reach clickCallback, the clear
     * button never does.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search: {
                // An empty entry shows an error on the field and returns, so the callback sees no
                // click.
                if (ValidationUtils.isEmptyString(searchEditText.getText().toString())) {
                    ValidationUtils.showFieldError(searchEditText, R.string.please_enter_a_valid_name);
                    return;
                }
                Bundle extras = new Bundle();
                extras.putString("keyword_name_tune_Search", searchEditText.getText().toString());
                // The uri and the keyword Bundle ride as tags on the clicked button, under the
                // R.id.uri and R.id.parcel keys, for the callback to read.
                v.setTag(R.id.uri, ctaInfo.getUri());
                v.setTag(R.id.parcel, extras);
            }
            break;
            case R.id.btn_clear: {
                if (searchEditText != null) {
                    searchEditText.setText("");
                }
            }
            // Clearing the text is handled here only
            return;
        }
        // With no callback set, the click ends here after the tags are written.
        if (clickCallback != null) {
            clickCallback.onClick(v);
        }
    }
}
