/*
 * Builds on demand one object that a VerifyPinBottomSheet needs, chosen by kind: a database-backed
 * view model factory, two view models scoped to the host activity, or a PinViewModel scoped to the
 * sheet itself. Kinds 0 to 2 call requireContext or requireActivity, so they throw
 * IllegalStateException while the sheet is not attached.
 */
package app.payment.ui

import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel
import app.viewmodel.factory.DatabaseViewModelFactory
import app.payment.deeplink.PinViewModel
import app.payment.deeplink.TransferViewModel

class ViewModelInitializer(val owner: VerifyPinBottomSheet, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The application context keeps the database instance from holding on to the
                // sheet's own context.
                DatabaseViewModelFactory(
                    AppDatabase.getInstance(owner.requireContext().applicationContext)
                )
            }
            1 -> {
                // With activity scope, other fragments of the same activity get this same
                // instance.
                owner.requireActivity().let { vmStoreOwner ->
                    ViewModelProvider(vmStoreOwner)[SharedPayStackVerifyOtpViewModel::class.java]
                }
            }
            2 -> {
                owner.requireActivity().let { vmStoreOwner ->
                    ViewModelProvider(vmStoreOwner)[TransferViewModel::class.java]
                }
            }
            else -> {
                // Reading lazyPinFlow.value supplies the factory, and the resulting view model is
                // stored with the sheet rather than the activity.
                owner.lazyPinFlow.value.let { factory ->
                    ViewModelProvider(owner, factory)[PinViewModel::class.java]
                }
            }
        }
    }
}
