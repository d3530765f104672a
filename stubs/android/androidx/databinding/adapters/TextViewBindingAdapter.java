// Stand-in for the androidx data-binding adapters (kept with the runtime stand-in it builds on): TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** The view's text as a String, for two-way binding of android:text. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }
}
