/*
 * Gives Java callers setter-style calls on PaymentData and Receiver as Kotlin extension functions,
 * which Java sees as static methods taking the object as their first argument. Each assigns its
 * argument unchanged, with no checks or conversion, so a null passed to a nullable parameter
 * clears the property.
 */
package app.cashwithdrawal.ui

import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver

// The setters WithdrawalObserver fills a PaymentData and its Receiver with, as Java callers have
// them: each sets the property of the same name.
fun PaymentData.setAmount(value: Double) { amount = value }
fun PaymentData.setCurrency(value: String?) { currency = value }
fun PaymentData.setCountryCode(value: String?) { countryCode = value }
fun PaymentData.setMsisdn(value: String?) { msisdn = value }
fun PaymentData.setExternalId(value: String?) { externalId = value }
/**
 * Unlike most of its neighbours, this takes a non-null String, so a null from Java fails Kotlin's
 * parameter check before anything is assigned.
 */
fun PaymentData.setFlowType(value: String) { flowType = value }
fun PaymentData.setCategoryCode(value: String?) { categoryCode = value }
fun PaymentData.setTransferType(value: String?) { transferType = value }
fun PaymentData.setAddFavourite(value: Boolean?) { addFavourite = value }
fun PaymentData.setBankName(value: String?) { bankName = value }
fun PaymentData.setPartnerName(value: String?) { partnerName = value }
fun PaymentData.setComments(value: String?) { comments = value }
fun PaymentData.setPayAddress(value: String?) { payAddress = value }
fun PaymentData.setProcessedBySwitch(value: String?) { processedBySwitch = value }
fun PaymentData.setExpenseCategoryCode(value: String?) { expenseCategoryCode = value }
fun PaymentData.setReceiver(value: Receiver?) { receiver = value }
fun Receiver.setName(value: String?) { name = value }
fun Receiver.setAccountNo(value: String?) { accountNo = value }
fun Receiver.setCode(value: String?) { code = value }
fun Receiver.setMsisdn(value: String?) { msisdn = value }
fun Receiver.setAccountType(value: String?) { accountType = value }
/**
 * The property is isPaymentByCode, so this setter's name drops that "is" prefix.
 */
fun Receiver.setPaymentByCode(value: Boolean?) { isPaymentByCode = value }
