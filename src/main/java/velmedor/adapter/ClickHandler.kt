/*
 * Sends view clicks down a path chosen by an integer mode fixed at construction. It casts the
 * untyped target and owner to the types that mode expects, so a mismatched pair fails with
 * ClassCastException when the view is clicked.
 */
package velmedor.adapter

import android.view.View
import app.notify.BooleanUtils
import app.resources.VelmeDorViewModel
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import tracker.ClickTracker

/**
 * Mode 0 handles a click on a pack row, mode 1 a click on its auto-renew toggle;
 * any other mode forwards the click to [owner] and records it on [target].
 */
class ClickHandler(
    private val mode: Int,
    private val target: Any,
    private val owner: Any,
) : View.OnClickListener {

    /**
     * Shorthand for mode 1 that takes the adapter and pack and passes them on in the order the
     * primary constructor expects.
     */
    constructor(owner: OffersExpandableAdapter, target: PackDto) : this(1, target, owner)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val itemPack = target as PackDto
                val adapter = owner as OffersExpandableAdapter
                if (BooleanUtils.isTrue(itemPack.isAutoRenewal)) {
                    adapter.autoRenewClick.invoke(itemPack)
                } else {
                    val velmeDorViewModel =
                        adapter.callback.target as VelmeDorViewModel
                    // autoRenew is cleared before packSelected is published, so anything that
                    // reacts to the new pack reads a payment with auto-renew already off.
                    velmeDorViewModel.paymentData.autoRenew = false
                    velmeDorViewModel.packSelected.value = itemPack
                }
            }

            1 -> {
                val adapter = owner as OffersExpandableAdapter
                val itemPack = target as PackDto
                adapter.autoRenewClick.invoke(itemPack)
            }

            else -> {
                val clickable = target as ClickTracker
                val listener = owner as View.OnClickListener
                // The wrapped listener runs first, and track(1) records the click afterwards.
                listener.onClick(view)
                clickable.track(1)
            }
        }
    }
}
