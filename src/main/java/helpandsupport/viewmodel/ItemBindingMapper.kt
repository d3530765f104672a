/*
 * Decides for each list row which layout draws the item and what is bound into it. Kind 0 serves
 * HelpSupportViewModel's help list, and any other kind serves PaybillBillerFormViewModel's form.
 * Each matching class sets item variable id 11 and a layout, while an item of any other class
 * leaves the binding unchanged. The owner is cast to the view model of its kind, so a mismatched
 * pair throws ClassCastException on the first row.
 */
package helpandsupport.viewmodel

import de.LiveDataHolder
import app.resources4.HomeViewModel
import com.zalmevex.africa.selfcare.BR
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HSCardItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HSContactUsItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local.HSTrackRequestItem
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRCategoryItem
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.utils.AppResources

/**
 * Passed as a three-argument function; it is called with the row binding, the position and the
 * item, and the position is not read.
 */
class ItemBindingMapper(
    private val owner: HomeViewModel,
    private val kind: Int
) : Function3<LiveDataHolder, Int, Any, Unit> {

    override fun invoke(
        itemBinding: LiveDataHolder,
        position: Int,
        item: Any
    ) {
        when (kind) {
            0 -> {
                val vm = owner as HelpSupportViewModel
                // Compares exact runtime classes, so a subclass of any listed type matches no
                // branch.
                when (item::class) {

                    HSTrackRequestItem::class -> {
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.help_track_request
                    }

                    HSCardItem::class -> {
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.home_help_card_item
                    }

                    HSContactUsItem::class -> {
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.item_contact_us
                    }

                    SRCategoryItem::class -> {
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.help_result_item
                        // Only category rows get an extra, the owner's itemMapper as click
                        // listener.
                        itemBinding.bindExtra(BR.itemClickListener, vm.itemMapper)
                    }
                }
            }

            else -> {
                val vm = owner as PaybillBillerFormViewModel
                when (item::class) {
                    PayBillInputFieldData::class -> {
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.item_custom_edittext
                    }

                    PayBillAmountFieldData::class -> {
                        // The warning is written only when a lookup response exists and its
                        // outstandingBalance is not 0.0; otherwise errorMessage4 keeps its
                        // previous value. For example, a balance of 1500.0 fills the
                        // paybill_amount_warning string with "₦ 1500.0".
                        if(vm.lookUpResponse!=null && vm.lookUpResponse?.outstandingBalance !=0.0)
                            vm.errorMessage4.set(String.format(AppResources.resources.getString(R.string.paybill_amount_warning),"₦ "+vm.lookUpResponse?.outstandingBalance))
                        itemBinding.variableId = 11
                        itemBinding.layoutRes = R.layout.item_custom_edittext_amount
                    }
                }
            }
        }
    }
}
