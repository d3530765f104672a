/*
 * Binds one support-ticket card. Four text views show the formatted service-request number, title,
 * raised-on text and expected-closure text, and a click on the card opens the ticket's detail
 * screen. setVariable stores the ticket as bit 1 or the list view model as bit 2. executeBindings
 * redraws the text when the ticket changed or on a full invalidate (bit 4), and attaches the click
 * listener only on the invalidate. The view model is used only at click time, through postScreen.
 */
package app.databinding

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketItem
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import helpandsupport.viewmodel.TicketListViewModel

class TicketItemBinding private constructor(view: View, accessibility: Array<Any?>) : ViewDataBinding(0, view, null), ClickHandler2 {

    var viewModel: TicketListViewModel? = null
    var mTicketItem: TicketItem? = null
    /**
     * Kotlin runs property initializers and init blocks in source order, so these three views are
     * assigned before init clears their tags.
     */
    val expectedClosureView: TypefacedTextView = accessibility[4] as TypefacedTextView
    val mboundView1: TypefacedTextView = accessibility[1] as TypefacedTextView
    val mboundView3: TypefacedTextView = accessibility[3] as TypefacedTextView

    var mDirtyFlags: Long = -1L
    val mboundView0: CardView
    val mboundView2: TypefacedTextView
    val mCallback9: ClickListener

    /**
     * Five slots and no id map, so every view in the card is a bound view, with slot 0 being the
     * root card.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 5, null, null))

    init {
        mboundView0 = accessibility[0] as CardView
        mboundView0.setTag(null)
        mboundView2 = accessibility[2] as TypefacedTextView
        mboundView2.setTag(null)
        expectedClosureView.setTag(null)
        mboundView1.setTag(null)
        mboundView3.setTag(null)
        setRootTag(view)
        mCallback9 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun setVariable(i: Int, o: Any?): Boolean {
        var z: Boolean
        if (i == 11) {
            mTicketItem = o as TicketItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
            z = true
        } else if (i == 23) {
            viewModel = o as TicketListViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(23)
            super.requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    override fun onClick(i1: Int, view: View?) {
        val ticketItem = mTicketItem
        val ticketViewModel = viewModel
        if (ticketViewModel != null) {
            // Clicks are ignored for closed tickets and for a null ticket, and a view model must
            // also be set.
            if (ticketItem != null && !ticketItem.closed) {
                val transparentBundle = Bundle()
                val srNumber = ticketItem.srNumber
                // A null srNumber is sent as 0, so the extra is always present as a long.
                transparentBundle.putLong("INTENT_SR_NUMBER", srNumber ?: 0L)
                // The ticket-detail route is posted through the view model together with the
                // bundle; no navigation happens in the binding itself.
                ticketViewModel.postScreen("exampleapp://helpSupport/ticket-detail", transparentBundle, false)
            }
        }
    }

    override fun executeBindings() {
        val j = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val ticketItem = mTicketItem
        // 5 is the ticket bit plus the invalidate bit, so a view model change alone leaves the
        // text as it is.
        val textFlags = j and 5L
        var flag = false
        var srFormatted: String? = null
        var srNumber: Any? = null
        var expectedClosure: String? = null
        var title: String? = null
        var raisedOn: String? = null
        // With a null ticket, title, raised-on and closure texts stay null and the closure view is
        // hidden because flag stays false.
        if (textFlags != 0L) {
            if (ticketItem != null) {
                srNumber = ticketItem.srNumber
                expectedClosure = ticketItem.getExpectedClosureText()
                title = ticketItem.title
                raisedOn = ticketItem.getRaisedOnText(String.format(mboundView3.getResources().getString(2132017748)))
                flag = ticketItem.getExpectedClosureTextVisibility()
            }
            // The number text is formatted even when the ticket is null, with srNumber passed as
            // null.
            srFormatted = String.format(mboundView2.getResources().getString(2132019243), srNumber)
        }

        if ((j and 4L) != 0L) {
            BindingAdapters.setClickListenerThrottled(mboundView0, mCallback9)
        }
        if (textFlags != 0L) {
            TextBindingAdapters.setText(mboundView2, srFormatted)
            TextBindingAdapters.setText(expectedClosureView, expectedClosure)
            // Visibility follows getExpectedClosureTextVisibility, so the closure text can be set
            // and still be hidden.
            BindingAdapters.setVisibleOrGone(expectedClosureView, flag)
            TextBindingAdapters.setText(mboundView1, title)
            TextBindingAdapters.setText(mboundView3, raisedOn)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never mark this card dirty.
     */
    override fun onFieldChange(i: Int, objectDataBindingComponent: Any?, i2: Int): Boolean {
        return false
    }
}
