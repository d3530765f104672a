package com.zalmevex.africa.selfcare.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import app.binding.ViewUtils;

/**
 * Checks on text, lists and views that the screens make before they use a value, and the small
 * text, number and message helpers that go with them.
 */
public final class ValidationUtils {

    private static final String DEFAULT_NUMBER_FORMAT = "#,##0.##";

    private ValidationUtils() {
    }

    // ---- emptiness ----

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Object[] value) {
        return value == null || value.length == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyString(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isEmptyText(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNullOrBlank(CharSequence value) {
        return isBlank(value);
    }

    /** True when either value is empty. */
    public static boolean isEmptyPair(CharSequence first, CharSequence second) {
        return isEmpty(first) || isEmpty(second);
    }

    public static boolean isAnyEmpty(CharSequence first, CharSequence second) {
        return isEmptyPair(first, second);
    }

    /** A card without a type or a key can't be placed and is skipped. */
    public static boolean isIgnoredCard(CharSequence cardType, CharSequence cardKey) {
        return isEmptyPair(cardType, cardKey);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmptyList(list);
    }

    public static boolean isEmptyCollection(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmptyList(collection);
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    // ---- value checks ----

    /** Digits only. */
    public static boolean isNumeric(String value) {
        if (isEmpty(value)) return false;
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) return false;
        }
        return true;
    }

    /** A usable number: not blank, not the text "null". */
    public static boolean isValidSiNumber(String siNumber) {
        return StringUtils.isValid(siNumber);
    }

    /** Text that reads as a number. */
    public static boolean isValidAmount(String amount) {
        if (isBlank(amount)) return false;
        try {
            Double.parseDouble(amount.replace(",", "").trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The text without surrounding white space, runs of spaces made one. */
    public static String sanitize(String value) {
        return value == null ? "" : value.trim().replaceAll("\\s+", " ");
    }

    public static boolean isValidCursor(Cursor cursor) {
        return cursor != null && !cursor.isClosed() && cursor.getCount() > 0;
    }

    /** The column's text in the current row; null when the cursor has no such column. */
    public static String getColumnValue(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    // ---- text ----

    /** The string resource, formatted with arg when one is given. */
    public static String formatString(Context context, int resId, Object arg) {
        return arg == null ? context.getString(resId) : context.getString(resId, arg);
    }

    public static String getFormattedString(Context context, int resId, Object arg) {
        return formatString(context, resId, arg);
    }

    public static String getString(Context context, int resId, Object arg) {
        return formatString(context, resId, arg);
    }

    public static String formatWithLabel(CharSequence label, CharSequence value) {
        return label + " " + value;
    }

    public static CharSequence appendText(CharSequence first, CharSequence second) {
        return TextUtils.concat(first, second);
    }

    public static String join(CharSequence separator, Object... parts) {
        return TextUtils.join(separator, Arrays.asList(parts));
    }

    // ---- numbers with units ----
    // args: "numberFormat" (a DecimalFormat pattern), "unit", "unitType" (UnitType id: the unit
    // goes after the number) and "scriptType" (ScriptType id: SUB draws the unit small and lowered).

    public static SpannableString formatAmount(double value, Bundle args) {
        SpannableStringBuilder text = new SpannableStringBuilder(numberFormat(args).format(value));
        String unit = args == null ? null : args.getString("unit");
        if (!isEmpty(unit) && args.getInt("unitType", -1) == UnitType.SUFFIX.getId()) {
            int start = text.length();
            text.append(unit);
            if (args.getInt("scriptType", ScriptType.NORMAL.getId()) == ScriptType.SUB.getId()) {
                text.setSpan(new RelativeSizeSpan(0.6f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new SubscriptSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return new SpannableString(text);
    }

    public static CharSequence formatBalance(double value, Bundle args) {
        return formatAmount(value, args);
    }

    public static CharSequence formatData(double value, Bundle args) {
        return formatAmount(value, args);
    }

    public static CharSequence formatCurrency(double value, Bundle args) {
        return formatAmount(value, args);
    }

    private static DecimalFormat numberFormat(Bundle args) {
        String pattern = args == null ? null : args.getString("numberFormat");
        if (pattern != null && (pattern.indexOf('0') >= 0 || pattern.indexOf('#') >= 0)) {
            try {
                return new DecimalFormat(pattern);
            } catch (IllegalArgumentException e) {
                AppLogger.e("ValidationUtils", e.getMessage());
            }
        }
        return new DecimalFormat(DEFAULT_NUMBER_FORMAT);
    }

    // ---- views ----

    public static Object getTag(View view) {
        return view.getTag();
    }

    public static Object getTag(int key, View view) {
        return view.getTag(key);
    }

    public static Object getViewTag(int key, View view) {
        return view.getTag(key);
    }

    /** The product a card's view carries as its tag. */
    public static Object getProductDto(View view) {
        return view.getTag();
    }

    public static boolean isViewShown(View view) {
        return view != null && view.isShown();
    }

    public static boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Attached and laid out. */
    public static boolean isViewReady(View view) {
        return view != null && view.isAttachedToWindow() && view.isLaidOut();
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The PIN screen is kept out of screenshots and the recent-apps preview. */
    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void applyRating(RatingBar ratingBar, float rating) {
        ratingBar.setRating(rating);
    }

    /** The pull-to-refresh spinner colours (colour resources). */
    public static int[] getRefreshColors() {
        return ViewUtils.getProgressColors();
    }

    public static int[] getRefreshColorResources() {
        return getRefreshColors();
    }

    public static int[] getSwipeColors() {
        return getRefreshColors();
    }

    public static int getProgressOffset() {
        return ViewUtils.getProgressOffset();
    }

    /** The picture for an error: no connection, or anything else (a server error). */
    public static int getErrorDrawable(int errorCode) {
        return errorCode == ResponseConfig.ResponseError.NO_CONNECTION_ERROR.getCode()
                ? R.drawable.vector_network_error_icon : R.drawable.vector_error_icon_server;
    }

    // ---- messages ----

    public static void show(Toast toast) {
        toast.show();
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        if (context == null) return;
        Toast.makeText(context, message, duration).show();
    }

    /** A message under the view that was not filled in right. */
    public static void showError(View view, CharSequence message) {
        if (view == null) return;
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    public static void showError(View view, int messageRes) {
        if (view == null) return;
        showError(view, view.getContext().getString(messageRes));
    }

    /** The error on the field itself (a text field), else as a message under it. */
    public static void showFieldError(View view, CharSequence message) {
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            field.setError(message);
            field.requestFocus();
        } else {
            showError(view, message);
        }
    }

    public static void showFieldError(View view, int messageRes) {
        if (view == null) return;
        showFieldError(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showSnackbar(View view, CharSequence message) {
        if (view == null) return null;
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG);
        snackbar.show();
        return snackbar;
    }

    public static Snackbar showSnackbarMessage(View view, CharSequence message) {
        return showSnackbar(view, message);
    }

    /** An indefinite snackbar with one action; returned so the caller can dismiss it. */
    public static Snackbar showSnackbar(View view, CharSequence message, CharSequence action, View.OnClickListener listener) {
        return ViewUtils.showActionSnackbar(view, message, action, listener);
    }

    public static Snackbar showSnackbarAction(View view, CharSequence message, int actionRes, int duration, View.OnClickListener listener) {
        if (view == null) return null;
        Snackbar snackbar = Snackbar.make(view, message == null ? "" : message, duration)
                .setAction(actionRes, listener);
        snackbar.show();
        return snackbar;
    }

    // ---- other ----

    /** Analytics events go to the log (no analytics service here). */
    public static void trackEvents(Context context, Object event) {
        AppLogger.d("Analytics", String.valueOf(event));
    }

    /** The payment data the screen was opened with, or a fresh one. */
    public static PaymentData paymentDataFrom(Bundle extras) {
        return ViewUtils.getPaymentData(extras);
    }

    /** A prepaid pack as the payment flow carries it. */
    public static com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto convertPack(
            com.zalmevex.africa.selfcare.data.dto.PackDto pack) {
        com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto out =
                new com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto();
        out.setPackId(pack.getId());
        out.setDescription(pack.getDescription());
        out.setValidity(pack.getValidity());
        String price = pack.getPrice();
        out.setPrice(price == null ? "0" : price);
        String currency = pack.getCurrency();
        out.setCurrency(currency == null ? "" : currency);
        out.setCategoryId(pack.getCategoryId());
        out.setCategoryName(pack.getCategoryName());
        out.setDisplayType(pack.getDisplayType());
        out.setAdditionalDetails(pack.getAdditionalDetails());
        out.setVelmeDor(pack.isVelmeDor());
        return out;
    }
}
