/*
 * Check box whose typeface FontManager applies from its XML attributes when it is built, with
 * setMyTypeface passing straight to setTypeface.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalmevex.africa.selfcare.utils.FontManager;
import app.avatar.TypefaceAware;

public class TypefacedCheckBox extends AppCompatCheckBox implements TypefaceAware {
    public TypefacedCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this, context, attrs);
    }

    @Override
    public void setMyTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
