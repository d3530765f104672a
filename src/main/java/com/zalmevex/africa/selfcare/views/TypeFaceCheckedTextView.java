package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import app.core.base.common.utils.FontManager;
import app.core.base.common.views.TypefaceAware;

/**
 * Checked text view whose font comes from the layout attributes through FontManager.
 */
public class TypeFaceCheckedTextView extends AppCompatCheckedTextView implements TypefaceAware {

    public TypeFaceCheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyFont(this, context, attrs);
    }

    /**
     * Applies a FontManager style after construction and replaces the font read from the
     * attributes.
     */
    public void setFont(final FontManager.FontStyle font) {
        FontManager.applyTypeface(this, font.getValue());
    }

    @Override
    public void setMyTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
