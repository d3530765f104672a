package com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney

/** An error of the transfer screen, shown in an alert: the resource id of its text. */
class TransferErrorEvent(private val textRes: Int) {
    /** The resource id of the text to show. */
    fun generateString(): Int = textRes
}
