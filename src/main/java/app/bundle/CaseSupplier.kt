/*
 * Supplies values on demand for many unrelated call sites: each CaseSupplier pairs a target with
 * an integer kind, and invoke casts the target to the type that kind expects and returns the
 * result. Several kinds build a DatabaseViewModelFactory from a fragment's application context.
 * Several others only finish or back out of an activity and return Unit. The rest return a
 * polymorphic serial descriptor, a hash code, a shared view model or a map. The file-level opt-in
 * is required because buildSerialDescriptor is marked as internal serialization API.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.bundle

import app.providers.ViewModelProviderImpl
import app.resources4.HomeViewModel
import app.reversal.PaymentReviewFragment
import app.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.viewmodel.factory.DatabaseViewModelFactory
import app.elrelia.HiltComposeFragment
import app.elrelia.ui.ElreLiaFragment
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.activity.FavouritesActivity
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesSharedViewModel
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.tier_upgrade.TierUpgradeOnboardingFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verify_user_details.VerifyUserDetailsFragment
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.verifyidentity.VerifyIdentityFragment
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.PrideDexFragment
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import dialogs.MessageDialogFragment

/** Shared supplier for several lambdas; [kind] selects which one runs on [target]. */
class CaseSupplier(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The factory is built from the application context, not the fragment's. requireContext
        // throws IllegalStateException when the fragment is not attached.
        0 -> DatabaseViewModelFactory(AppDatabase.getInstance((target as VelmeDorFragment).requireContext().applicationContext))
        // finish returns Unit, so this kind supplies Unit; kinds 6 to 8 do the same for other
        // fragments.
        1 -> (target as PrideDexFragment).requireActivity().finish()
        2 -> {
            ((target as ElreLiaFragment).viewModel as ElreLiaValidationViewModel).showDialog.value = false
            // An assignment is not an expression, so Unit is returned explicitly to give this
            // branch a value.
            Unit
        }
        3 -> (target as HiltComposeFragment).requireActivity().onBackPressed()
        4 -> {
            // The descriptor's elements come from ViewActionCallback kind 23, cast to the builder
            // lambda type; a cast to a function type checks only the arity, so a wrong callback
            // fails only when the builder runs.
            val polymorphicSerializer = target as PolymorphicSerializer<*>
            // The descriptor has no element descriptors. The library keeps its base-class wrapper
            // internal, so the built descriptor is returned without it.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                *emptyArray<SerialDescriptor>(),
                builder = ViewActionCallback(polymorphicSerializer, 23) as (ClassSerialDescriptorBuilder) -> Unit
            )
        }
        5 -> {
            val indexedSerialDescriptor = target as SerialDescriptor
            // The descriptor's own hashCode combines its name, elements and type parameters.
            indexedSerialDescriptor.hashCode()
        }
        6 -> (target as TierUpgradeOnboardingFragment).requireActivity().finish()
        7 -> (target as VerifyUserDetailsFragment).requireActivity().finish()
        8 -> (target as VerifyIdentityFragment).requireActivity().finish()
        9 -> {
            val activity = target as FavouritesActivity
            val provider = ViewModelProviderImpl(
                store = activity.viewModelStore,
                factory = activity.defaultViewModelProviderFactory,
                defaultCreationExtras = activity.defaultViewModelCreationExtras
            )
            // The key follows the default ViewModelProvider key format, so this returns the same
            // FavouritesSharedViewModel instance that default lookups in the activity's store
            // return, creating it on first use.
            val modelClass = FavouritesSharedViewModel::class
            // qualifiedName is null only for local or anonymous classes, which cannot be keyed
            // this way.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                modelClass
            ) as FavouritesSharedViewModel
        }
        10 -> (target as HomeViewModel).emptyMap()
        // Kind 11 and every kind not matched above build the same factory as kind 0, from a
        // message dialog or the payment review fragment.
        11 -> DatabaseViewModelFactory(
            AppDatabase.getInstance((target as MessageDialogFragment).requireContext().applicationContext)
        )
        else -> DatabaseViewModelFactory(
            AppDatabase.getInstance((target as PaymentReviewFragment).requireContext().applicationContext)
        )
    }
}
