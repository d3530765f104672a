package com.zalmevex.africa.selfcare.data.provider;

/**
 * Account data of the signed-in number. Screens attach it while shown; its cached transaction
 * history is dropped when a transaction changes it.
 */
public class AccountProvider extends BaseProvider {

    /** Fully expires the cached transaction history of that number. */
    public static void invalidateTransactionHistory(String siNumber) {
        invalidateCacheGroup(AirtelBankProvider.TRANSACTION_HISTORY + (siNumber == null ? "" : siNumber), true);
    }
}
