package com.zalmevex.africa.selfcare.presentation.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home activity's shared bill-pay state, written from its one caller (the home's e-mail prompt
 * handler, ResultHandler 8, which hides the upgrade prompt): only the flag it sets.
 */
class BillPaySharedViewModel : ViewModel() {
    val isUpgradeVisible = MutableLiveData(true)
}
