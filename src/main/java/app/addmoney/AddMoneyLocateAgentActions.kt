/*
 * Click and error handlers for CashDepositFragment. One opens the locate-agent URI stored in
 * preferences, and the other shows a toast for a string resource id.
 */
package app.addmoney

import android.net.Uri
import app.binding.ViewUtils
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.PrefUtils

class AddMoneyLocateAgentActions(private val fragment: CashDepositFragment) {

    fun onCTAClick(){
       AppNavigator.navigate(fragment.requireActivity(), Uri.parse(PrefUtils.getDefaultString("locateAgentUri", "")), null)
    }

    fun onErrorEvent(message: Int){
        ViewUtils.showToast(message, fragment.requireContext(), 1)
    }


}
