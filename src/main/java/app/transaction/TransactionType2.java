/*
 * Lists transaction kinds, each paired with a fixed string that getValue returns.
 */
package app.transaction;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TransactionType2 {
    NONE("NONE"),
    PAY_BILL("PAY_BILL"),
    POSTPAID_BILL("POSTPAID_BILL"),
    PREPAID_BUY_BUNDLES("PREPAID_BUY_BUNDLES"),
    PREPAID_RECHARGE("PREPAID_RECHARGE"),
    TRANSFER_MONEY("TRANSFER_MONEY"),
    /**
     * The string differs from the constant name here and for PAY_MERCHANT, so getValue and name()
     * are not interchangeable.
     */
    ADD_MONEY("ADDMONEY"),
    PAY_MERCHANT("MERCHPAY");

    /**
     * Built once at class load from values() and handed out by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    TransactionType2(String value_) {
        this.value = value_;
    }

    @NotNull
    public static EnumEntries<TransactionType2> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
