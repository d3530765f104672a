/*
 * Carries one customer service request as strings and passes it between Android components as a
 * Parcel. Its only logic picks a color resource from the status text by comparing it, ignoring
 * case, with the localized pending and resolved strings. The fields are public and also have
 * getters and setters.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;

public class ServiceRequest implements Parcelable {
    /**
     * Android uses this to rebuild instances through the Parcel constructor, which reads fields in
     * the order writeToParcel writes them.
     */
    public static final Creator<ServiceRequest> CREATOR = new Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel in) {
            return new ServiceRequest(in);
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };
    public String summary;
    public String srCaseType;
    public String srCreationDate;
    public String srDescription;
    public String srExpectedResolutionDate;
    public String srRefNumber;
    public String srRequestCategory;
    public String srResolution;
    public String srStatus;

    public ServiceRequest() {

    }

    public int getColorResId() {
        // srStatus must be non-null, since equalsIgnoreCase is called on it. The comparison uses
        // strings for the active locale, so a status matches pending only when it equals that
        // string in the current language. Any other status, including an empty one, falls through
        // to green.
        if (srStatus.equalsIgnoreCase(ResourceUtils.getString(R.string.pending))) {
            return R.color.orange;
        } else if (srStatus.equalsIgnoreCase(ResourceUtils.getString(R.string.resolved))) {
            return R.color.blue_link;
        } else {
            return R.color.green;
        }

    }

    public String getSrCaseType() {
        return srCaseType;
    }

    public String getSrCreationDate() {
        return srCreationDate;
    }

    public String getSrDescription() {
        return srDescription;
    }

    public String getSrExpectedResolutionDate() {
        return srExpectedResolutionDate;
    }

    public String getSrRefNumber() {
        return srRefNumber;
    }

    public String getSrRequestCategory() {
        return srRequestCategory;
    }

    public String getSrResolution() {
        return srResolution;
    }

    public String getSrStatus() {
        return srStatus;
    }

    public String getSummary() {
        return summary;
    }

    public void setSrCaseType(String srCaseType) {
        this.srCaseType = srCaseType;
    }

    public void setSrCreationDate(String srCreationDate) {
        this.srCreationDate = srCreationDate;
    }

    public void setSrDescription(String srDescription) {
        this.srDescription = srDescription;
    }

    public void setSrExpectedResolutionDate(String srExpectedResolutionDate) {
        this.srExpectedResolutionDate = srExpectedResolutionDate;
    }

    public void setSrRefNumber(String srRefNumber) {
        this.srRefNumber = srRefNumber;
    }

    public void setSrRequestCategory(String srRequestCategory) {
        this.srRequestCategory = srRequestCategory;
    }

    public void setSrResolution(String srResolution) {
        this.srResolution = srResolution;
    }

    public void setSrStatus(String srStatus) {
        this.srStatus = srStatus;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the field order: the reference number goes before the
        // creation date. The Parcel constructor reads in this same order, so the two must change
        // together.
        dest.writeString(summary);
        dest.writeString(srCaseType);
        dest.writeString(srRefNumber);
        dest.writeString(srCreationDate);
        dest.writeString(srStatus);
        dest.writeString(srExpectedResolutionDate);
        dest.writeString(srRequestCategory);

        dest.writeString(srDescription);
        dest.writeString(srResolution);

    }

    public ServiceRequest(Parcel in) {
        // Reads strings in the order writeToParcel writes them. A mismatch would put values into
        // the wrong fields without raising an error.
        summary = in.readString();
        srCaseType = in.readString();
        srRefNumber = in.readString();
        srCreationDate = in.readString();
        srStatus = in.readString();
        srExpectedResolutionDate = in.readString();
        srRequestCategory = in.readString();

        srDescription = in.readString();
        srResolution = in.readString();
    }

}
