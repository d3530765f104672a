package app.scan;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.zalmevex.africa.scannerlibrary.activity.NavigationActivity;
import com.zalmevex.africa.scannerlibrary.model.ScanResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The text recognized in one scanner frame ([bitmap]). Text without an MRZ lets the next frame be
 * read; the first MRZ found goes to the scanner activity as a ScanResult, the same way the MRZ
 * form hands on its record.
 */
public final class MrzTextListener implements OnSuccessListener<Text>, OnFailureListener {
    public final ScannerFragment fragment;
    public final Bitmap bitmap;

    public MrzTextListener(ScannerFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(Text text) {
        // Recognized MRZ lines often contain spaces that are not part of the zone.
        String value = text.getText().replace(" ", "");
        Matcher matcher = Pattern.compile(fragment.mrzPattern).matcher(value);
        if (!matcher.find() || fragment.getActivity() == null) {
            fragment.bitmapRequested = false;
            return;
        }
        ScanResult scanResult = fragment.scanTypeHandler.parse(matcher);
        NavigationActivity navigationActivity = (NavigationActivity) fragment.requireActivity();
        BaseScanFragment current = navigationActivity.currentFragment;
        if (current == null) {
            return;
        }
        int selectedIndex = current.selectedIndex;
        navigationActivity.screenType = selectedIndex;
        navigationActivity.nextFragmentData = scanResult;
        navigationActivity.showFragment(selectedIndex, scanResult);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        fragment.bitmapRequested = false;
    }
}
