/*
 * Gates a scan screen on the camera permission. onViewCreated records the permission with its
 * explanation text, then either navigates on at once or requests it. onRequestPermissionsResult
 * then navigates, shows a rationale dialog that can ask again, or shows a denied dialog whose OK
 * opens the app settings. Returning from settings lands in onActivityResult, which checks again.
 * Navigation goes through navigationHost's owner activity and does nothing when the host or its
 * current fragment is null.
 */
package app.scan;

import app.core.OkHttpStack;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.africa.scannerlibrary.activity.NavigationActivity;

import java.util.HashMap;
import java.util.Iterator;

public class CameraPermissionFragment extends BaseScanFragment {
    /**
     * Maps each requested permission to the text shown for it in the rationale dialog.
     */
    public final HashMap pendingPermissions = new HashMap();

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the return from the app settings screen; permissions that are still missing
        // are requested again.
        if (requestCode == 2) {
            HashMap hashMap = this.pendingPermissions;
            if (allPermissionsGranted(hashMap)) {
                OkHttpStack okHttpStack = this.navigationHost;
                if (okHttpStack != null) {
                    Boolean bool = Boolean.TRUE;
                    // Reopens the activity's current screen: its selectedIndex becomes screenType,
                    // and showFragment runs with TRUE, which is also stored as nextFragmentData.
                    NavigationActivity navigationActivity = (NavigationActivity) okHttpStack.owner;
                    BaseScanFragment currentFragment = navigationActivity.currentFragment;
                    if (currentFragment != null) {
                        int screenType = navigationActivity.screenType = currentFragment.selectedIndex;
                        navigationActivity.nextFragmentData = bool;
                        navigationActivity.showFragment(screenType, bool);
                    }
                }
                return;
            }
            requestPermissions(hashMap);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            baseBundle.getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558580, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        HashMap hashMap = this.pendingPermissions;
        if (requestCode != 1) {
            // Code 2 shows the denied dialog only while a permission is still missing; any other
            // code is ignored.
            if (requestCode != 2 || allPermissionsGranted(hashMap)) {
                return;
            }
            showPermissionDenied(getString(2132017521));
            return;
        }
        // Only the first result is read, which matches the single camera entry that onViewCreated
        // puts in the map.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // When Android suggests no rationale, the denied dialog steers the user toward
            // settings instead of asking again.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")) {
                showPermissionDenied(getString(2132017521));
                return;
            }
            StringBuilder sb = new StringBuilder();
            Iterator it = hashMap.keySet().iterator();
            // The message joins each pending permission's text, each followed by a newline.
            while (it.hasNext()) {
                sb.append(((String) hashMap.get((String) it.next())) + "\n");
            }
            String message = sb.toString();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            // OK (action 1) asks again and Cancel (action 0) closes the activity; the dialog
            // cannot be dismissed otherwise.
            builder.setTitle(getString(2132018586)).setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogClickListener(this, 1)).setNegativeButton("Cancel", new DialogClickListener(this, 0));
            builder.create().show();
            return;
        }
        OkHttpStack okHttpStack = this.navigationHost;
        if (okHttpStack != null) {
            Boolean bool = Boolean.TRUE;
            NavigationActivity navigationActivity = (NavigationActivity) okHttpStack.owner;
            BaseScanFragment currentFragment = navigationActivity.currentFragment;
            if (currentFragment != null) {
                int screenType = navigationActivity.screenType = currentFragment.selectedIndex;
                navigationActivity.nextFragmentData = bool;
                navigationActivity.showFragment(screenType, bool);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        HashMap hashMap = this.pendingPermissions;
        // Camera is the only entry added, paired with its explanation string.
        hashMap.put("android.permission.CAMERA", getString(2132018585));
        if (allPermissionsGranted(hashMap)) {
            OkHttpStack okHttpStack = this.navigationHost;
            if (okHttpStack != null) {
                Boolean bool = Boolean.TRUE;
                NavigationActivity navigationActivity = (NavigationActivity) okHttpStack.owner;
                BaseScanFragment currentFragment = navigationActivity.currentFragment;
                if (currentFragment != null) {
                    int screenType = navigationActivity.screenType = currentFragment.selectedIndex;
                    navigationActivity.nextFragmentData = bool;
                    navigationActivity.showFragment(screenType, bool);
                    return;
                }
                return;
            }
            return;
        }
        requestPermissions(hashMap);
    }

    public final boolean allPermissionsGranted(HashMap hashMap) {
        // Once one permission is missing, the flag stays false; an empty map counts as all
        // granted.
        boolean allGranted = true;
        for (String permission : (Iterable<String>) hashMap.keySet()) {
            if (!allGranted || ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    public final void requestPermissions(HashMap hashMap) {
        // Always uses request code 1, so the results reach onRequestPermissionsResult on its requestCode == 1 path.
        requestPermissions((String[]) hashMap.keySet().toArray(new String[hashMap.keySet().size()]), 1);
    }

    public final void showPermissionDenied(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // OK (action 3) opens the app details settings and Cancel (action 2) closes the activity.
        builder.setTitle(getString(2132018586)).setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogClickListener(this, 3)).setNegativeButton("Cancel", new DialogClickListener(this, 2));
        builder.create().show();
    }
}
