package com.zalmevex.africa.selfcare.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Amounts that equal a bundle's price: a recharge of one of them is blocked on the amount screen.
 */
public class BundleEquivalentAmountDto {
    @SerializedName("blockedRecharges")
    private List<Double> blockedRecharges;

    /** Never null: an absent list reads as empty. */
    public List<Double> getBlockedRecharges() {
        return blockedRecharges == null ? new ArrayList<>() : blockedRecharges;
    }
}
