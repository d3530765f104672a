package app.bundle

import app.common.ClassNameResolver
import app.database.DatabaseFactory
import app.providers.ViewModelProviderImpl
import app.notify.SerialDescriptorFactory
import app.resources4.HomeViewModel
import app.reversal.PaymentReviewFragment
import app.serialization.PolymorphicSerializer
import app.serialization.descriptors.ContextAwareDescriptor
import app.serialization.descriptors.IndexedSerialDescriptor
import app.serialization.descriptors.OpenPolymorphicKind
import app.serialization.descriptors.SerialDescriptor
import app.ui.callbacks2.DescriptorUtils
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
    /**
     * The kind must match the runtime type of target, or the cast in its branch throws
     * ClassCastException. Every kind above 11 falls to the else branch and is treated as a
     * PaymentReviewFragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> DatabaseViewModelFactory(AppDatabase.getInstance((target as VelmeDorFragment).e0().applicationContext))
        1 -> (target as PrideDexFragment).d0().finish()
        2 -> {
            ((target as ElreLiaFragment).viewModel as ElreLiaValidationViewModel).showDialog.value = false
            // An assignment is not an expression in Kotlin, so Unit is returned explicitly to give
            // this branch a value.
            Unit
        }
        3 -> (target as HiltComposeFragment).d0().onBackPressed()
        4 -> {
            val polymorphicSerializer = target as PolymorphicSerializer<*>
            // The descriptor has no element descriptors. Wrapping it with baseClass ties it to the
            // serializer's base class.
            ContextAwareDescriptor(SerialDescriptorFactory.build(
                "kotlinx.serialization.Polymorphic",
                OpenPolymorphicKind,
                emptyArray<SerialDescriptor>(),
                ViewActionCallback(polymorphicSerializer, 23)
            ), polymorphicSerializer.baseClass)
        }
        5 -> {
            val indexedSerialDescriptor = target as IndexedSerialDescriptor
            DescriptorUtils.hashCodeOf(indexedSerialDescriptor, indexedSerialDescriptor.typeParameterDescriptors)
        }
        6 -> (target as TierUpgradeOnboardingFragment).d0().finish()
        7 -> (target as VerifyUserDetailsFragment).d0().finish()
        8 -> (target as VerifyIdentityFragment).d0().finish()
        9 -> {
            val activity = target as FavouritesActivity
            val provider = ViewModelProviderImpl(
                store = activity.viewModelStore,
                factory = activity.defaultViewModelProviderFactory,
                defaultCreationExtras = activity.defaultViewModelCreationExtras
            )
            val modelClass = FavouritesSharedViewModel::class
            // The qualified name is null for local and anonymous classes, so those fail here
            // before any lookup.
            val canonicalName = ClassNameResolver.qualifiedNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the androidx default-key prefix followed by the class's qualified name.
            // The result is cast, so the provider must hold a FavouritesSharedViewModel under this
            // key.
            provider.getViewModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                modelClass
            ) as FavouritesSharedViewModel
        }
        10 -> (target as HomeViewModel).emptyMap()
        11 -> DatabaseFactory(
            AppDatabase.getInstance((target as MessageDialogFragment).e0().applicationContext),
            0
        )
        else -> DatabaseFactory(
            AppDatabase.getInstance((target as PaymentReviewFragment).e0().applicationContext),
            1
        )
    }
}
