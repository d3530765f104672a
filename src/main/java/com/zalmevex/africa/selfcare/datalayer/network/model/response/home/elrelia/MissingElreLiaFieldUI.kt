package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

import androidx.databinding.ObservableField as o_2

/**
 * Text holders start from empty strings, errorVisibility from false, fieldsInfo from null.
 */
data class MissingElreLiaFieldUI(
    var fieldsInfo: MissingElreLiaField? = null,
    var value: o_2<String> = o_2(""),
    var errorMessage: o_2<String> = o_2(""),
    var errorArg: o_2<String> = o_2(""),
    var errorVisibility: o_2<Boolean> = o_2(false)
)
