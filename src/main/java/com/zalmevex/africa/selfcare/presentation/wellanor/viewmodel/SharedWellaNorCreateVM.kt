/*
 * Holds the state that the wallet create and upgrade screens share: which flow is running, the
 * create or update request being built, and the extra key-value payload sent with a new wallet.
 * initFromBundle must run first. A non-blank upgradeFromWalletFlow string starts an update flow
 * that builds originalWalletUpdateRequest and picks the BVN flow type. A missing bundle or a blank
 * flow starts a create flow that builds walletCreateRequest and fills requestPayload from device
 * data and stored preferences. Screens then read or replace the requests through createRequest and
 * updateRequest, which return null until a request exists.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel

import android.os.Bundle
import app.binding.TextFormat
import app.resources4.SingleLiveEvent
import app.wellanor.BaseWalletViewModel
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class SharedWellaNorCreateVM(database: AppDatabase?) : BaseWalletViewModel(){

    var pendingValue = ""

    /** The ID type last chosen on the ID details screen, for the later screens. */
    var pendingIdType: String? = null

    /* ---------------- EVENTS ---------------- */

    val navigationEvent = SingleLiveEvent<Any>()
    val toastEvent = SingleLiveEvent<Any>()
    val dialogEvent = SingleLiveEvent<Any>()



    /* ---------------- STATE ---------------- */

    var flowType = BVNWalletFlowType.CREATE_T1_WITHOUT_BVN
    /**
     * Set only by the update branch of initFromBundle or by setUpdateRequest; reading it before
     * either has run throws, which is why updateRequest checks isInitialized first.
     */
    lateinit var originalWalletUpdateRequest: WellaNorUpdateRequest

    /** The create request of the flow, the counterpart of originalWalletUpdateRequest (DobValidationObserver). */
    val originalWalletRequest get() = walletCreateRequest

    /* ---------------- DYNAMIC REQUEST DATA ---------------- */

    val requestPayload = linkedMapOf<String, Any>()

    /* ---------------- INIT ---------------- */

    init {
        database?.let {

        }


    }

    /* ---------------- FLOW INIT ---------------- */

    fun initFromBundle(bundle: Bundle?) {

        // With a null bundle both values are null, so the create branch runs.
        val walletFlow = bundle?.getString("upgradeFromWalletFlow")

        val t2InitResponse =
            bundle?.getParcelable<WellaNorUpdateResponse>("upgradeFromT2InitResponse")



        if (TextFormat.hasText(walletFlow)) {

            /* ---------------- UPDATE FLOWS ---------------- */

            originalWalletUpdateRequest = WellaNorUpdateRequest().apply {
                currentWalletType = walletFlow
            }

            // The response marks an upgrade that has already started: both ID flags are reset, the
            // type becomes TIER2 whatever walletFlow said, and the process id and task name are
            // copied from it.
            if (t2InitResponse != null) {

                originalWalletUpdateRequest.isPrimaryId = false
                originalWalletUpdateRequest.isSecondaryId = false
                originalWalletUpdateRequest.currentWalletType = WellaNorType.TIER2.value
                originalWalletUpdateRequest.msisdn = AppUtils.getRegisteredNumber()
                originalWalletUpdateRequest.processInstanceId = t2InitResponse.processInstanceId
                originalWalletUpdateRequest.taskName = t2InitResponse.taskName

                storeDetailsPresence(t2InitResponse)
            }


            // The case is chosen from walletFlow, not from the request, so a TIER1 flow that also
            // got a response still takes UPDATE_FROM_TIER1 even though its request now says TIER2;
            // any other non-blank value only posts null to stateLiveDataView.
            when (walletFlow) {

                WellaNorType.TIER1.value -> {
                    setBvnFlowType(BVNWalletFlowType.UPDATE_FROM_TIER1)
                }

                WellaNorType.TIER2.value -> {
                    setBvnFlowType(BVNWalletFlowType.UPDATE_FROM_TIER2)
                }

                else -> {
                    stateLiveDataView.setValue(null)
                }
            }
        }

        else {

            /* ---------------- CREATE FLOW ---------------- */

            walletCreateRequest = WellaNorCreateRequest().apply {
                // Falls back to an empty token when none is stored.
                walletToken =  PrefUtils.get("smartcash_wallet_token", "")

            }

            // Device info goes in first, so the keys put afterwards replace any entry of the same
            // name; requestPayload is never cleared here, so entries from an earlier call stay.
            requestPayload.putAll(DeviceUtils.getDeviceInfo())

            requestPayload["isRootedDevice"] = DeviceUtils.isDeviceRooted()

            val msisdn  =  PrefUtils.get("airtelappregisterednumber", "")

            requestPayload["msisdn"] = msisdn

            val clientDeviceId = PrefUtils.get("deviceclientid", "")

            requestPayload["clientDeviceId"] = clientDeviceId
        }

    }

    /* ---------------- ADD REQUEST DATA ---------------- */


    fun setCreateRequest(walletRequest: WellaNorCreateRequest) {
        this.walletCreateRequest = walletRequest
    }

    fun setUpdateRequest(walletRequest: WellaNorUpdateRequest) {
        this.originalWalletUpdateRequest = walletRequest
    }

    /** The create request the screens pass along, or null before one is held. */
    var createRequest: WellaNorCreateRequest?
        @JvmName("readCreateRequest") get() = if (hasWalletCreateRequest) walletCreateRequest else null
        /**
         * Assigning null is ignored and keeps the held request; the JvmName renames stop these
         * accessors from clashing on the JVM with setCreateRequest and setUpdateRequest.
         */
        @JvmName("writeCreateRequest") set(value) { value?.let { setCreateRequest(it) } }

    /** The update request the screens pass along, or null before an update flow holds one. */
    var updateRequest: WellaNorUpdateRequest?
        @JvmName("readUpdateRequest") get() = if (::originalWalletUpdateRequest.isInitialized) originalWalletUpdateRequest else null
        @JvmName("writeUpdateRequest") set(value) { value?.let { setUpdateRequest(it) } }

    /**
     * The error title and the address-proof prompt (a String or a string resource id), filled
     * from the label map and shown with the connection state.
     */
    val primaryTextField: ObservableValue<Any?> by lazy { ObservableValue() }
    val secondaryTextField: ObservableValue<Any?> by lazy { ObservableValue() }

    /**
     * Keys are the label names, and each one is paired with the field that takes that label's
     * text.
     */
    override fun emptyMap(): Map<String?, ObservableValue<*>> = mapOf(
        "something_seems_to_have_gone" to primaryTextField,
        "please_capture_address_proof" to secondaryTextField
    )
}
