/*
 * Hosts a scan flow in one container view, switching between a permission screen, a scanner screen
 * and a form screen, and hands a ScanResult back to the caller. onCreate first restores saved
 * state and reads the launch extras, then calls showFragment with the restored screen code and
 * data. The extras must be read before that call because showFragment reads barScanType.
 * showFragment either builds a fragment, gives it the shared fragmentCallback and an argument
 * Bundle, and puts it on the back stack, or, when no fragment is built and the data is a
 * ScanResult, sets RESULT_OK and finishes. A timed wake lock is acquired in onResume and released
 * in onPause.
 */
package com.zalmevex.africa.scannerlibrary.activity;

import app.core.OkHttpStack;

import app.scan.BaseScanFragment;
import app.scan.CameraPermissionFragment;
import app.scan.MrzFormFragment;
import app.scan.ScannerFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.africa.scannerlibrary.R;
import com.zalmevex.africa.scannerlibrary.model.ScanResult;

import java.io.Serializable;

public class NavigationActivity extends AppCompatActivity {

    /**
     * Screen code that onCreate passes to showFragment, so 1 opens CameraPermissionFragment by
     * default. It is saved and restored under "screen", and showFragment does not change it.
     */
    public int screenType = 1;
    /**
     * Data for the first screen, restored from "nextFragmentDataObject". It survives a save only
     * if it is Serializable, because onSaveInstanceState writes nothing else.
     */
    public Object nextFragmentData;
    public BaseScanFragment currentFragment;
    /**
     * Stays null when POWER_SERVICE returns no PowerManager, which is why onResume and onPause
     * check it.
     */
    public PowerManager.WakeLock wakeLock;
    public Toolbar toolbar;
    /**
     * When true, screen 3 is blocked. The value is also passed to every fragment that is shown,
     * under BAR_SCAN_TYPE.
     */
    public boolean barScanType;


    // Callback handed to each fragment that is shown.
    public final OkHttpStack fragmentCallback = new OkHttpStack(this, 8);

    /**
     * Replaces the currently showing fragment.
     *
     * @param fragmentType is the Type of fragment to show.
     * @param data         to be passed to the fragment.
     */
    public final void showFragment(int fragmentType, Object data) {
        BaseScanFragment fragment = null;
        // Codes map 1 to the permission screen, 2 to the scanner and 3 to the form. Any other
        // code, or 3 while barScanType is true, leaves fragment null and falls through to the
        // ScanResult branch.
        switch (fragmentType) {

            case 3:
                if (!barScanType) {
                    fragment = new MrzFormFragment();
                    // Each fragment gets a fixed selectedIndex: 0 for the form, 2 for the
                    // permission screen and 3 for the scanner.
                    fragment.selectedIndex = 0;
                    fragment.navigationHost = fragmentCallback;
                }
                break;

            case 1:
                fragment = new CameraPermissionFragment();
                fragment.selectedIndex = 2;
                fragment.navigationHost = fragmentCallback;
                break;

            case 2:
                fragment = new ScannerFragment();
                fragment.selectedIndex = 3;
                fragment.navigationHost = fragmentCallback;
                break;
        }
        if (fragment != null) {
            Bundle bundleObject = new Bundle();

            // Data that is not Serializable is dropped without error, so the fragment finds no
            // MRZ_RECORD argument.
            if (data instanceof Serializable) {
                bundleObject.putSerializable("MRZ_RECORD", (Serializable) data);
            }

            bundleObject.putBoolean("BAR_SCAN_TYPE", barScanType);

            fragment.setArguments(bundleObject);

            currentFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                // Popping one entry before adding the new one keeps a single fragment on the
                // stack, so showing screen 2 after screen 1 leaves only the scanner. Both
                // operations are queued and run in this order.
                int backStackCount = fragmentManager.getBackStackEntryCount();
                if (backStackCount > 0) fragmentManager.popBackStack();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.container_main, fragment, null);
                transaction.addToBackStack(fragment.getClass().getName());
                transaction.commit();
            }

        } else if (data instanceof ScanResult) {

            // Reached only when no fragment was built. If the data is also not a ScanResult, the
            // call does nothing.
            ScanResult record = (ScanResult) data;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("scan_result", record);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }


    /**
     * Up here and back below both finish without setResult, so the caller gets RESULT_CANCELED and
     * no scan_result. Back does not step through the fragment stack.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_bttn);

        if (savedInstanceState != null) {

            if (savedInstanceState.containsKey("screen")) {
                screenType = savedInstanceState.getInt("screen");
            }

            if (savedInstanceState.containsKey("nextFragmentDataObject")) {
                nextFragmentData = savedInstanceState.get("nextFragmentDataObject");
            }
        }

        // Must run before showFragment, which reads barScanType.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("BAR_SCAN_TYPE")) {
            barScanType = extras.getBoolean("BAR_SCAN_TYPE");
        }

        Intent i = getIntent();
        // When the isDefaultscanType extra is present, it sets barScanType regardless of the
        // BAR_SCAN_TYPE extra above. Without it, barScanType keeps its value.
        if (i != null && i.getExtras() != null && i.getExtras().containsKey("isDefaultscanType")) {
            if (i.getExtras().getInt("isDefaultscanType", 0) == 1) {
                barScanType = true;
            } else {
                barScanType = false;
            }
        }
        // Runs on every creation, including recreation from saved state.
        showFragment(screenType, nextFragmentData);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "app:tag");
        }

        Intent receiveIntent = getIntent();
        if (receiveIntent != null && receiveIntent.getExtras() != null) {
            Bundle b = receiveIntent.getExtras();
            String title = b.getString("ToolbarTitle");
            // A missing or empty ToolbarTitle leaves the toolbar title unchanged.
            if (!TextUtils.isEmpty(title)) {
                if (toolbar != null) {
                    toolbar.setTitle(title);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The isHeld check skips release when the lock's timeout has already expired. Any
            // exception from release is only printed.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The timeout of 5 * 60 * 1000 = 300000 ms lets the lock lapse after five minutes even if
        // onPause never runs.
        if (wakeLock != null)
            wakeLock.acquire(5 * 60 * 1000L);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("screen", screenType);
        if (nextFragmentData instanceof Serializable) {
            outState.putSerializable("nextFragmentDataObject", (Serializable) nextFragmentData);
        }
    }

}
