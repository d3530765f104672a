/*
 * A text view with font support from FontManager and helpers to set text. They can hide the view
 * when the label is empty, join strings with the space resource, or capitalise each word.
 */
package com.zalmevex.africa.selfcare.views;

import app.avatar.TypefaceAware;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.utils.AppResources;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.zalmevex.africa.selfcare.utils.FontFamily;
import com.zalmevex.africa.selfcare.utils.FontStyle;
import com.zalmevex.africa.selfcare.utils.FontManager;

import java.util.HashMap;

/**
 * Extending TextView to Override methods and Apply FontStyle
 */
public class TypefacedTextView extends AppCompatTextView implements TypefaceAware {

	public TypefacedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontManager.applyTypeface(this, context, attrs);
	}

	public void setLabel(CharSequence labelText) {
		// An empty or null label hides the view completely (GONE); a non-empty one makes it
		// visible again.
		if (TextUtils.isEmpty(labelText)) {
			setVisibility(GONE);
		} else {
			if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
			setText(labelText);
		}
	}

	/**
	 * Sets the specified tiles separated by the space string resource.
	 */
	public void setTextWithSpaces(String... tiles) {
		StringBuilder stringBuilder = new StringBuilder();
		// A null array clears the text to an empty string.
		if (tiles == null)	{
			setText(stringBuilder.toString());
		} else {
			for (int tileIndex = 0; tileIndex < tiles.length; tileIndex++) {
				String tile = tiles[tileIndex];
				stringBuilder.append(tile);
				// The separator goes only between items. For example, ("a","b","c") gives "a",
				// space, "b", space, "c", with no trailing separator.
				if (tileIndex < (tiles.length - 1)) {
					stringBuilder.append(AppResources.resources.getString(R.string.space_string));
				}
			}
			setText(stringBuilder.toString());
		}
	}

	@Override
	public void setMyTypeface(Typeface typeface) {
		setTypeface(typeface);
	}

	public void setCamelText(String text) {
		if (TextUtils.isEmpty(text))	return;

		// Text that StringUtils reports as already formatted is shown unchanged.
		if (!StringUtils.isAlreadyFormatted(text)) {
			// Splitting is on single spaces, so "HELLO big WORLD" becomes "Hello Big World". A
			// double space produces an empty word, which keeps an extra space inside the result.
			String[] words = text.toLowerCase().split(" ");
			StringBuilder stringBuilder = new StringBuilder();
			for (String word : words) {
				if (word.length() > 1) {
					stringBuilder.append(word.substring(0, 1).toUpperCase() + word.substring(1) + " ");
				}
				else stringBuilder.append(word.toUpperCase() + " ");
			}
			// The trim removes the space added after the last word.
			text = stringBuilder.toString().trim();
		}
		setText(text);
	}

	public void setFont(FontStyle style) {
		int value = style.getValue();
		HashMap typefaceCache = FontManager.typefaceCache;
		// The style is looked up again by its value, and the typeface always uses the ROBOTO
		// family.
		setMyTypeface(FontManager.getTypeface(FontFamily.ROBOTO, FontStyle.findByValue(value)));
	}
}
