/*
 * Forwards spinner selections to a holder's handler, skipping a position that equals the spinner's
 * tag.
 */
package app.binding

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import app.persistent.map.DateChangeListener
import handlers.ClickHandler

class SpinnerSelectionListener(
    spinner: AppCompatSpinner,
    val holder: DateChangeListener
) : AdapterView.OnItemSelectedListener {
    val spinner: Spinner = spinner

    /**
     * A null tag or a different position calls handle with holder.key. A handler that is not a
     * ClickHandler throws ClassCastException.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // the spinner's tag holds the position that is already applied
        if (spinner.tag != position) {
            (holder.handler as ClickHandler).handle(holder.key,position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
