package com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.resources4.HomeViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R

/**
 * Only the texts of the screen's error dialog are its own; everything else comes from
 * HomeViewModel, with Hilt supplying the instance.
 */
@HiltViewModel
class ManageAccountActivityViewModel @Inject constructor(

) : HomeViewModel() {
    val noAccount = ObservableValue<Any?>(R.string.something_went_wrong)
    val noPendingMessage = ObservableValue<Any?>(R.string.something_went_wrong_please_try)
}
