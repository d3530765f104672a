package com.zalmevex.africa.selfcare.money.dto;

import app.support.outline.helper.CommonHelpers;

import com.zalmevex.africa.selfcare.data.dto.BankDto;

/**
 * Mutable holder for bank transfer details. Every field is null until its setter is called.
 */
public class SendToBankDto {

    private BankDto mBank;
    private String mIFSCCode;
    private String mAccountNumber;
    private String mBeneficiaryNumber;
    private String mBeneficiaryName;

    /**
     * @return the mAccountNumber
     */
    public String getAccountNumber() {
        return mAccountNumber;
    }

    /**
     * @return the mBank
     */
    public BankDto getBank() {
        return mBank;
    }

    /**
     * @return the mBeneficiaryName
     */
    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    /**
     * @return the mBeneficiaryNumber
     */
    public String getBeneficiaryNumber() {
        return mBeneficiaryNumber;
    }

    /**
     * @return the mIFSCCode
     */
    public String getIFSCCode() {
        return mIFSCCode;
    }

    /**
     * @param accountNumber the accountNumber to set
     */
    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    /**
     * @param bank the bank to set
     */
    public void setBank(BankDto bank) {
        mBank = bank;
    }

    /**
     * @param beneficiaryName the beneficiaryName to set
     */
    public void setBeneficiaryName(String beneficiaryName) {
        mBeneficiaryName = beneficiaryName;
    }

    /**
     * @param beneficiaryNumber the beneficiaryNumber to set
     */
    public void setBeneficiaryNumber(String beneficiaryNumber) {
        mBeneficiaryNumber = beneficiaryNumber;
    }

    /**
     * @param iFSCCCode the iFSCCode to set
     */
    public void setIFSCCode(String iFSCCCode) {
        mIFSCCode = iFSCCCode;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = CommonHelpers.newStringBuilder("SendToBankDto{mBank=");
        builder.append(mBank);
        builder.append(", mIFSCCode='");
        CommonHelpers.appendQuoted(builder, mIFSCCode, '\'', ", mAccountNumber='");
        CommonHelpers.appendQuoted(builder, mAccountNumber, '\'', ", mBeneficiaryNumber='");
        CommonHelpers.appendQuoted(builder, mBeneficiaryNumber, '\'', ", mBeneficiaryName='");
        builder.append(mBeneficiaryName);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
