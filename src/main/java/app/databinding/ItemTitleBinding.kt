/*
 * Binds a HomeViewModel's loading and retryState observables to a row holding a title, a progress
 * image and the root layout. setViewModel() and onFieldChange() OR a dirty bit into mDirtyFlags
 * under the binding's lock and a rebind follows. executeBindings() then takes and clears the
 * flags, re-registers only the fields whose masks match, and writes those views.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.adapters.BindingAdapters
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import androidx.databinding.ViewDataBinding

/**
 * Observes two fields: 0 is the view model's loading and 1 its retryState (set when an error
 * is shown, which shows this bar). Their dirty bits are 1 and 2. Bit 4
 * marks the view model and bit 8 a full rebind.
 */
class ItemTitleBinding(view: View
) : ViewDataBinding(2, view, null) {
    @JvmField
    var viewModel: HomeViewModel? = null
    val rootView: LinearLayoutCompat
    var mDirtyFlags = -1L
    val titleView: TypefacedTextView
    val progressBar: AppCompatImageView

    init {
        // mapBindings() fills three slots that are read by index below: 0 the root layout, 1 the
        // title and 2 the progress image, so the slot order must match the layout.
        val bindings = ViewDataBinding.mapBindings(view, 3, null, null)
        rootView = bindings[0] as LinearLayoutCompat
        mDirtyFlags = -1L
        titleView = bindings[1] as TypefacedTextView
        titleView.setTag(null)
        progressBar = bindings[2] as AppCompatImageView
        progressBar.setTag(null)
        rootView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when {
            23 == variableId -> {
                setViewModel(value as HomeViewModel?)
                true
            }
            else -> false
        }
    }

    fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 4 is in both masks 0xd and 0xe, so a new model makes the next pass re-register
            // and reread both fields.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a change that lands during the
        // pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var refreshingValue: Boolean? = null
        var loadingValue = false

        // Mask 0xd is bits 1, 4 and 8, and 0xe is bits 2, 4 and 8. For example, a loading change
        // sets only bit 1: 1 and 0xd is nonzero while 1 and 0xe is zero, so only the progress
        // branch runs.
        if (0xfL and dirtyFlags != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val progressStateValue = vm?.loading
                updateRegistration(0, progressStateValue)
                // With no view model or no loading field, loadingValue stays false for the
                // progress image.
                if (progressStateValue != null) {
                    loadingValue = safeUnbox(progressStateValue.get() as Boolean?)
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                val refreshing = vm?.retryState
                updateRegistration(1, refreshing)
                refreshingValue = refreshing?.get() as Boolean?
            }
        }

        if (dirtyFlags and 0xdL != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleView, null, null)
            BindingAdapters.setImageFromResource(progressBar, 0)
            BindingAdapters.setVisibleOrGone(progressBar, loadingValue)
            try {
                rootView.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(rootView.context, 0)
                )
            } catch (e: Exception) {
                // Leave the background unchanged
            }
        }

        if (dirtyFlags and 0xeL != 0L) {
            BindingAdapters.setVisibleOrGone(rootView, refreshingValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else
                false
        }
    }

    /**
     * Bit 8 alone matches both masks in executeBindings(), so this pass sets every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only intValue 0, a change of the whole observable, marks a bit; any other id returns false,
     * and returning true lets the base class request a rebind.
     */
    override fun onFieldChange(mLocalFieldId: Int, sender: Any?, intValue: Int): Boolean {
        when (mLocalFieldId) {
            0 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            1 -> {
                if (intValue != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            else -> return false
        }
    }
}
