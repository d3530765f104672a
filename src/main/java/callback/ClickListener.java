package callback;

import android.view.View;

/** A view's click listener in a binding: passes the click on to the binding with its source id. */
public class ClickListener implements View.OnClickListener {
    public final OnClickHandler handler;
    public final int sourceId;

    public ClickListener(OnClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
