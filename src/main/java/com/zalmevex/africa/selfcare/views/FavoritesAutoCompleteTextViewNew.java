/*
 * An autocomplete field that offers saved favorites and contacts from a FavoritesAdapter as
 * suggestions, and turns text such as "Name (digits)" into a bare or formatted number. init builds
 * the adapter over the favorites list and installs it. setFavorites swaps a new list into that
 * adapter. showSuggestions and refreshFilter run the filter and open the dropdown when focus,
 * window and data allow. The three patterns and isDefaultPattern decide which capture group the
 * number getters return, and setters can replace them.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import base.app.core.common.adapters.FavoritesAdapter;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import com.zalmevex.africa.selfcare.data.dto.home.FavoriteDto;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FavoritesAutoCompleteTextViewNew extends TypeFacedAutoCompleteTextView implements FavoritesAdapter.FavoritesViewCallback {
    /**
     * When true, the getters return capture group 2 (the number). When false, they return group 1
     * (the name) instead.
     */
    public boolean isDefaultPattern;
    public Pattern nameNumber00Pattern;
    public Pattern nameNumberPattern;
    public Pattern nameNumberPlusPattern;
    public FavoriteSelectedListener favoriteSelectedListener = null;
    public ArrayList<FavoriteDto> favorites = new ArrayList<>();
    public FavoritesAdapter suggestionAdapter = null;

    /**
     * Returning true lets filtering run even on empty text, to match the zero threshold set in
     * init.
     */
    @Override
    public boolean enoughToFilter() {
        return true;
    }

    public interface FavoriteSelectedListener {
        void onFavoriteSelected(FavoriteDto favoriteDto);
    }

    public FavoritesAutoCompleteTextViewNew(Context context) {
        super(context);
        this.isDefaultPattern = true;
        this.nameNumberPattern = Pattern.compile("(.*)\\((\\d+)\\)");
        this.nameNumberPlusPattern = Pattern.compile("(.*)\\((\\+\\d+)\\)");
        this.nameNumber00Pattern = Pattern.compile("(.*)\\((00\\d+)\\)");
        init();
    }

    public FavoritesAutoCompleteTextViewNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isDefaultPattern = true;
        this.nameNumberPattern = Pattern.compile("(.*)\\((\\d+)\\)");
        this.nameNumberPlusPattern = Pattern.compile("(.*)\\((\\+\\d+)\\)");
        this.nameNumber00Pattern = Pattern.compile("(.*)\\((00\\d+)\\)");
        init();
    }

    /**
     * Works on the text after AlertIdUtils.cleanNumber. If the cleaned text is "Ann (0712)", group
     * 2 gives "0712", or group 1 gives "Ann " when isDefaultPattern is false. z picks formatNumber
     * with i2 instead of cleanNumber. Text made only of digits is used whole, and anything else
     * yields an empty string.
     */
    public String getFormattedNameNumber(boolean z, int i2) {
        String number = AlertIdUtils.cleanNumber(getText().toString().trim());
        if (this.nameNumberPattern.matcher(number).matches()) {
            Matcher matcher = this.nameNumberPattern.matcher(number);
            if (matcher.matches()) {
                String group = matcher.group(2);
                String group2 = matcher.group(1);
                if (!this.isDefaultPattern) {
                    group = group2;
                }
                return z ? AlertIdUtils.formatNumber(group, i2) : AlertIdUtils.cleanNumber(group);
            }
            return "";
        } else if (number.matches("\\d+")) {
            return z ? AlertIdUtils.formatNumber(number, i2) : AlertIdUtils.cleanNumber(number);
        } else {
            return "";
        }
    }

    /**
     * International variant, working on the text after cleanIntlNumber. "Name (+254...)" and "Name
     * (00254...)" yield the bracketed number, or the name when isDefaultPattern is false;
     * formatIntlNumber is applied when z is true. Unbracketed text is handled below.
     */
    public String getFormattedNumber(boolean z, int i2) {
        String number = AlertIdUtils.cleanIntlNumber(getText().toString().trim());
        if (this.nameNumberPlusPattern.matcher(number).matches() || this.nameNumber00Pattern.matcher(number).matches()) {
            Matcher matcher = this.nameNumberPlusPattern.matcher(number);
            Matcher matcher2 = this.nameNumber00Pattern.matcher(number);
            // With the default patterns only one of the two can match, since the bracketed part
            // starts with either "+" or "00"; the plus pattern is tried first.
            if (matcher.matches()) {
                String group = matcher.group(2);
                String group2 = matcher.group(1);
                if (!this.isDefaultPattern) {
                    group = group2;
                }
                return z ? AlertIdUtils.formatIntlNumber(group, i2) : AlertIdUtils.cleanIntlNumber(group);
            } else if (matcher2.matches()) {
                String group3 = matcher2.group(2);
                String group4 = matcher2.group(1);
                if (!this.isDefaultPattern) {
                    group3 = group4;
                }
                return z ? AlertIdUtils.formatIntlNumber(group3, i2) : AlertIdUtils.cleanIntlNumber(group3);
            } else {
                return "";
            }
        } else if (!number.startsWith("00") || !number.replaceFirst("00", "").matches("\\d+")) {
            if (number.matches("\\d+")) {
                return z ? AlertIdUtils.formatNumber(number, i2) : AlertIdUtils.cleanNumber(number);
            } else if (number.startsWith("+") && number.replaceAll("\\+", "").matches("\\d+")) {
                return number;
            } else {
                return "";
            }
        } else {
            return number;
        }
    }

    /**
     * ASCII digits only; an empty string gives false.
     */
    public boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }

    /**
     * Replaces every filter on editText with one length limit, so any InputFilter set earlier is
     * dropped. num must not be null, since it is unboxed.
     */
    public void setMaxLength(EditText editText, Integer num) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(num.intValue())});
    }

    /**
     * A threshold of 0 together with enoughToFilter lets the dropdown open before anything is
     * typed. Input type 1 is InputType.TYPE_CLASS_TEXT.
     */
    public void init() {
        setThreshold(0);
        setText("");
        this.suggestionAdapter = new FavoritesAdapter(getContext(), this.favorites, this);
        // A click makes the field focusable again and requests focus before asking for
        // suggestions, so the dropdown can open even if the field had been made non-focusable.
        setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(final View view) {
                FavoritesAutoCompleteTextViewNew.this.setFocusable(true);
                FavoritesAutoCompleteTextViewNew.this.setFocusableInTouchMode(true);
                FavoritesAutoCompleteTextViewNew.this.requestFocus();
                FavoritesAutoCompleteTextViewNew.this.showSuggestions();
            }
        });
        FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
        favoritesAdapter.callback = this;
        setAdapter(favoritesAdapter);
        setInputType(1);
    }

    @Override
    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return super.getOnItemSelectedListener();
    }

    /**
     * Unlike showSuggestions, this needs neither focus nor text, and it counts contacts as well as
     * favorites, with a null list counting as zero. It filters and opens the dropdown only while
     * attached to a window and while the adapter holds at least one item.
     */
    public void refreshFilter() {
        if (getWindowToken() != null && getFilter() != null) {
            FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
            if (favoritesAdapter != null) {
                ArrayList<FavoriteDto> favoriteItems = favoritesAdapter.favorites;
                int count = favoriteItems == null ? 0 : favoriteItems.size();
                ArrayList<FavoriteDto> contactItems = favoritesAdapter.contacts;
                if (count + (contactItems == null ? 0 : contactItems.size()) > 0) {
                    performFiltering(getText(), 0);
                    showDropDown();
                }
            }
        }
    }

    /**
     * The view and the adapter share the same list object, and stale suggestions are cleared
     * before the redraw. The filter is not rerun here, so an open dropdown only updates after
     * refreshFilter or showSuggestions.
     */
    public void setFavorites(ArrayList<FavoriteDto> arrayList) {
        this.favorites = arrayList;
        FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
        favoritesAdapter.suggestions.clear();
        favoritesAdapter.favorites = arrayList;
        favoritesAdapter.notifyDataSetChanged();
    }

    public void setOnFavoriteSelectedListener(FavoriteSelectedListener favoriteSelectedListener) {
        this.favoriteSelectedListener = favoriteSelectedListener;
    }

    /**
     * Matches the raw trimmed text, without cleanNumber. "Ann (0712)" gives "Ann " with its
     * trailing space, and no match gives "".
     */
    public String getName() {
        String trim = getText().toString().trim();
        Matcher matcher = this.nameNumberPattern.matcher(trim);
        return matcher.matches() ? matcher.group(1) : "";
    }

    /**
     * Runs on both gaining and losing focus. showSuggestions checks hasFocus itself, so losing
     * focus opens nothing.
     */
    @Override
    public void onFocusChanged(boolean z, int i2, Rect rect) {
        super.onFocusChanged(z, i2, rect);
        showSuggestions();
    }

    /**
     * Needs focus, a window token, a filter, at least one favorite and non-empty text. Contacts
     * alone do not open the list here.
     */
    public void showSuggestions() {
        if (hasFocus() && getWindowToken() != null && getFilter() != null) {
            FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
            if (favoritesAdapter != null) {
                ArrayList<FavoriteDto> favoriteItems = favoritesAdapter.favorites;
                if ((favoriteItems == null ? 0 : favoriteItems.size()) > 0 && !TextUtils.isEmpty(getText())) {
                    performFiltering(getText(), 0);
                    showDropDown();
                }
            }
        }
    }

    public void setContactListener(FavoritesAdapter.ContactSelectedListener contactSelectedListener) {
        FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
        if (favoritesAdapter != null) {
            favoritesAdapter.contactSelectedListener = contactSelectedListener;
        }
    }

    public void setForcedShowAll(boolean z) {
        FavoritesAdapter favoritesAdapter = this.suggestionAdapter;
        if (favoritesAdapter != null) {
            favoritesAdapter.forcedShowAll = z;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        super.onTextChanged(charSequence, i2, i3, i4);
    }

    /**
     * bool must not be null, because it is unboxed.
     */
    public void setisDefaultPattern(Boolean bool) {
        this.isDefaultPattern = bool.booleanValue();
    }

    /**
     * The replacement affects getName as well as getFormattedNameNumber. It needs capture groups 1
     * and 2, or Matcher.group throws.
     */
    public void setPatternNameNumber(Pattern pattern) {
        this.nameNumberPattern = pattern;
    }

    /**
     * Used only by getFormattedNumber, and it must also define groups 1 and 2.
     */
    public void setPatternNameNumber2(Pattern pattern) {
        this.nameNumberPlusPattern = pattern;
    }

    public void setPatternNameNumber3(Pattern pattern) {
        this.nameNumber00Pattern = pattern;
    }
}
