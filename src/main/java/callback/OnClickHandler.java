package callback;

import android.view.View;

/** Receives the clicks of a binding's views; sourceId tells which view was clicked. */
public interface OnClickHandler {
    void onClick(int sourceId, View view);
}
