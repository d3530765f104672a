/*
 * Dialog button listener tied to an SSL error prompt. Whatever the value of which or the clicked
 * button, onClick cancels the pending SslErrorHandler, so the load that hit the certificate error
 * does not go ahead.
 */
package app.deeplink;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedListener implements DialogInterface.OnClickListener {
    public final int which;
    public final SslErrorHandler handler;

    public SslProceedListener(SslErrorHandler handler, int which) {
        this.which = which;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface d, int i) {
        switch (this.which) {
            case 0:
                this.handler.cancel();
                return;
            case 1:
                this.handler.cancel();
                return;
            default:
                this.handler.cancel();
                return;
        }
    }
}
