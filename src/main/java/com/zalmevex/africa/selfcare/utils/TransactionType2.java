package com.zalmevex.africa.selfcare.utils;

import android.text.TextUtils;

public enum TransactionType2 {

    PREPAID_RECHARGE("PREPAID_RECHARGE"), PREPAID_BUY_BUNDLES("PREPAID_BUY_BUNDLES"), POSTPAID_BILL("POSTPAID_BILL"), P2P("P2P"), P2B("P2B"),
    ADD_MONEY("ADD_MONEY"), GOODS_SERVICES("GOODS_SERVICES"), PAY_BILL("PAY_BILL"), CASHOUT("CASHOUT"),P2OTTB("P2OTTB"),UNKNOWN("UNKNOWN")
    ,ATM_WITHDRAWAL("ATM_WITHDRAWAL"),P2A("P2A"),AGENT_CASHOUT("AGENT_CASHOUT"),P2PI("P2PI"),ME2U("ME2U"), POSTPAID("POSTPAID"), POSTPAID_BUNDLES("POSTPAID_BUNDLES")
    ,CARD_TO_WALLET("CARD_TO_WALLET"),VCN("VCN"),IMT("IMT"),ASK_A_FRIEND("ASK_A_FRIEND"), REVERSAL("REVERSAL");

    /** Instantiates a new Transaction type 2. */
    TransactionType2(final String value) {
        this.displayName = value;
    }

    /** The display name. */
    String displayName;

    /**
     * To get the displayed LoB name.
     *
     * @return the lob display name
     */
    public String getLobDisplayName() {
        return displayName;
    }

    /**
     * To get LoB.
     *
     * @param errLoB
     *            the err lo b
     * @return the lob type
     */
    public static TransactionType2 getLobType(final String errLoB) {
        // Empty, null or unknown names give UNKNOWN. Matching upper-cases with the default locale,
        // so "p2p" resolves to P2P.
        TransactionType2 lobType = UNKNOWN;
        if (TextUtils.isEmpty(errLoB)) {
            return lobType;
        }
        try {

            lobType = TransactionType2.valueOf(errLoB.toUpperCase());

        } catch (IllegalArgumentException iae) {

        }
        return lobType;
    }

    public static String getLobName(final TransactionType2 lobType) {
        TransactionType2 type = lobType;
        if (type == null) {
            type = UNKNOWN;
        }
        // Returns the lower-cased constant name, e.g. AGENT_CASHOUT gives "agent_cashout"; null
        // gives "unknown".
        return type.name().toLowerCase();
    }

    /**
     * To check whether the LoB is valid.
     *
     * @param lobName
     *            the lob name
     * @return true, if it is valid
     */
    public static boolean isValid(String lobName) {
        // "unknown" itself also counts as invalid.
        return (getLobType(lobName) != UNKNOWN);
    }
}
