/*
 * Holds eleven values: four flags (show notification, clear preferences, star rating, web link),
 * three strings (model market name, message, redirection URL) and four ints (daily, weekly and
 * total limits plus a duration). Instances come either from the nested Builder, whose chained
 * setters collect values and whose build copies them into a new object, or from the Parcel
 * constructor. The class has getters but no setters, so values are fixed once an instance is
 * built.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceCertificationDto implements Parcelable {
    private boolean shouldShowNotification;
    private boolean isClearPref;
    private String modelMarketName;
    private boolean isStarRating;
    private String message;
    private boolean isWebLink;
    private String redirectionUrl;
    private int dailyLimit;
    private int weeklyLimit;
    private int totalLimit;
    private int duration;



    /**
     * Builder.build uses this constructor. Every field keeps its Java default of false, null or 0
     * until build assigns it.
     */
    public DeviceCertificationDto(){
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getDuration() {
        return duration;
    }

    public String getMessage() {
        return message;
    }

    public String getModelMarketName() {
        return modelMarketName;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public int getWeeklyLimit() {
        return weeklyLimit;
    }

    public boolean isClearPref() {
        return isClearPref;
    }

    public boolean isStarRating() {
        return isStarRating;
    }

    public boolean isWebLink() {
        return isWebLink;
    }

    public boolean shouldShowNotification() {
        return shouldShowNotification;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as a byte, 1 or 0, and read back as true for any non-zero byte. The
     * sequence here interleaves flags and strings and ends with the four ints, and it is exactly
     * the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.shouldShowNotification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClearPref ? (byte) 1 : (byte) 0);
        dest.writeString(this.modelMarketName);
        dest.writeByte(this.isStarRating ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeByte(this.isWebLink ? (byte) 1 : (byte) 0);
        dest.writeString(this.redirectionUrl);
        dest.writeInt(this.dailyLimit);
        dest.writeInt(this.weeklyLimit);
        dest.writeInt(this.totalLimit);
        dest.writeInt(this.duration);
    }

    /**
     * Reads in the same sequence writeToParcel wrote. One read out of order would shift every
     * later value into the wrong field.
     */
    public DeviceCertificationDto(Parcel in) {
        this.shouldShowNotification = in.readByte() != 0;
        this.isClearPref = in.readByte() != 0;
        this.modelMarketName = in.readString();
        this.isStarRating = in.readByte() != 0;
        this.message = in.readString();
        this.isWebLink = in.readByte() != 0;
        this.redirectionUrl = in.readString();
        this.dailyLimit = in.readInt();
        this.weeklyLimit = in.readInt();
        this.totalLimit = in.readInt();
        this.duration = in.readInt();
    }

    public static final Parcelable.Creator<DeviceCertificationDto> CREATOR = new Parcelable.Creator<DeviceCertificationDto>() {
        @Override
        public DeviceCertificationDto createFromParcel(Parcel source) {
            return new DeviceCertificationDto(source);
        }

        @Override
        public DeviceCertificationDto[] newArray(int size) {
            return new DeviceCertificationDto[size];
        }
    };

    /**
     * Each chained call returns this, so a caller can write new
     * Builder().message(m).dailyLimit(3).build(). Any value left unset stays false, null or 0 in
     * the built object.
     */
    public static class Builder {
        private boolean shouldShowNotification;
        private boolean clearPref;
        private String modelMarketName;
        private boolean isStarRating;
        private String message;
        private boolean isWebLink;
        private String redirectionUrl;
        private int dailyLimit;
        private int weeklyLimit;
        private int totalLimit;
        private int duration;

        public Builder(){

        }

        /**
         * Copies all eleven Builder fields into a new instance, mapping clearPref to isClearPref.
         * The Builder can be reused, and a second build gives a separate object holding the
         * current values.
         */
        public DeviceCertificationDto build(){
            DeviceCertificationDto deviceCertificationDto = new DeviceCertificationDto();
            deviceCertificationDto.shouldShowNotification = shouldShowNotification;
            deviceCertificationDto.modelMarketName = modelMarketName;
            deviceCertificationDto.isWebLink = isWebLink;
            deviceCertificationDto.message = message;
            deviceCertificationDto.isStarRating = isStarRating;
            deviceCertificationDto.dailyLimit = dailyLimit;
            deviceCertificationDto.weeklyLimit  = weeklyLimit;
            deviceCertificationDto.totalLimit = totalLimit;
            deviceCertificationDto.redirectionUrl = redirectionUrl;
            deviceCertificationDto.isClearPref = clearPref;
            deviceCertificationDto.duration = duration;
            return deviceCertificationDto;
        }

        public Builder clearPref(boolean val){
            clearPref = val;
            return this;
        }

        public Builder dailyLimit(int val){
            dailyLimit = val;
            return this;
        }

        public Builder duration(int val){
            duration = val;
            return this;
        }

        public Builder message(String val){
            message = val;
            return this;
        }

        public Builder modelMarketName(String val){
            modelMarketName = val;
            return this;
        }

        public Builder redirectionUrl(String val){
            redirectionUrl = val;
            return this;
        }

        /**
         * Unlike the other nine setters, these two carry a set prefix, so callers must use
         * setStarRating and setWebLink.
         */
        public Builder setStarRating(boolean val){
            isStarRating = val;
            return this;
        }
        public Builder setWebLink(boolean val){
            isWebLink = val;
            return this;
        }
        public Builder shouldShowNotification(boolean val){
            shouldShowNotification = val;
            return this;
        }
        public Builder totalLimit(int val){
            totalLimit = val;
            return this;
        }
        public Builder weeklyLimit(int val){
            weeklyLimit = val;
            return this;
        }
    }
}
