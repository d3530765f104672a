/*
 * Plain mutable holder for one bank payment's details: bank name, IFSC code, the isImps value kept
 * as a String, account number, beneficiary name and number, and a Drawable tied to the account
 * number. Values come in through the constructor and can be replaced through setters. They are
 * returned exactly as given, with no checks.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.graphics.drawable.Drawable;

public class BankPaymentDto {

    private String bankName;
    private String ifscCode;
    private String isImps;
    private String accountNumber;
    private String beneficiaryName;
    private String beneficiaryNumber;
    private Drawable accountNumberDrawable;

    /**
     * Six of the seven arguments are Strings, so callers must keep the order exactly; nulls are
     * accepted and stored as they are.
     */
    public BankPaymentDto(String bankName, String ifscCode, String isImps, String accountNumber, String beneficiaryName, String beneficiaryNumber, Drawable accountNumberDrawable) {
        this.bankName = bankName;
        this.ifscCode = ifscCode;
        this.isImps = isImps;
        this.accountNumber = accountNumber;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryNumber = beneficiaryNumber;
        this.accountNumberDrawable = accountNumberDrawable;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Drawable getAccountNumberDrawable() {
        return accountNumberDrawable;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * No conversion to a boolean happens here, so callers compare the text themselves.
     */
    public String getIsImps() {
        return isImps;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberDrawable(Drawable accountNumberDrawable) {
        this.accountNumberDrawable = accountNumberDrawable;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setIsImps(String isImps) {
        this.isImps = isImps;
    }

    @Override
    public String toString() {
        // Lists every field, the account number included, and the Drawable appears through its own
        // toString.
        return "BankPaymentDto{" +
                "bankName='" + bankName + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", isImps='" + isImps + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", beneficiaryNumber='" + beneficiaryNumber + '\'' +
                ", accountNumberDrawable=" + accountNumberDrawable +
                '}';
    }
}
