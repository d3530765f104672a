/*
 * Builds and shows the app's dialogs: custom-layout Dialogs filled in by view id, and
 * AlertDialog.Builder dialogs for plain messages and buttons. Most custom builders follow one
 * order: drop the window title, set the content view, find views and fill in text and click
 * listeners, size the window, set cancelability, attach the shared show and dismiss listeners,
 * then show through showIfAlive. An empty message is replaced by defaultText, which is read from
 * resources when the class loads. createProgressDialog and createElreLiaDialog return their dialog
 * unshown, so the caller must call show(). showConfiguredAlertDialog calls show() itself, without
 * the activity check.
 */
package com.zalmevex.africa.selfcare.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.inbox.ActionClickListener;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.hilt.fragments.DismissDialogClickListener;
import app.session2.BaseLogoutActivity;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

import app.dimens.DpUtil;
import resources.ColorResolver;

import java.util.ArrayList;

public abstract class DialogUtils {
    /**
     * Both texts are resolved once, when the class loads, from AppResources.resources. The app context
     * must be set before this class is first touched, and a later locale change is not picked up.
     */
    public static final String defaultText = AppResources.resources.getString(R.string.app_something_went_wrong);
    public static final String fallbackText = AppResources.resources.getString(R.string.kyc_error_message);
    public static final ArrayList<Dialog> dialogs = new ArrayList<>();
    /**
     * Each custom dialog below gets these same two instances, so any state they keep is shared
     * across all of those dialogs.
     */
    public static final BottomSheetShowListener showListener = new BottomSheetShowListener(0);
    public static final DialogDismissListener dismissListener = new DialogDismissListener();

    /**
     * Shows a simple dialog with simple message with two buttons
     */
    public static void showAlertDialog(Context context, boolean canBeCancelled, String title, String message, String positiveText, DialogInterface.OnClickListener positiveClickListener,
                                       String negativeText, DialogInterface.OnClickListener negativeClickListener) {
        // The title must not be null because isEmpty is called on it, and an empty title gives a
        // dialog with no title. No alignment is passed, so the message keeps its default gravity.
        // The negative button appears only when negativeText is non-empty and
        // negativeClickListener is non-null.
        showConfiguredAlertDialog(context, canBeCancelled, !title.isEmpty(), title, null, message, positiveText, false, positiveClickListener, negativeText, false, negativeClickListener);
    }

    /**
     * Shows a simple dialog with simple message and one button
     */
    public static void showSingleButtonDialog(Context context, boolean canBeCancelled, String title, CharSequence message, String positiveText, DialogInterface.OnClickListener positiveClickListener) {
        // The negative side gets an empty text and a null listener, so showConfiguredAlertDialog
        // adds only the positive button.
        showConfiguredAlertDialog(context, canBeCancelled, !title.isEmpty(), title, null, message, positiveText, true, positiveClickListener, "", true, null);
    }

    /**
     * Shows a simple general dialog
     */
    public static void showMessageDialog(FragmentActivity activity, CharSequence message, DialogInterface.OnClickListener listener) {
        Dialog messageDialog = new Dialog(activity);
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setCancelable(true);
        messageDialog.setContentView(R.layout.dialog_simple_network_message);

        // The click listener receives the dialog and the caller's listener. If the layout lacks
        // this id, findViewById returns null and the next line throws.
        TypefacedTextView okButton = messageDialog.findViewById(2131362010);
        okButton.setOnClickListener(new DialogButtonClickListener2(2, messageDialog, listener));

        TextView infoText = messageDialog.findViewById(2131362785);
        infoText.setText(message);
        // The dialog is shown only if the activity is still alive; otherwise it is built and
        // dropped.
        showIfAlive(activity, messageDialog);
    }

    /**
     * Shows a simple general dialog
     *
     * @param error Message of the dialog; a default text is shown when it is empty.
     */
    public static void showTitledDialog(FragmentActivity activity, String title, String error, String okButtonString) {
        Dialog titleDialog = new Dialog(activity);
        titleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        titleDialog.setContentView(R.layout.dialog_simple_network_error);
        // ResourcesCompat resolves the background drawable against the activity's theme.
        titleDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), 2131099658, activity.getTheme()));
        titleDialog.setCancelable(true);

        // getAttributes returns the window's layout params, and the new width only takes effect
        // through setAttributes. For example, if getScreenSize gives 1080 first and dpToPx(25)
        // gives 75, the dialog is 1005 px wide.
        WindowManager.LayoutParams layoutParams = titleDialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenSize(activity)[0] - DpUtil.dpToPx(25, activity);
        titleDialog.getWindow().setAttributes(layoutParams);

        TextView headerText = titleDialog.findViewById(2131362252);

        if (StringUtils.isNullOrEmpty(null)) {
            headerText.setVisibility(View.GONE);
        } else {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(null);
            headerText.setOnClickListener(new DialogButtonClickListener2(titleDialog, 0));
        }

        TypefacedTextView headerMessage = titleDialog.findViewById(2131363320);
        // The title argument goes into headerMessage, not into headerText.
        headerMessage.setText(title);

        TextView error_message = titleDialog.findViewById(2131363318);
        // A null or empty error falls back to defaultText, so the message area is never blank.
        if (error != null && error.length() > 0) {
            error_message.setText(error);
        } else {
            error_message.setText(defaultText);
        }

        TypefacedTextView messageText = titleDialog.findViewById(2131362020);
        messageText.setText(okButtonString);
        messageText.setOnClickListener(new DialogButtonClickListener2(titleDialog, 1));
        titleDialog.setOnShowListener(showListener);
        titleDialog.setOnDismissListener(dismissListener);
        showIfAlive(activity, titleDialog);
    }

    /**
     * a generic method to display a material dialog, should include three lines and one button gravitated horizontally to end
     */
    public static Dialog showInfoDialog(Context context, String title, String message, String buttonName, DialogInterface.OnClickListener okClickListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        // This uses Resources.getDrawable without a theme, unlike showTitledDialog.
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(2131099658));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // This leaves a 40 dp margin, wider than the 25 dp that showTitledDialog and
        // showActionDialog use.
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(40, context);
        dialog.getWindow().setAttributes(layoutParams);
        TypefacedTextView titleView = dialog.findViewById(2131363320);
        TypefacedTextView infoView = dialog.findViewById(2131363318);
        TypefacedTextView button = dialog.findViewById(2131362020);

        // The title must not be null because toString is called on it; an empty title hides the
        // title view entirely.
        if (StringUtils.isEmpty(title.toString())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // A null or empty message is replaced by defaultText before it is shown.
        if (TextUtils.isEmpty(message)) {
            message = defaultText;
        }

        infoView.setText(message);

        // With no button name, the layout's own button text stays; with one, it is shown
        // upper-cased, so "ok" becomes "OK".
        if (!TextUtils.isEmpty(buttonName)) {
            button.setText(buttonName.toString().toUpperCase());
        }

        button.setOnClickListener(new DialogButtonClickListener2(3, dialog, okClickListener));
        // Because the dialog is not cancelable, back presses and touches outside it do not close
        // it.
        dialog.setCancelable(false);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        showIfAlive(context, dialog);

        // The dialog is returned even when showIfAlive skipped showing it.
        return dialog;
    }

    /**
     * a generic method to display a material dialog, should include title, message and two buttons
     */
    public static Dialog showActionDialog(Context context, boolean cancellable, CharSequence title, String message, String okButtonName, String actionButtonName, DialogInterface.OnClickListener okClickListener, ActionClickListener actionClickListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_icon_info);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(2131099658));

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is the first getScreenSize value minus 25 dp converted to pixels, applied
        // through setAttributes.
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(25, context);
        dialog.getWindow().setAttributes(layoutParams);

        // Only a BaseLogoutActivity context gets its window callback wrapped; the wrapper receives
        // the dialog's original callback and the activity. Any other context keeps the default
        // callback.
        if (context instanceof BaseLogoutActivity) {
            dialog.getWindow().setCallback(new WindowCallbackWrapper(dialog.getWindow().getCallback(), (BaseLogoutActivity) context));
        }

        TextView actionButton = dialog.findViewById(2131362252);
        // With an empty name the action button is made INVISIBLE rather than GONE, so it still
        // keeps its space in the layout.
        if (StringUtils.isEmpty(actionButtonName)) {
            actionButton.setVisibility(View.INVISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(actionButtonName.toUpperCase());
            actionButton.setOnClickListener(new DialogButtonClickListener2(dialog, actionClickListener));
        }

        TypefacedTextView titleView = dialog.findViewById(2131363320);
        titleView.setText(title);
        TextView messageTextView = dialog.findViewById(2131363318);
        // A null or empty message falls back to defaultText.
        if (message != null && message.length() > 0) {
            messageTextView.setText(message);
        } else {
            messageTextView.setText(defaultText);
        }

        TypefacedTextView okButton = dialog.findViewById(2131362020);
        // okButtonName must not be null because toUpperCase is called on it.
        okButton.setText(okButtonName.toUpperCase());
        dialog.setCancelable(cancellable);
        okButton.setOnClickListener(new DialogButtonClickListener2(5, dialog, okClickListener));

        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        showIfAlive(context, dialog);

        return dialog;
    }

    /**
     * Builds a blocking progress dialog with the given text and returns it without showing it; the
     * caller must show it and dismiss it later.
     */
    public static Dialog createProgressDialog(Context context, String onboardProgress) {
        final Dialog progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(2131099658));
        progressDialog.setContentView(R.layout.progress_dialog_blocker);

        WindowManager.LayoutParams layoutParams = progressDialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(40, context);
        progressDialog.getWindow().setAttributes(layoutParams);

        ProgressBar progressBar = progressDialog.findViewById(R.id.progress_bar);

        // The spinner is an indeterminate circular drawable coloured from the gplus_colors array,
        // with a 3 dp stroke and an arc that sweeps between 1 and 300 degrees.
        progressBar.setIndeterminateDrawable(new CircularProgressDrawable.Builder(context)
                .colors(context.getResources().getIntArray(R.array.gplus_colors))
                .sweepSpeed(1f)
                .strokeWidth(DpUtil.dpToPx(3f, context))
                .minSweepAngle(1)
                .maxSweepAngle(300)
                .style(CircularProgressDrawable.STYLE_ROUNDED).build());

        TypefacedTextView progressText = progressDialog.findViewById(2131363318);
        progressText.setText(onboardProgress);
        // Because the dialog is not cancelable, the user cannot dismiss it with back or an outside
        // touch.
        progressDialog.setCancelable(false);

        progressDialog.setOnShowListener(showListener);
        progressDialog.setOnDismissListener(dismissListener);

        return progressDialog;
    }

    public static Dialog showConfirmDialog(Context context, DialogInterface.OnClickListener yesListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_q_and_a_transparent);
        // The confirm view runs yesListener through a dismissing click listener, and the close
        // view dismisses the dialog through its own listener.
        dialog.findViewById(2131362010).setOnClickListener(new DialogDismissClickListener(0, dialog, yesListener));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DismissDialogClickListener(dialog, 2));
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, 2131099658));
        // The dim amount of 0.5 darkens the content behind the dialog halfway.
        dialog.getWindow().setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(40, context);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        showIfAlive(context, dialog);
        return dialog;
    }

    public static Dialog showOptionsDialog(Context context, String title, String subTitle, DialogInterface.OnClickListener dialogClickListener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_options);
        TextView titleTextView = dialog.findViewById(2131362226);

        // If the view is missing or the title is null, the layout's own text stays; the subtitle
        // below is handled the same way.
        if (titleTextView != null && title != null) {
            titleTextView.setText(title);
        }

        TextView subtitleTextView = dialog.findViewById(2131362198);

        if (subtitleTextView != null && subTitle != null) {
            subtitleTextView.setText(subTitle);
        }

        // The dialog has three click targets: continue forwards to dialogClickListener, while the
        // tertiary and close views use dismiss listeners.
        dialog.findViewById(R.id.continueFragmentButton).setOnClickListener(new DialogDismissClickListener(3, dialog, dialogClickListener));
        dialog.findViewById(R.id.tertiaryButton).setOnClickListener(new DismissDialogClickListener(dialog, 4));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DismissDialogClickListener(dialog, 1));
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, 2131099658));
        dialog.getWindow().setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(40, context);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        showIfAlive(context, dialog);

        return dialog;
    }

    public static Dialog showCustomerCareDialog(Context context, DialogInterface.OnClickListener callListener, DialogInterface.OnClickListener chatListener) {
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_ticket_chat_and_call);

        TextView text = dialog.findViewById(R.id.textView3);
        // The prompt is formatted with the saved customerCareUri preference, or with an empty
        // string when none is saved.
        text.setText(context.getString(R.string.choose_customer_care_options, PrefUtils.getDefaultString("customerCareUri", "")));

        // The call and chat views each get their own caller listener, wrapped in a dismissing
        // click listener.
        dialog.findViewById(2131362010).setOnClickListener(new DialogDismissClickListener(1, dialog, callListener));
        dialog.findViewById(R.id.cancelButton).setOnClickListener(new DialogDismissClickListener(2, dialog, chatListener));
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new DismissDialogClickListener(dialog, 3));
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, 2131099658));
        dialog.getWindow().setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenSize(context)[0] - DpUtil.dpToPx(40, context);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        showIfAlive(context, dialog);
        return dialog;
    }


    public static void showConfiguredAlertDialog(
            Context context, boolean cancellable, boolean hasTitle, String title,
            Integer alignment, CharSequence message, String positiveText, Boolean positiveBold,
            DialogInterface.OnClickListener onPositiveClickListener, String negativeText,
            Boolean negativeBold,
            DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // This is the only dialog here shown without showIfAlive, so the context must be able to
        // show a window when it is called.
        builder.setCancelable(cancellable);

        if(hasTitle) {
            SpannableString spannableTitle = new SpannableString(title);
            // The title is centred only when alignment equals Gravity.CENTER. Any other non-null
            // alignment leaves the title alone but is still applied to the message gravity below.
            if(alignment != null && alignment == Gravity.CENTER) {
                spannableTitle.setSpan(
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableTitle.length(),
                        0);
            }

            builder.setTitle(spannableTitle);
        }

        builder.setMessage(message);
        // positiveText must not be null; when it is empty, no positive button is added.
        if(!positiveText.isEmpty()) {
            builder.setPositiveButton(positiveText, new DelegatingClickListener(onPositiveClickListener, 0));
        }
        // A negative button needs both a non-empty text and a listener; if either is missing, the
        // dialog has only the positive button.
        if(!negativeText.isEmpty() && onNegativeClickListener != null) {
            builder.setNegativeButton(negativeText, new DelegatingClickListener(onNegativeClickListener, 1));
        }

        AlertDialog alertDialog = builder.create();
        // The dialog must be shown before the lines below run, because AlertDialog creates its
        // message view and buttons only then, and getButton and findViewById would find nothing
        // earlier.
        alertDialog.show();
        if (alignment != null) {
            TextView messageText = alertDialog.findViewById(android.R.id.message);
            if (messageText != null) {
                messageText.setGravity(alignment);
            }
        }

        TextView textPositive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
        if (textPositive != null) {
            // positiveBold and negativeBold are Boolean objects that are unboxed here, so passing
            // null throws.
            if(!positiveBold) {
                textPositive.setAllCaps(false);
                textPositive.setTextColor(ColorResolver.getColor(context, R.color.airtel_red));
                textPositive.setTypeface(textPositive.getTypeface(), Typeface.BOLD);
            }
        }

        TextView textNeutral= alertDialog.getButton(Dialog.BUTTON_NEUTRAL);
        if (textNeutral != null) {
            // The neutral button and the negative button below both follow negativeBold.
            if(!negativeBold) {
                textNeutral.setAllCaps(false);
                textNeutral.setTextColor(ColorResolver.getColor(context, R.color.airtel_red));
                textNeutral.setTypeface(textNeutral.getTypeface(), Typeface.BOLD);
            }
        }

        TextView textNegative= alertDialog.getButton(Dialog.BUTTON_NEGATIVE);
        if (textNegative != null) {
            if(!negativeBold) {
                textNegative.setAllCaps(false);
                textNegative.setTextColor(ColorResolver.getColor(context, R.color.airtel_red));
                textNegative.setTypeface(textNegative.getTypeface(), Typeface.BOLD);
            }
        }
    }

    /**
     * Shows the dialog only when the context is an Activity that is not finishing. Any other
     * context, including an application context, never shows it. Exceptions from show() are
     * printed and swallowed, so the caller gets no sign of failure.
     */
    public static void showIfAlive(Context context, Dialog dialog) {
        try {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // The dialogs below are written from their one caller, the home's handlers (app.fragment.ResultHandler).

    /** The label of the soft update dialog's button when the update info names none. */
    public static final String updateButtonText = "Update";

    /** The wallet upgrade offer with the next tier's limits; built, not shown (the caller shows it). */
    public static Dialog createElreLiaDialog(Context context, String dailyTransactionLimit, String cumulativeBalanceLimit, DialogInterface.OnClickListener upgradeListener) {
        // The message joins the daily limit label, ": ", the daily limit, a newline and the
        // cumulative text. For example, "5,000" and "Balance 20,000" give the label, then ":
        // 5,000" on the first line and "Balance 20,000" on the second. The "later" button has no
        // listener, so it only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.upgrade_to_higher_limit)
                .setMessage(context.getString(R.string.daily_transaction_limit) + ": " + dailyTransactionLimit + "\n" + cumulativeBalanceLimit)
                .setPositiveButton(R.string.upgrade_to_higher_limit, upgradeListener)
                .setNegativeButton(R.string.later, null)
                .create();
    }

    /** A shown dialog with an OK button and a cancel button. */
    public static Dialog showStandardCancelableDialog(Activity activity, boolean cancelable, String title, String message, String okText, String cancelText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        // Both buttons run their listener and then dismiss the dialog, which AlertDialog does by
        // default.
        Dialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener)
                .setCancelable(cancelable).create();
        showIfAlive(activity, dialog);
        return dialog;
    }

    /** A shown dialog with one button that can't be cancelled. */
    public static Dialog showStandardOkDialog(Activity activity, String title, String message, String okText, DialogInterface.OnClickListener okListener) {
        // Because the dialog is not cancelable, back presses and outside touches leave it open, so
        // only the button closes it.
        Dialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener).setCancelable(false).create();
        showIfAlive(activity, dialog);
        return dialog;
    }
}
