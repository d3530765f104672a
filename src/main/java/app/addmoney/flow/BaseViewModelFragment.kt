/*
 * Chooses the binding variable id and layout number to write onto a LiveDataHolder for a list
 * item, from a fixed table kept per list index. Each call takes the holder, an Int and the item,
 * and the index fixed at construction picks the group of rules. Within a group the item's exact
 * runtime class is compared with each listed class, except at index 4, which reads a type string
 * from the item. A match writes both fields; no match writes nothing, so the holder keeps its
 * earlier values. The only state is the index, so one instance serves every call for its list.
 */
package app.addmoney.flow

import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.ReminderCardResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts.AccountListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.addemail.AddEmailResponseModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.genericcards.GenericCardsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.quickactions.QuickActionUIModel
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.MissingElreLiaFieldUI
import com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_account.ManageAccountItem
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.BundlePacks
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillBillerForm
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PaybillActionsListResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.BankListData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.TransferMoneyOptions
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.ItemFooter
import com.zalmevex.africa.selfcare.feature.notifications_inbox.dto.NotificationDto
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PayStackSavedCardFooter
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentDetailItem
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.AccountOptions
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PayStackSavedCard
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PgsOptions
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.WalletOptions
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Buttons
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.CustomItem
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.Item
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.ItemTitle
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.SuperBonusMiniBanner
import com.zalmevex.africa.selfcare.feature.reversals.dto.local.TransactionFeeMessage
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetailList
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.EmptyItemLabel
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.LastItemFooter
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionCardDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionHistoryList
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail

import de.LiveDataHolder

import binding.ObservableValue

/**
 * Sets the binding variable id and item layout for each list item's type;
 * [index] selects which list the mapping belongs to.
 */
class ItemBindingMapper(
	private val index: Int
) : (Any?, Any?, Any?) -> Unit {
	/**
	 * Every branch but index 5 casts p1 to LiveDataHolder and p2 to Int, so wrong argument types
	 * throw ClassCastException. A null item throws at the !! before any field is set. Classes are
	 * compared with ==, not is, so a subclass of a listed type matches nothing. Because of that,
	 * at most one test in a chain can succeed, and the order of the else-if tests does not change
	 * the result.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		// Indexes 0 to 20 have their own branches; any other value, including a negative one, uses
		// the else group at the end.
		when (index) {
			0 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// For example, index 0 with a NumberInformation item sets variable id 11 and layout
			// 2131558894, while index 3 maps the same class to 2131558900. The result therefore
			// depends on both the list index and the item type.
			if (p3::class == NumberInformation::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558894
			}
			else if (p3::class == FavouritesListDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558895
			}
		  }
		  1 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == FavouritesListDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558895
			}
		  }
		  2 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == TransactionDetailList::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558866
			}
		  }
		  3 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == NumberInformation::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558900
			}
			else if (p3::class == FavouritesListDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558895
			}
			else if (p3::class == TransactionHistoryList::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558899
			}
		  }
		  4 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			// Only MissingElreLiaFieldUI items are accepted here; any other item throws on
			// the cast.
			val thirdMap = (p3!! as MissingElreLiaFieldUI)
			val fourthMap = thirdMap.fieldsInfo
			val fifthMap = fourthMap?.type
			// A null fieldsInfo gives a null type, which, like any string not listed here, matches
			// no branch and leaves the holder unchanged. The match is exact and case-sensitive, so
			// "list" sets 11 and 2131558768, but "List" sets nothing.
			when (fifthMap) {
			  "dateTime" -> {
				firstMap.variableId = 11
				firstMap.layoutRes = 2131558674
			  }
			  "text" -> {
				firstMap.variableId = 11
				firstMap.layoutRes = 2131558748
			  }
			  "list" -> {
				firstMap.variableId = 11
				firstMap.layoutRes = 2131558768
			  }
			}
		  }
		  5 -> {
			
			val firstMap = (p1 as Int)
                
			val secondMap = (p2 as String)
			val thirdMap = (p3!! as String)
		  }
		  6 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// A plain String item and a NotificationDto get separate layouts in this list, so text
			// rows and notification rows can be mixed in one list.
			if (p3::class == String::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558663
			}
			else if (p3::class == NotificationDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558681
			}
		  }
		  7 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// This list accepts six item types; an item of any other class leaves the holder as it
			// was.
			if (p3::class == AccountListResponse::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558892
			}
			else if (p3::class == AddEmailResponseModel::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558893
			}
			else if (p3::class == QuickActionUIModel::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558897
			}
			else if (p3::class == GenericCardsListResponse::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558896
			}
			else if (p3::class == ReminderCardResponse::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558767
			}
			else if (p3::class == SuperBonusResponse::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558901
			}
		  }
		  8 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == TransferMoneyOptions::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558650
			}
			else if (p3::class == FavouritesListDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558895
			}
		  }
		  9 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// In this list, Int items bind through variable id 21 while BankListData items use 11,
			// so the variable id, not only the layout, changes with the item type.
			if (p3::class == Int::class) {
			  firstMap.variableId = 21
			  firstMap.layoutRes = 2131558717
			}
			else if (p3::class == BankListData::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558716
			}
		  }
		  10 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// This list takes five item types: String, TransactionCardDto and three marker types
			// for footers and the empty state, each with its own layout.
			if (p3::class == String::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558730
			}
			else if (p3::class == TransactionCardDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558729
			}
			else if (p3::class == ItemFooter::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558680
			}
			else if (p3::class == LastItemFooter::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558678
			}
			else if (p3::class == EmptyItemLabel::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558679
			}
		  }
		  11 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == ManageAccountItem::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558790
			}
			else if (p3::class == Boolean::class) {
			  firstMap.variableId = 1
			  firstMap.layoutRes = 2131558638
			}
		  }
		  12 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// TransactionDetail maps to 2131558879 at index 12 but to 2131558880 at index 13, so
			// the two lists show the same data with different layouts.
			if (p3::class == TransactionDetail::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558879
			}
		  }
		  13 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == TransactionDetail::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558880
			}
		  }
		  14 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// Index 18 handles the same four types, Int, String, Bundle and BundlePacks, but every
			// layout differs by one. For example, Int gives 2131558691 here and 2131558690 there.
			if (p3::class == Int::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558691
			}
			else if (p3::class == String::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558693
			}
			else if (p3::class == Bundle::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558687
			}
			else if (p3::class == BundlePacks::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558689
			}
		  }
		  15 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == PayStackSavedCard::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558698
			}
			else if (p3::class == Int::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558700
			}
			else if (p3::class == PayStackSavedCardFooter::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558699
			}
		  }
		  16 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// These three types get the same layouts here as in the else group: 2131558697,
			// 2131558709 and 2131558724.
			if (p3::class == PaymentDetailItem::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558697
			}
			else if (p3::class == CustomItem::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558709
			}
			else if (p3::class == SuperBonusMiniBanner::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558724
			}
		  }
		  17 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// String and Int items bind through variable id 21, while the three options types
			// below use 11.
			if (p3::class == String::class) {
			  firstMap.variableId = 21
			  firstMap.layoutRes = 2131558682
			}
			else if (p3::class == Int::class) {
			  firstMap.variableId = 21
			  firstMap.layoutRes = 2131558683
			}
			else if (p3::class == WalletOptions::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558734
			}
			else if (p3::class == AccountOptions::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558637
			}
			else if (p3::class == PgsOptions::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558701
			}
		  }
		  18 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == PayBillBillerForm::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558685
			}
			else if (p3::class == Int::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558690
			}
			else if (p3::class == String::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558692
			}
			else if (p3::class == Bundle::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558686
			}
			else if (p3::class == BundlePacks::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558688
			}
		  }
		  19 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// A Bundle here maps to 2131558695, unlike the 2131558687 at index 14 and the
			// 2131558686 at index 18.
			if (p3::class == Int::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558696
			}
			else if (p3::class == Bundle::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558695
			}
		  }
		  20 -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			if (p3::class == PaybillActionsListResponse::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558898
			}
			else if (p3::class == FavouritesListDto::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558895
			}
		  }
		  else -> {
			
			val firstMap = (p1 as LiveDataHolder)
                
			val secondMap = (p2 as Int)
			val thirdMap = (p3!! as Any)
			// The class must equal ObservableValue exactly, so an ObservableValue subclass matches
			// nothing. This group checks eight types in all.
			if (p3::class == ObservableValue::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558705
			}
			else if (p3::class == Item::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558711
			}
			else if (p3::class == ItemTitle::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558704
			}
			else if (p3::class == SuperBonusMiniBanner::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558724
			}
			else if (p3::class == Buttons::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558710
			}
			else if (p3::class == CustomItem::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558709
			}
			else if (p3::class == TransactionFeeMessage::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558728
			}
			else if (p3::class == PaymentDetailItem::class) {
			  firstMap.variableId = 11
			  firstMap.layoutRes = 2131558697
			}
		  }
		}
	}
}
