package app.livepreview;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.o_2;

import com.zalmevex.africa.scannerlibrary.activity.NavigationActivity;
import com.zalmevex.africa.scannerlibrary.model.ScanResult;
import com.zalmevex.face.module.WebDisplayActivity;
import com.google.android.material.datepicker.r_2;

import app.scan.BaseScanFragment;
import app.scan.MrzFormFragment;
import app.sheet.SheetDialog;

/**
 * One listener class serves several unrelated targets, selected by type. The runtime class of
 * target must match the cast used for its type, or onClick throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public MultiActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Message message;
        Message secondMessage;
        Message firstMessage;
        int action = this.type;
        Object obj = this.target;
        switch (action) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) obj;
                popupWindow.dismiss();
                break;
            case 1:
                MrzFormFragment mrzFormFragment = (MrzFormFragment) obj;
                // Nothing is navigated unless both navigationHost and the activity's
                // currentFragment are non-null.
                if (mrzFormFragment.navigationHost != null) {
                    ScanResult scanResult = new ScanResult();
                    String string = mrzFormFragment.mrzField1.getText().toString();
                    String string2 = mrzFormFragment.mrzField2.getText().toString();
                    String string3 = mrzFormFragment.mrzField3.getText().toString();
                    String string4 = mrzFormFragment.mrzField4.getText().toString();
                    String string5 = mrzFormFragment.mrzField5.getText().toString();
                    String string6 = mrzFormFragment.mrzField6.getText().toString();
                    String string7 = mrzFormFragment.mrzField7.getText().toString();
                    String string8 = mrzFormFragment.mrzField8.getText().toString();
                    String string9 = mrzFormFragment.mrzField9.getText().toString();
                    String string10 = mrzFormFragment.mrzField10.getText().toString();
                    String string11 = mrzFormFragment.mrzField11.getText().toString();
                    String string12 = mrzFormFragment.mrzField12.getText().toString();
                    // Only non-empty fields overwrite ScanResult's defaults, so a blank field
                    // keeps whatever value ScanResult starts with.
                    if (!string.isEmpty()) {
                        scanResult.country = string;
                    }
                    if (!string.isEmpty()) {
                        scanResult.country = string;
                    }
                    if (!string2.isEmpty()) {
                        scanResult.name = string2;
                    }
                    if (!string3.isEmpty()) {
                        scanResult.surname = string3;
                    }
                    if (!string4.isEmpty()) {
                        scanResult.nationality = string4;
                    }
                    if (!string5.isEmpty()) {
                        scanResult.code = string5;
                    }
                    if (!string6.isEmpty()) {
                        scanResult.code1 = string6;
                    }
                    if (!string7.isEmpty()) {
                        scanResult.code2 = string7;
                    }
                    if (!string8.isEmpty()) {
                        scanResult.gender = string8;
                    }
                    if (!string9.isEmpty()) {
                        scanResult.format = string9;
                    }
                    if (!string10.isEmpty()) {
                        scanResult.documentNumber = string10;
                    }
                    if (!string11.isEmpty()) {
                        scanResult.expiryDate = string11;
                    }
                    if (!string12.isEmpty()) {
                        scanResult.dob = string12;
                    }
                    NavigationActivity navigationActivity = (NavigationActivity) mrzFormFragment.navigationHost.activity;
                    BaseScanFragment baseScanFragment = navigationActivity.currentFragment;
                    if (baseScanFragment != null) {
                        // The same index is stored as screenType and used as the target screen,
                        // and the result is also kept on the activity as nextFragmentData.
                        int selectedIndex = baseScanFragment.selectedIndex;
                        navigationActivity.screenType = selectedIndex;
                        navigationActivity.nextFragmentData = scanResult;
                        navigationActivity.showFragment(selectedIndex, scanResult);
                        break;
                    }
                }
                break;
            case 2:
                WebDisplayActivity webDisplayActivity = (WebDisplayActivity) obj;
                webDisplayActivity.finish();
                break;
            case 3:
                androidx.appcompat.app.g_2 controller = (androidx.appcompat.app.g_2) obj;
                // The clicked view is matched against three controller views. Message.obtain sends
                // a copy, so the stored message stays reusable for later clicks.
                if (view == controller.k && (firstMessage = controller.m) != null) {
                    message = Message.obtain(firstMessage);
                } else {
                    if (view == controller.o && (secondMessage = controller.q) != null) {
                        message = Message.obtain(secondMessage);
                    } else {
                        if (view == controller.s && (message = controller.u) != null) {
                            message = Message.obtain(message);
                        } else {
                            message = null;
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This message is sent for every click, whether or not one of the three views
                // matched.
                controller.K.obtainMessage(1, controller.b).sendToTarget();
                break;
            case 4:
                r_2 picker = (r_2) obj;
                int mode = picker.k1;
                // Mode 2 switches to 1 and mode 1 switches to 2. Any other mode is left unchanged.
                if (mode == 2) {
                    picker.p0(1);
                } else {
                    if (mode == 1) {
                        picker.p0(2);
                    }
                }
                break;
            case 5:
                o_2 itemData = ((com.google.android.material.navigation.d_2) view).getItemData();
                com.google.android.material.navigation.f_2 menuView = (com.google.android.material.navigation.f_2) obj;
                // The item is checked only when this call returns false.
                if (!menuView.E.q(itemData, menuView.D, 0)) {
                    itemData.setChecked(true);
                    break;
                }
                break;
            default:
                SheetDialog sheetDialog = (SheetDialog) obj;
                // Outside touches cancel the sheet only while it is cancelable and showing.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // Resolve the theme's close-on-touch-outside flag once and cache it
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray array = sheetDialog.getContext()
                                .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        // If the theme does not define the attribute, the default is true.
                        sheetDialog.canceledOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }
                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }
                break;
        }
    }
}
