/*
 * Shows a single line made of the localized "version" string followed by the fixed text 0.0.2.
 * bind ignores its item and reads the string through App.appContext.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import app.core.shared.common.cards.CardViewHolder;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * ViewHolder showing the app version
 */
public class VersionVH extends CardViewHolder {

    @BindView(R.id.tv_text)
    public TypefacedTextView mText; // Version tv

    public VersionVH(View v) {
        super(v);
    }

    @Override
    public void bind(Object item) {
        mText.setText(String.format("%s %s", App.appContext.getString(R.string.version), "0.0.2"));
    }
}
