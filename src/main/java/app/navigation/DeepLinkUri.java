/*
 * Builds a smartcash URI whose host is moduleType and whose query holds the flow, result and
 * animation fields plus any extras. Callers set the public fields, setFlow and setModuleType, then
 * call buildUri, which writes the fields into extras before turning each non-null entry into a
 * query parameter.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class DeepLinkUri {

    public final Uri buildUri() {
        android.net.Uri.Builder builder = new android.net.Uri.Builder();
        builder.scheme("smartcash");
        builder.authority(moduleType);
        // extras is created when missing and then changed in place, so the written fields stay in
        // a caller's bundle after the call.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("addFragment", addFragment);
        extras.putString("atBs", animateType);
        extras.putString("enA1", enterAction1);
        extras.putString("exA1", exitAction1);
        extras.putString("enA2", enterAction2);
        extras.putString("exA2", exitAction2);
        extras.putString("fc", flowCode);
        extras.putString("ft", flowText);
        extras.putString("res", resultText);
        extras.putString("reqc", requestCode);
        extras.putString("resc", resultCode);
        // Putting null replaces any caller value under these two keys, and the loop below then
        // leaves them out of the query.
        extras.putString("INTENT_KEY_ANIMATE", null);
        extras.putString("INTENT_KEY_MODE", null);
        Bundle bundle = extras;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Entries with null values are skipped, so unset fields add no parameter; others
                // use toString, for example flowCode "7" gives fc=7.
                if (bundle.get(key) == null) {
                    continue;
                }
                builder.appendQueryParameter(key, bundle.get(key).toString());
            }

        }
        return builder.build();
    }

    public final void setFlow(int code, String text) {
        // setFlow(3, null) stores flowText "" and flowCode "3".
        text = TextUtils.isEmpty(text) ? "" : text;
        flowText = text;
        flowCode = Integer.toString(code);
    }

    public final void setModuleType(String type) {
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("moduleType is null or empty");
        } else {
            moduleType = type;
            return;
        }
    }

    public String addFragment;
    public String animateType;
    public String enterAction1;
    public String exitAction1;
    public String enterAction2;
    public String exitAction2;
    public String flowText;
    public String flowCode;
    public String resultText;
    public String requestCode;
    public String resultCode;
    public String moduleType;
    public Bundle extras;
}
