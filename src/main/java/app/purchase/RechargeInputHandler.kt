/*
 * Validates one recharge input each time an observed value changes; the kind fixed at construction
 * picks the check. Kind 1 checks a selected biller, kind 0 checks a typed mobile number and picks
 * an operator from its prefix, and any other kind checks an amount against operator-dependent
 * limits. Each branch writes messages into the owner view model's observables and then calls
 * updateSubmitEnabled, so the submit state follows the latest input. Kind 0 keeps the previous
 * input length in selectedChipIndex between calls.
 */
package app.purchase

import android.text.InputFilter
import app.binding.TextFormat
import app.config.CountryLimits
import com.google.gson.Gson
import app.notify.BooleanUtils
import app.notify.DoubleUnboxer
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.google.gson.JsonSyntaxException
import java.util.regex.Pattern
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The observed value must match the branch's cast, a Biller for kind 1 and a String otherwise, or
 * the cast throws.
 */
class RechargeInputHandler(private val kind: Int, private val owner: BundlePurchaseViewModel) : Function1<ObservableValue<Any>, Unit> {

    override fun invoke(it: ObservableValue<Any>) {
        when (kind) {
            1    -> { owner.apply {
            run {
                val selectedBiller = it.value as Biller?
                val code           = selectedBiller?.code
                // A biller with a non-empty code clears the message; a null biller or empty code
                // copies the value held by networkErrorSource into bundleText.
                if (!code.isNullOrEmpty()) {
                    bundleText.value = ""
                } else {
                    val errorFlow = networkErrorSource.value
                    bundleText.value = errorFlow.value
                }
                updateSubmitEnabled()
            }
            Unit
        }; Unit }
            0    -> { owner.apply {
            // The do-while(false) runs once; break@x and the early return are its only exits.
            x@ do {
                val inputNumber = it.value as String?
                if (!inputNumber.isNullOrEmpty()) {
                    mobileNumberLoading.value = true
                    val matchingNumber = inputNumber == AppUtils.getRegisteredNumber()
                    isMobileNumberSelected.value = matchingNumber

                    // The expected length comes from numberInformation's stored number, not the
                    // typed text: phoneLengthWithZero when that number starts with "0", else
                    // minPhoneLength.
                    if (BooleanUtils.isTrue(numberInformation?.mobileNumberObservable?.value?.startsWith("0"))) {
                        phoneLengthObservable.value = phoneLengthWithZero
                    } else {
                        phoneLengthObservable.value = minPhoneLength
                    }
                } else {
                    mobileNumberLoading.value = false
                    isMobileNumberSelected.value = false
                }

                // For empty input phoneLengthObservable is not updated, so the previous expected
                // length stays in force.
                val inputNumberLength = inputNumber?.length
                val validLength = phoneLengthObservable.value

                if(inputNumberLength == validLength){
                    val selectedChipIndexLength = selectedChipIndex
                    val itLength                = inputNumber?.length
                    // The lookup runs only when the number grows to the valid length: with valid
                    // length 10, going from 9 to 10 characters runs it, but deleting from 11 to 10
                    // does not.
                    if (selectedChipIndexLength < itLength?:0){
                        // The number is prefixed with "0" before prefix matching, so "712345678"
                        // becomes "0712345678".
                        val processedNumber = if (inputNumber != null && !inputNumber.startsWith("0"))
                            "0$inputNumber" else inputNumber
                        val holderJson = PrefUtils.getDefaultString("recharge_mapping", "{}")!!
                        // Operator code mapped to the number prefixes it owns
                        val rechargeMap: Map<String, List<String>>? = if (holderJson.isNotEmpty())
                            // An empty stored string gives no map and the default "{}" gives an
                            // empty one; either way no prefix matches and the fallback below
                            // applies. Decoding errors propagate out of invoke.
                            Json.decodeFromString(MapSerializer(String.serializer(), ListSerializer(String.serializer())), holderJson)
                        else null

                        var mappedOperator = false
                        if (rechargeMap != null) {
                            // The first prefix that matches, in the map's iteration order, wins;
                            // break@mapping leaves both loops at once.
                            mapping@ for ((operatorCode, prefixes) in rechargeMap) {
                                for (prefix in prefixes) {
                                    if (processedNumber != null && processedNumber.startsWith(prefix)) {
                                        selectedPosition.value = operatorCode
                                        mappedOperator = true
                                        break@mapping
                                    }
                                }
                            }
                        }

                        if (!mappedOperator) {
                           // Without a prefix match, the code of the first mobileNumberHolder
                           // entry whose lowercased title equals the fixed name is used, or null
                           // if there is none.
                           selectedPosition.value = mobileNumberHolder.firstOrNull { it.title?.lowercase() == "airtel" }?.code
                        }
                    }
                }

                // Stored for the next call's growth check; null input stores 0.
                selectedChipIndex = inputNumber?.length ?: 0
                when {
                    BooleanUtils.isTrue(isMobileNumberEnabled.value) -> {
                        val number = it.value?.toString()?.trim()

                        if (!number.isNullOrEmpty()) {

                            val model = StringUtils.getCountryConfig()
                            val regex = model?.phoneNumberRegex
                            val optionalRegex = model?.optionalPhoneNumberRegex
                            val agentRegex = model?.agentNumberRegex
                            val tillRegex: String? = model?.tillNumberRegex
                            val phoneLength = InputFilter.LengthFilter(StringUtils.getCountryConfig()?.phoneNumberLength?.toInt() ?: 0)

                            val tempNumberString = model?.voutcherScratchRegex
                            val phoneNumberLength = model?.phoneNumberLength

                            // The regex is applied to numberInformation's number without prefix,
                            // not to the typed text, and an empty regex counts as no match.
                            val numberString = numberInformation?.numberWithoutPrefix ?: ""

                            val isNumberMatched =
                                !StringUtils.isNullOrEmpty(regex) && Pattern.compile(regex!!)
                                    .matcher(numberString ).matches()
                            if (isNumberMatched) {
                                mobileNumberError.value = ""
                                updateSubmitEnabled()
                                // A match clears the error and returns early, so the shared
                                // updateSubmitEnabled below is not reached twice.
                                return
                            }
                        }
                        // An empty number gets the required message; a non-empty one that fails
                        // the regex gets numberRequiredError.
                        mobileNumberError.value = if (number.isNullOrEmpty()) mobileNumberRequiredError.value else numberRequiredError.value
                    }

                    else -> mobileNumberError.value = ""
                }
                updateSubmitEnabled()
                break@x
            } while (false)
            Unit
        }; Unit }
            else -> { owner.apply {
            x@ do {
                if (isAmountSelected.value == true) {
                    val selectedNetworkModel = mobileNumberHolder.firstOrNull { it.title?.lowercase() == "airtel" }?.code
                    val loggedInModel = numberInformation?.networkOperatorObservable?.value?.code

                    // Limits depend on whether the fixed-name operator's code equals the logged-in
                    // operator's code; two nulls also count as equal.
                    if (selectedNetworkModel == loggedInModel) {
                        // Logic for airtelNetworkSelected = true
                        minAmount = CountryLimits.minRecharge()
                        maxAmount = CountryLimits.maxRecharge()
                    } else {
                        // Logic for airtelNetworkSelected = false
                        minAmount = 100.0
                        try {
                            val data = PrefUtils.getDefaultString("ConfigCountryData", "")
                            val configCountryDataModel = Gson().fromJson(data, AppConfigCountryDataModel::class.java)
                            if (configCountryDataModel.minRechargeOther != 0.0) {
                                minAmount = configCountryDataModel.minRechargeOther
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                        maxAmount = 100000.0
                        try {
                            val data = PrefUtils.getDefaultString("ConfigCountryData", "")
                            val configCountryDataModel = Gson().fromJson(data, AppConfigCountryDataModel::class.java)
                            if (configCountryDataModel.maxRechargeOther != 0.0) {
                                maxAmount = configCountryDataModel.maxRechargeOther
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                    val amountValue = it.value as String?
                    if (!amountValue.isNullOrEmpty() && amountValue.toDoubleOrNull() != null) {
                        val amount = amountValue.toDouble()
                        when {
                            // Both limits are inclusive: with minimum 100, an amount of 100 passes
                            // and 50 fails. On failure amountInput holds the message and
                            // amountError holds the formatted limit.
                            amount < DoubleUnboxer.orZero(minAmount) -> {
                                amountInput.value = minAmountError.value
                                amountError.value = TextFormat.formatAmountWithDecimals(DoubleUnboxer.orZero(minAmount).toString())
                            }
                            amount > DoubleUnboxer.orZero(maxAmount) -> {
                                amountInput.value = maxAmountError.value
                                amountError.value = TextFormat.formatAmountWithDecimals(DoubleUnboxer.orZero(maxAmount).toString())
                            }
                            else -> amountInput.value = ""
                        }
                    } else {
                        amountInput.value = amountRequiredError.value
                    }
                } else {
                    // When no amount is selected any message is cleared, whatever the text holds.
                    amountInput.value = ""
                }
                updateSubmitEnabled()
                break@x
            } while (false)
            Unit
        }; Unit }
        }
    }
}
