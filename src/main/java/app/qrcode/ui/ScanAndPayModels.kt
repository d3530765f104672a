package app.qrcode.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.AccountsListResponse
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import java.util.Locale

/**
 * One finished call of an endpoint: [P] is the path type (Void when there is none), [request]
 * what was sent and [exchange] what came back.
 */
class JFEndpoint<P, Q, R>(private val request: Q?, private val response: R?) {
    fun request(): Q? = request

    /** The response body, or null when the call gave none. */
    fun exchange(): R? = response
}

/** An amount as the accounts service shows it: the currency code and the amount without it. */
data class AccountBalanceDTO(
    val currencyCode: String? = null,
    val formattedAmountWithoutCurrency: String? = null
)

/** One account of the user that a payment can be made from. */
data class AssociatedAccountDTO(
    val accountTitle: String? = null,
    val accountNumber: String? = null,
    val netAvailableBalance: AccountBalanceDTO = AccountBalanceDTO()
)

/** The holder of the source accounts. */
data class AccountHolderDTO(
    val associatedAccounts: List<AssociatedAccountDTO?>? = null
)

/** The accounts response of the scan-and-pay entry screen: the holder the payment is made from. */
data class ZambiaEntryAccountResponseDTO(
    val fromHolder: AccountHolderDTO? = null
) {
    /** A copy of this response, so the screen never works on the instance the LiveData holds. */
    fun copyFrom(): ZambiaEntryAccountResponseDTO? = copy()

    companion object {
        /** Reads the accounts list: the account name is its title, balance and currency its balance. */
        @JvmStatic
        fun from(response: AccountsListResponse?): ZambiaEntryAccountResponseDTO =
            ZambiaEntryAccountResponseDTO(
                AccountHolderDTO(response?.accountList?.map { account: Account ->
                    AssociatedAccountDTO(
                        accountTitle = account.name,
                        accountNumber = account.accountNumber,
                        netAvailableBalance = AccountBalanceDTO(account.currency, account.balance)
                    )
                })
            )
    }
}

/** A merchant that the merchant lookup resolved from a scanned or typed code. */
data class DecodedZambiaMerchantDTO(
    val merchantId: String? = null,
    val merchantName: String? = null,
    val amount: Double? = null
) {
    /** The merchant id that goes back into the merchant input; "" when the lookup had none. */
    fun extractDecodedMerchant(): String = merchantId.orEmpty()

    companion object {
        /** The till number wins over the msisdn; null when the response names neither. */
        @JvmStatic
        fun from(response: MerchantDetailsResponse?): DecodedZambiaMerchantDTO? {
            if (response == null) return null
            val id = response.tillNo?.takeIf { it.isNotEmpty() } ?: response.msisdn?.takeIf { it.isNotEmpty() }
            return id?.let { DecodedZambiaMerchantDTO(it, response.fullName ?: response.name, response.amount) }
        }
    }
}

/** One row of a drop-down: a title, a subtitle and the values behind it, read by key. */
data class DynamicItems(
    val title: String? = null,
    val subTitle: String? = null,
    val hashmap: Map<String, String?> = emptyMap()
) {
    operator fun get(key: String): String? = hashmap[key]
}

/** Keys of the values a [DynamicItems] account row carries. */
object Constants {
    const val KEY_NAME = "name"
    const val KEY_CURRENCY = "currency"
    const val KEY_THIS = "accountNumber"
    const val KEY_NET_AVAILABLE_BALANCE = "netAvailableBalance"
}

/** A value picked from a list of choices, such as the app language code. */
class ObservableSelectable(var selectedValue: String? = null)

/** Whether this language code is written right to left (Arabic, Hebrew, Persian, Urdu...). */
fun String?.isRtlLanguage(): Boolean =
    !this.isNullOrEmpty() &&
        TextUtils.getLayoutDirectionFromLocale(Locale(this)) == View.LAYOUT_DIRECTION_RTL

/**
 * Runs [block] on this view once it is in the layout; a missing view or a ViewStub that has not
 * been inflated yet gives null.
 */
inline fun <T> View?.ifInflated(block: (View) -> T): T? =
    if (this != null && this !is ViewStub) block(this) else null

/** How a screen message is shown. */
enum class MessageType { NONE, INFO, ERROR }

/** A text to show on the screen and how to show it. */
data class Message(val text: Any?, val type: MessageType = MessageType.NONE)

/**
 * An activity that can open the currency-conversion page between two of the user's accounts, the
 * step a payment from an account in another currency needs first.
 */
interface PinBaseActivity {
    fun openFxConversionPage(source: DynamicItems?, destination: DynamicItems?)
}
