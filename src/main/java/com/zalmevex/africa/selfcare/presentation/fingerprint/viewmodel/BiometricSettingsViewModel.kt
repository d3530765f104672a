/*
 * Supplies three observable labels for the biometric settings screen, for the enabled-for heading,
 * login and transaction. It registers them with the base view model by string key.
 */
package com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel

import androidx.databinding.ObservableField
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Settings for biometric usage.
 */
@HiltViewModel
class BiometricSettingsViewModel @Inject constructor(
    database: AppDatabase
) : HomeViewModel() {

    /** Label for biometric-enabled toggle/status. */
    val biometricEnabledText by lazy { ObservableField("") }

    /** Label for login permission toggle. */
    val loginText by lazy { ObservableField("") }

    /** Label for transaction mode toggle. */
    val transactionText by lazy { ObservableField("") }

    /**
     * Building this map reads each lazy field, so it creates any of the three labels that do not
     * exist yet.
     */
    override fun emptyMap(): Map<String, ObservableField<*>> {
        return mapOf(
            "biometric_settings_enabled_for" to biometricEnabledText,
            "login" to loginText,
            "transaction" to transactionText,
        )
    }
}
