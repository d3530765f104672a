/*
 * Holds the summary of one bill, amounts as strings and dates as longs, filled through setters.
 * Each date setter multiplies its argument by 1000 before storing it, so getters return the scaled
 * value. The public fields allow that step to be bypassed. It does not implement Parcelable,
 * unlike the other value objects beside it.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

public class BillSummary {

    public String accountExternalId;
    public String billRefNumber;
    /**
     * Amounts are kept as the strings given, with no parsing or arithmetic, so their format is
     * whatever the caller supplies.
     */
    public String totalDue;
    public String totalAdj;
    public String netNewCharges;
    /**
     * Assigning these public fields directly skips the setters' scaling, so the getters then
     * return the unscaled value.
     */
    public long payDueDate;
    public long fromDate;
    public long toDate;
    public long statementDate;
    public String billIntimationNote;
    public boolean billGenerated;
    public String totalPaid;

    public BillSummary() {

    }

    public String getAccountExternalId() {
        return accountExternalId;
    }

    public void setAccountExternalId(String accountExternalId) {
        this.accountExternalId = accountExternalId;
    }

    public String getBillIntimationNote() {
        return billIntimationNote;
    }

    public void setBillIntimationNote(String billIntimationNote) {
        this.billIntimationNote = billIntimationNote;
    }

    public boolean isBillGenerated() {
        return billGenerated;
    }

    public void setBillGenerated(boolean billGenerated) {
        this.billGenerated = billGenerated;
    }

    public String getBillRefNumber() {
        return billRefNumber;
    }

    public void setBillRefNumber(String billRefNumber) {
        this.billRefNumber = billRefNumber;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(String totalDue) {
        this.totalDue = totalDue;
    }

    public String getTotalAdj() {
        return totalAdj;
    }

    public void setTotalAdj(String totalAdj) {
        this.totalAdj = totalAdj;
    }

    public String getNetNewCharges() {
        return netNewCharges;
    }

    public void setNetNewCharges(String netNewCharges) {
        this.netNewCharges = netNewCharges;
    }

    public long getPayDueDate() {
        return payDueDate;
    }

    /**
     * Stores the argument times 1000, so 1500 becomes 1500000; the multiplication is in long
     * arithmetic, so an argument above Long.MAX_VALUE / 1000 wraps around silently.
     */
    public void setPayDueDate(long payDueDate) {
        this.payDueDate = payDueDate * 1000;
    }

    public long getFromDate() {
        return fromDate;
    }

    /**
     * Same 1000 scaling as the other date setters; passing a value already scaled up multiplies it
     * again.
     */
    public void setFromDate(long fromDate) {
        this.fromDate = fromDate * 1000;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate * 1000;
    }

    public long getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(long statementDate) {
        this.statementDate = statementDate * 1000;
    }

    public String getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(String totalPaid) {
        this.totalPaid = totalPaid;
    }
}
