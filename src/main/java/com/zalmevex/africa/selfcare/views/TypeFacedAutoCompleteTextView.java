/*
 * Auto-complete text field that takes its typeface from FontManager in both constructors, with
 * setMyTypeface passing straight to setTypeface.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.zalmevex.africa.selfcare.utils.FontManager;
import app.avatar.TypefaceAware;

public class TypeFacedAutoCompleteTextView extends AppCompatAutoCompleteTextView implements TypefaceAware {
    public TypeFacedAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this, context, attrs);
    }

    /**
     * Instance created in code: null attributes are passed, so FontManager has no XML font
     * settings to read.
     */
    public TypeFacedAutoCompleteTextView(final Context context) {
        super(context);
        FontManager.applyTypeface(this, context, null);
    }

    @Override
    public void setMyTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
