package com.zalmevex.africa.selfcare.presentation.manage_account.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.resources4.HomeViewModel

/**
 * Declares no members of its own; everything comes from HomeViewModel, with Hilt supplying the
 * instance.
 */
@HiltViewModel
class ManageAccountActivityViewModel @Inject constructor(

) : HomeViewModel()
