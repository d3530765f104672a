/*
 * Read and write access to a postpaid account's data figures, all as Strings; only the combined
 * balances lack a setter.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

/**
 * The data usage figures of a postpaid account.
 */
public interface PostpaidData {

    String getAllDataBalances();

    String getDeltaData();

    void setDeltaData(String deltaData);

    String getTotalData();

    void setTotalData(String totalData);

    String getUnUsedData();

    void setUnUsedData(String unUsedData);

    String getUsedData();

    void setUsedData(String usedData);
}
