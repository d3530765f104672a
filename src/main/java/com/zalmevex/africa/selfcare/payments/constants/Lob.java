/*
 * Enumerates payment lines of business, each holding a customer type, a numeric id, service,
 * transaction and recharge labels, and two support flags, all fixed by the constructor. getLob
 * turns free text into a constant by its name, not by these labels, and the two flags combine in
 * isWalletOnlyLob.
 */
package com.zalmevex.africa.selfcare.payments.constants;


public enum Lob {

    none("", -1, "", "", "",false,false),
    prepaid("Prepaid", 11, "MSISDN", "recharge", "Circle wise",true,true),
    postpaid("Postpaid", 1, "MSISDN", "bill payment", "",true,true),
    money("AirtelMoney", 15, "MSISDN", "recharge", "",false,true),
    utility("", -1, "", "", "",true,false),
    p2p("", -1, "", "", "",true,false),
    p2otc("", -1, "", "", "",true,false),
    p2b("", -1, "", "", "",true,false),
    p2a("", -1, "", "", "",true,false),
    request("", -1, "", "", "",true,false),
    cashout("", -1, "", "", "",true,false),
    agentCashout("", -1, "", "", "",true,false),
    atmWithdraw("", -1, "", "", "",true,false),
    addMoney("addMoney", -1, "", "", "",true,false);

    /**
     * After money, every constant has lobId -1 and empty labels, except that addMoney has a
     * customerType of its own.
     */
    String customerType;
    int lobId;
    String serviceType;
    String transactionType;
    String rechargeType;
    /**
     * Only prepaid and postpaid have both flags true; money is isIBMSupported only, and none has
     * neither.
     */
    boolean isWalletSupported;
    boolean isIBMSupported;

    Lob(String customerType, int lobId, String serviceType, String transactionType, String rechargeType,boolean isWalletSupported,boolean isIBMSupported) {
        this.customerType = customerType;
        this.lobId = lobId;
        this.serviceType = serviceType;
        this.transactionType = transactionType;
        this.rechargeType = rechargeType;
        this.isWalletSupported=isWalletSupported;
        this.isIBMSupported=isIBMSupported;
    }

    /**
     * Matches the constant name after trimming, ignoring case, so " Prepaid " resolves to prepaid
     * and "addMoney" to addMoney. Returns null for null or unknown input instead of throwing.
     */
    public static Lob getLob(String lobValue) {
        try {
            for (Lob lob : values())
                if (lob.name().equalsIgnoreCase(lobValue.trim()))
                    return lob;
            return null;
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getLobId() {
        return lobId;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isIBMSupported() { return isIBMSupported; }

    /**
     * True only when the wallet flag is on and the IBM flag is off: utility through addMoney give
     * true, while prepaid, postpaid, money and none give false.
     */
    public boolean isWalletOnlyLob() {
        return isWalletSupported&&!isIBMSupported;
    }
    public boolean isWalletSupported(){
        return isWalletSupported;
    }
}
