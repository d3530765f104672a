/*
 * Static one-line wrappers around platform calls. They mark a JobInfo builder as important while
 * in the foreground or as prefetch, set a window's display cutout mode to always or short edges,
 * create a MediaSessionManager.RemoteUserInfo, and create or build PrecomputedText.Params.
 */
package app.font;

import android.app.job.JobInfo;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class TextApiHelper {

    public static void setImportantWhileForeground(JobInfo.Builder eventService) {
        eventService.setImportantWhileForeground(true);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams window) {
        window.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }


    /**
     * The argument order is changed: the string goes first to the constructor, followed by pid and
     * uid.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String userId) {
        return new MediaSessionManager.RemoteUserInfo(userId, pid, uid);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setPrefetchCompat(JobInfo.Builder vpnError) {
        vpnError.setPrefetch(true);
    }

    public static void buildParams(PrecomputedText.Params.Builder jWMAssetsDir) {
        jWMAssetsDir.build();
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams window) {
        window.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
