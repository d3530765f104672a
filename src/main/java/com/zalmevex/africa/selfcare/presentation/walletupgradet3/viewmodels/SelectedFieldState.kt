package com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels

import com.zalmevex.africa.selfcare.data.ResultState

/**
 * The value a wallet API call posts on its LiveData (Loading, Success or Error) read as the
 * ResultState it is. Anything else throws ClassCastException.
 */
fun Any?.toSelectedFieldState(): ResultState<*> = this as ResultState<*>
