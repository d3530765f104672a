/*
 * Turns the extras of an incoming Bundle into a PaymentData for the payment flow. An empty bundle
 * gives an empty PaymentData, and a ready PaymentData stored under INTENT_KEY_PAYMENT_DATA is
 * returned as is. Otherwise the method reads single keys and fills gaps from
 * AppUtils.getRegisteredNumber. It then settles the flow type and Lob against each other and
 * builds a PackDto from the pack keys, unless a whole PackDto arrives under packDTO. The biller
 * code and BBPS flags are chosen last, from the resolved Lob.
 */
package com.zalmevex.africa.selfcare.utils

import android.os.Bundle
import android.text.TextUtils
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.payments.constants.Lob

object PaymentDataBundles {

    /**
     * Builds [PaymentData] from intent extras. An empty [PaymentData] is returned when the bundle is empty,
     * or when no number is known outside the PAY_BILL flow.
     */
    @JvmStatic
    fun toPaymentData(bundle: Bundle): PaymentData {
        if (bundle.isEmpty) {
            return PaymentData()
        }

        if (bundle.containsKey("INTENT_KEY_PAYMENT_DATA")) {
            // If the key is present but yields null, the !! throws instead of falling through to
            // the key-by-key parsing below.
            return bundle.getParcelable<PaymentData>("INTENT_KEY_PAYMENT_DATA")!!
        }

        val amountStr = bundle.getString("amt", "0.0")
        // A missing or unparsable amount becomes 0.0, e.g. "12.5" gives 12.5 and "abc" gives 0.0.
        val amount = amountStr?.toDoubleOrNull() ?: 0.0

        var accountNumber = bundle.getString("acc")
        if (accountNumber == null) {
            accountNumber = AppUtils.getRegisteredNumber()
        }

        // name falls back to the registered number, and the !! throws if that is null too.
        val name = bundle.getString("n") ?: AppUtils.getRegisteredNumber()!!
        val currency = bundle.getString("currency")
        val returnUri = bundle.getString("ruri", "")
        
        val addedBundlePacks: HashMap<String, String> = HashMap()
        val packDto = PackDto()
        var lobValue: Lob? = Lob.getLob(bundle.getString("lob"))
        val scat = arrayOf<String?>()

        if (Lob.prepaid == lobValue && TextUtils.isEmpty(accountNumber)) {
            accountNumber = name
        }

        var flowType = bundle.getString("flowType") ?: "UNKNOWN"
        // Because name already falls back the same way, displayName always ends up equal to name.
        var displayName = bundle.getString("n") ?: name

        // Outside PAY_BILL (any case), an empty name stops parsing with an empty PaymentData.
        if (!flowType.equals("PAY_BILL", ignoreCase = true)) {
            if (TextUtils.isEmpty(name)) return PaymentData()
        }

        // && binds tighter than ||, so PREPAID_RECHARGE always takes name as the account number,
        // while PREPAID_BUY_BUNDLES does so only when it is empty; in both cases a missing Lob
        // defaults to prepaid.
        if (flowType.equals("PREPAID_RECHARGE", ignoreCase = true) ||
            flowType.equals("PREPAID_BUY_BUNDLES", ignoreCase = true) && TextUtils.isEmpty(accountNumber)
        ) {
            accountNumber = name
            if (lobValue == null) {
                lobValue = Lob.prepaid
            }
        }

        // POSTPAID is renamed POSTPAID_BILL, and a missing Lob defaults to postpaid; a lob extra
        // that was given keeps its value.
        if (flowType.equals("POSTPAID", ignoreCase = true)) {
            flowType = "POSTPAID_BILL"
            if (lobValue == null) {
                lobValue = Lob.postpaid
            }
        }

        val pid = bundle.getString("packId")
        // Pack fields are filled only when packId is present; otherwise packDto stays a default
        // PackDto.
        if (pid != null) {
            var packName = bundle.getString("ot")
            // ot fills both packName and description; benefits sets the description only when ot
            // is absent.
            if (packName != null) {
                packDto.packName = packName
                packDto.description = packName
            } else {
                val specBenefits = bundle.getString("benefits")
                if (specBenefits != null) {
                    packDto.description = specBenefits
                }
            }
            val validity = bundle.getString("validity")
            if (validity != null) {
                packDto.validity = validity
            }
            val categoryId = bundle.getString("categoryId")
            packDto.categoryId = categoryId
            packDto.price = amount.toString()
            val packCurrency = bundle.getString("currency")
            packDto.currency = packCurrency ?: ""
            val displayType = bundle.getString("displayType", "1")
            // displayType defaults to "1"; non-numeric text makes toInt throw
            // NumberFormatException.
            packDto.displayType = displayType.toInt()
            packDto.packId = pid
            if (bundle.containsKey("isVelmeDor")) {
                // toBoolean gives true only for "true" in any case, so any other text gives false.
                packDto.isVelmeDor = bundle.getString("isVelmeDor", "false").toBoolean()
            }
        }

        // A whole PackDto passed under packDTO replaces the one built from single keys.
        val packDTO = bundle.getParcelable<PackDto>("packDTO") ?: packDto

        var email = bundle.getString("email")
        var pc = bundle.getString("pc")
        val bp = bundle.getString("name")
        var crcle = bundle.getString("crcle")
        var acc = bundle.getString("acc")
        var uri = bundle.getString("uri")
        val units = bundle.getInt("units")
        bundle.getString("cat")
        var scatEntry = bundle.getString("scat")
        var bilrEntry: String? = null
        val b = bundle.getString("bilr")
        if (b != null) {
            bilrEntry = b
        }

        var bbpsStatus = false
        var isBBPS = false

        // Unlike the earlier checks, this comparison is case-sensitive.
        if (flowType == "PAY_BILL") {
            flowType = "PAY_BILL"
            scatEntry = bundle.getString("scat")
        }

        // Prepaid and postpaid read bilr with a fixed default for each line and take the BBPS
        // flags from string extras, where a missing extra gives false; any other or null Lob keeps
        // the bilr read above and sets both flags to false.
        when (lobValue) {
            Lob.prepaid -> {
                bilrEntry = bundle.getString("bilr")
                if (bilrEntry == null) {
                    bilrEntry = "AIRTELPREPAID"
                }
                isBBPS = bundle.getString("isBBPS").toBoolean()
                bbpsStatus = bundle.getString("bbpsStatus").toBoolean()
            }
            Lob.postpaid -> {
                bilrEntry = bundle.getString("bilr")
                if (bilrEntry == null) {
                    bilrEntry = "AIRTELPOSTPAID"
                }
                isBBPS = bundle.getString("isBBPS").toBoolean()
                bbpsStatus = bundle.getString("bbpsStatus").toBoolean()
            }
            else -> {
                isBBPS = false
                bbpsStatus = false
            }
        }

        // account is the raw acc extra, while accountNumber carries the resolved value with its
        // fallbacks.
        return PaymentData(
            circleId = crcle,
            amount = amount,
            email = email,
            name = bp,
            account = acc,
            msisdn = name,
            promo = pc,
            billerCode = bilrEntry,
            number = displayName,
            accountNumber = accountNumber,
            packDto = packDTO,
            refs = scat,
            redirectUri = returnUri,
            lob = lobValue,
            currency = currency,
            flowType = flowType,
            units = units,
            uri = uri,
            subCategory = scatEntry,
            isBBPS = isBBPS,
            bbpsStatus = bbpsStatus
        )
    }
}
