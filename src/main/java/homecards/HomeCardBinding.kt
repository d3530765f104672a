package homecards

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse
import de.LiveDataHolder

/**
 * Picks the layout of one home-screen card by the type of its placeholder item: the accounts
 * card, the reminder card, the add-email card or the super bonus card. The item is bound as
 * "item"; any other item type keeps the holder's earlier layout.
 */
fun bindHomeCard(itemBinding: LiveDataHolder, position: Int, item: Any?) {
    when (item) {
        is AccountListResponse -> itemBinding.set(com.zalmevex.africa.selfcare.BR.item, R.layout.layout_wallet_card)
        is ReminderCardResponse -> itemBinding.set(com.zalmevex.africa.selfcare.BR.item, R.layout.layout_reminder_card)
        is AddEmailResponseModel -> itemBinding.set(com.zalmevex.africa.selfcare.BR.item, R.layout.view_add_update_email)
        is SuperBonusResponse -> itemBinding.set(com.zalmevex.africa.selfcare.BR.item, R.layout.view_super_bonus)
    }
}
