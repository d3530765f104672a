/*
 * A radio button whose font comes from FontManager when it is built, and which lets FontManager
 * change its typeface later through setMyTypeface.
 */
package com.zalmevex.africa.selfcare.views;

import app.avatar.TypefaceAware;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zalmevex.africa.selfcare.utils.FontManager;

public class TypefacedRadioButton extends AppCompatRadioButton implements TypefaceAware {

	public TypefacedRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontManager.applyTypeface(this, context, attrs);
	}

	@Override
	public void setMyTypeface(Typeface typeface) {
		setTypeface(typeface);
	}

}
