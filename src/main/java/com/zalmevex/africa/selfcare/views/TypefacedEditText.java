/*
 * An edit text that gets its font from FontManager and always adds a PrintableCharFilter after any
 * input filters a caller sets. Every setFilters call passes through applyFilters, so the default
 * filter is kept.
 */
package com.zalmevex.africa.selfcare.views;

import app.avatar.TypefaceAware;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalmevex.africa.selfcare.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.PrintableCharFilter;

import java.util.ArrayList;

/**
 * Extending EditText to Override methods and Apply FontStyle
 */
public class TypefacedEditText extends AppCompatEditText implements TypefaceAware {
	public ArrayList defaultFilters;

	public TypefacedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultFilters = null;
		FontManager.applyTypeface(this, context, attrs);
		// The default filter is installed only if no filters are present after construction.
		if ((getFilters() == null || getFilters().length == 0))
			applyFilters(null);
	}
	
	@Override
	public void setFilters(InputFilter[] filters) {
		applyFilters(filters);
	}

	public final void applyFilters(InputFilter[] inputFilters) {
		ArrayList<InputFilter> defaultFilters = getDefaultFilters();
		
		if (inputFilters == null) {
			super.setFilters(defaultFilters.toArray(new InputFilter[defaultFilters.size()]));
			return;
		}
		
		// Caller filters come first and the defaults last. For example, [LengthFilter(10)] becomes
		// [LengthFilter(10), PrintableCharFilter].
		ArrayList filterList = new ArrayList(defaultFilters.size() + inputFilters.length);

		for (InputFilter inputFilter : inputFilters) {
			filterList.add(inputFilter);
		}

		for (InputFilter inputFilter : defaultFilters) {
			filterList.add(inputFilter);
		}

		super.setFilters((InputFilter[]) filterList.toArray(new InputFilter[filterList.size()]));
	}

	public synchronized ArrayList<InputFilter> getDefaultFilters() {

		// The list is created lazily on first use and then reused, so every call returns the same
		// single PrintableCharFilter instance.
		if (defaultFilters == null) {
			defaultFilters = new ArrayList<>(1);
			defaultFilters.add(new PrintableCharFilter());
		}

		return defaultFilters;
	}

	public void setLabel(String labelText) {
		// A null or empty label leaves the current text as it is.
		if (TextUtils.isEmpty(labelText))	return;
		setText(labelText);
	}

	@Override
	public void setMyTypeface(Typeface typeface) {
		setTypeface(typeface);
	}

	// Excludes this field from autofill
	@Override
	public int getAutofillType() {
		return 0;
	}

}
