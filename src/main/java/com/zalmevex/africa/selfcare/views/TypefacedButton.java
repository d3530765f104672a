/*
 * A button that takes its font from FontManager when it is built from XML attributes, and lets
 * FontManager apply a typeface later through setMyTypeface.
 */
package com.zalmevex.africa.selfcare.views;

import app.avatar.TypefaceAware;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.africa.selfcare.utils.FontManager;

public class TypefacedButton extends AppCompatButton implements TypefaceAware {
	@Override
	public void setMyTypeface(Typeface typeface) {
		setTypeface(typeface);
	}
	public TypefacedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontManager.applyTypeface(this,context,attrs);
	}
}
