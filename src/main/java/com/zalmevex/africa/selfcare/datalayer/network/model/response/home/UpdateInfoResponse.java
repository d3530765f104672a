/*
 * Gson-mapped response whose single field, read from the JSON key "update", carries the
 * force-update details; the getter and setter pass it through unchanged.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home;

import com.google.gson.annotations.SerializedName;

import com.zalmevex.africa.selfcare.data.dto.forceupdate.ForceUpdateInfo;

/**
 * Model class for force update status check response
 */
public class UpdateInfoResponse {

    @SerializedName("update")
    private ForceUpdateInfo update;

    public ForceUpdateInfo getUpdate() {
        return update;
    }

    public void setUpdate(ForceUpdateInfo update) {
        this.update = update;
    }
}
