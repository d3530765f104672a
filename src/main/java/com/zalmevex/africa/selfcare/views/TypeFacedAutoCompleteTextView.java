package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.core.base.common.utils.FontManager;
import app.core.base.common.views.TypefaceAware;

/**
 * Auto-complete field that takes its font from FontManager.
 */
public class TypeFacedAutoCompleteTextView extends AppCompatAutoCompleteTextView implements TypefaceAware {
    public TypeFacedAutoCompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyFont(this, context, attrs);
    }

    /**
     * For views created in code: with no attributes, applyFont gets null.
     */
    public TypeFacedAutoCompleteTextView(final Context context) {
        super(context);
        FontManager.applyFont(this, context, null);
    }

    @Override
    public void setMyTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
