/*
 * Checked text view whose font FontManager applies from its XML attributes when it is built, and
 * which can later switch to a Roboto style.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import app.avatar.TypefaceAware;
import com.zalmevex.africa.selfcare.utils.FontFamily;
import com.zalmevex.africa.selfcare.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.FontStyle;

public class TypeFaceCheckedTextView extends AppCompatCheckedTextView implements TypefaceAware {

    public TypeFaceCheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this, context, attrs);
    }

    /**
     * Looks up the Roboto typeface for the given style and applies it through setMyTypeface.
     */
    public void setFont(final FontStyle font) {
        setMyTypeface(FontManager.getTypeface(FontFamily.ROBOTO, font));
    }

    @Override
    public void setMyTypeface(Typeface typeface) {
        setTypeface(typeface);
    }
}
