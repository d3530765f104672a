/*
 * Handles SIM state broadcasts and, when a SIM is reported absent, may set a stored flag that logs
 * the user out. The absent case proceeds only when airplane mode is off. It then looks up the
 * saved launch configuration for the saved country code and acts only if that country has secure
 * login enabled. When the broadcast names the removed slot, the flag is set only if that slot
 * matches the saved login slot or no login slot was saved. Other states at most write a log line.
 */
package com.zalmevex.africa.selfcare.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import app.core.common.shared.sim.SimState
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import app.notify.BooleanUtils
import app.support.outline.helper.CommonHelpers
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.LaunchConfigResponse

class SimStateChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an "ss" string is ignored, before any extras are logged.
        val state = intent.extras?.getString("ss") ?: return

        intent.extras?.keySet()?.forEach { key ->
            AppLogger.debug("SimStateChangedReceiver", "onReceive extras: $key ${intent.extras?.get(key)}")
        }

        if (state == SimState.ABSENT.name) {
            // A setting of 0 means airplane mode is off, so a SIM reported absent while airplane
            // mode is on never sets the logout flag.
            if(Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0)==0) {
                val countryNumberCode = PreferenceUtils.getString("CountryCode", "")
                // A missing or empty stored config gives null, so the secure-login check below
                // fails.
                val launchConfig = PreferenceUtils.getString("LaunchConfigDto", "")?.let {
                    if (it.isEmpty()) {
                        null
                    } else {
                        CommonHelpers.fromJson<LaunchConfigResponse>(
                            it,
                            LaunchConfigResponse::class.java
                        )
                    }
                }

                // Takes the first country whose code equals the saved CountryCode, or null if none
                // match.
                val countryConfig = launchConfig?.countries?.firstOrNull { it.code == countryNumberCode }

                // checking if secure login config is on for the country,
                // if on, enabling logout for user from next app launch
                // else nothing
                if (BooleanUtils.isTrue(countryConfig?.isSecureLogin)) {
                    if(BooleanUtils.isTrue(intent.extras?.containsKey("android.telephony.extra.SLOT_INDEX"))){
                        val loginSLotId = PreferenceUtils.getInt("preference_login_slot_id",-1)
                        val simSlotRemoved : Int? = intent.extras?.getInt("android.telephony.extra.SLOT_INDEX")
                        AppLogger.debug("SimStateChangedReceiver","loginSLotId:$loginSLotId simSlotRemoved:$simSlotRemoved")

                        // if ((loggedIn number is in this slot) or (if we could not read sim slot data and just want to logout))
                        if(loginSLotId==-1 || (simSlotRemoved != null && loginSLotId == simSlotRemoved)){
                            PreferenceUtils.putBoolean("preference_should_logout", true, true)
                        }
                    } else {
                        // Without a slot index, any SIM removal sets the flag.
                        PreferenceUtils.putBoolean("preference_should_logout", true, true)
                    }
                }
            }
            // Logged for every absent state, whether or not the checks above ran.
            Log.i("SimStateChangedReceiver", "onReceive: sim removed ")
        } else if (state == SimState.NETWORK_LOCKED.name) {

        } else if (state == SimState.READY.name) {
            // A ready SIM is only logged.
            Log.i("SimStateChangedReceiver", "onReceive: sim inserted ")
        } else if (state == SimState.LOADED.name) {

        }
    }
}
