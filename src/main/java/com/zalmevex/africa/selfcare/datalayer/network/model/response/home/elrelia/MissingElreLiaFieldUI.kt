/*
 * Pairs a parsed field with observable input text and error state for data binding.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import androidx.databinding.ObservableField

/**
 * Each ObservableField starts empty or false; views bound to one update on set(), not on property
 * replacement.
 */
data class MissingElreLiaFieldUI(
    var fieldsInfo: MissingElreLiaField? = null,
    var value: ObservableField<String> = ObservableField(""),
    var errorMessage: ObservableField<String> = ObservableField(""),
    var errorArg: ObservableField<String> = ObservableField(""),
    var errorVisibility: ObservableField<Boolean> = ObservableField(false)
)
