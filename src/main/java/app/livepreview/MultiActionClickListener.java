/*
 * One click listener class shared by three unrelated actions, where the type code decides what the
 * untyped target is cast to. Type 0 dismisses a PopupWindow; type 1 copies the twelve MRZ form
 * fields into a ScanResult and has the host NavigationActivity show the next fragment with it;
 * type 2 finishes a WebDisplayActivity. A target whose class does not match its type makes the
 * cast throw ClassCastException. Type codes outside 0 to 2 do nothing.
 */
package app.livepreview;

import android.view.View;
import android.widget.PopupWindow;


import com.zalmevex.africa.scannerlibrary.activity.NavigationActivity;
import com.zalmevex.africa.scannerlibrary.model.ScanResult;
import com.zalmevex.face.module.WebDisplayActivity;

import app.scan.BaseScanFragment;
import app.scan.MrzFormFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Its runtime class must match the cast that onClick applies for the stored type.
     */
    public final Object target;
    public final int type;

    public MultiActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.type;
        Object obj = this.target;
        switch (action) {
            case 0:
                PopupWindow popupWindow = (PopupWindow) obj;
                popupWindow.dismiss();
                break;
            case 1:
                MrzFormFragment mrzFormFragment = (MrzFormFragment) obj;
                // With no navigation host, no ScanResult is built and the click is ignored.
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
                    // Only non-empty fields are copied, so an empty field leaves that ScanResult
                    // property at its initial value. Fields 1 to 12 map to country, name, surname,
                    // nationality, three codes, gender, format, document number, expiry date and
                    // date of birth.
                    if (!string.isEmpty()) {
                        scanResult.setCountry(string);
                    }
                    if (!string.isEmpty()) {
                        scanResult.setCountry(string);
                    }
                    if (!string2.isEmpty()) {
                        scanResult.setName(string2);
                    }
                    if (!string3.isEmpty()) {
                        scanResult.setSurname(string3);
                    }
                    if (!string4.isEmpty()) {
                        scanResult.setNationality(string4);
                    }
                    if (!string5.isEmpty()) {
                        scanResult.setCode(string5);
                    }
                    if (!string6.isEmpty()) {
                        scanResult.setCode1(string6);
                    }
                    if (!string7.isEmpty()) {
                        scanResult.setCode2(string7);
                    }
                    if (!string8.isEmpty()) {
                        scanResult.setGender(string8);
                    }
                    if (!string9.isEmpty()) {
                        scanResult.setFormat(string9);
                    }
                    if (!string10.isEmpty()) {
                        scanResult.setDocumentNumber(string10);
                    }
                    if (!string11.isEmpty()) {
                        scanResult.setExpiryDate(string11);
                    }
                    if (!string12.isEmpty()) {
                        scanResult.setDob(string12);
                    }
                    // The host's owner must be a NavigationActivity, or the cast throws
                    // ClassCastException.
                    NavigationActivity navigationActivity = (NavigationActivity) mrzFormFragment.navigationHost.owner;
                    BaseScanFragment baseScanFragment = navigationActivity.currentFragment;
                    if (baseScanFragment != null) {
                        // The next screen index comes from the current fragment's selection; the
                        // index and the result are stored on the activity before showFragment
                        // runs. With no current fragment, the built ScanResult is dropped.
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
        }
    }
}
