// Stand-in for the app's AppsFlyer conversion callback at start-up (attribution service, not rebuilt here).
package attribution;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/** Start-up attribution callbacks; the results are not used. */
public final class ConversionListener implements AppsFlyerConversionListener {
    public final int kind;

    public ConversionListener(int kind) {
        this.kind = kind;
    }

    @Override public void onConversionDataSuccess(Map<String, Object> data) {}
    @Override public void onConversionDataFail(String error) {}
    @Override public void onAppOpenAttribution(Map<String, String> data) {}
    @Override public void onAttributionFailure(String error) {}
}
