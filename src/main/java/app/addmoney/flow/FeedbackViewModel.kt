/*
 * Runs as a suspend call to submit one add-money transaction: it builds a payment gateway service
 * tied to the view model's bank-details live data, sends the payload built from the view model's
 * payment data to the base URL, and binds the call's result back to that same live data.
 */
package app.addmoney.flow

import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

import app.di2.LiveDataUtils

import kotlinx.coroutines.CoroutineScope

import api2.PaymentGatewayRepository

import payment.payload.buildPsbPayload

/**
 * Puts the transaction live data into a loading state, then sends the
 * add-money transaction request built from the view model's payment data.
 */
class FeedbackViewModel(
	private val viewModel: AddMoneyBankTransferFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val firstMap = viewModel.fetchBankDetailsLiveData
		val secondMap = viewModel.paymentData
		var thirdMap = AppUtils.getBaseUrl(2132019550)
		var fourthMap = PaymentResponse()
		val fifthMap = LiveDataUtils.createService(firstMap, ResultState.Loading(fourthMap), PaymentGatewayRepository::class.java, "create(...)") as PaymentGatewayRepository
        
		val sixthMap = secondMap.buildPsbPayload()
		// The base URL is unwrapped with !!, so a null from getBaseUrl throws before the request
		// is sent.
		val sevenTap = fifthMap.processTransaction(thirdMap!!, sixthMap)
		LiveDataUtils.bindResult(firstMap, sevenTap)
	}
}
