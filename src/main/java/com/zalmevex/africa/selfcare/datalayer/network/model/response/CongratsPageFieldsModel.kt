package com.zalmevex.africa.selfcare.datalayer.network.model.response

/** Title and description shown on the congratulations page after a PIN is set. */
data class CongratsPageFieldsModel(
    var title: String? = null,
    var description: String? = null
)
