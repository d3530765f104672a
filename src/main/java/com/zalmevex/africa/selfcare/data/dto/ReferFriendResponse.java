/*
 * Parses a refer-a-friend JSON response into public fields: header text, banner URL, referral
 * code, maximum referral limit, referral count, benefit earned and share data. Each key is read in
 * its own try block. A missing or mistyped key leaves that field at its Java default (null or 0)
 * while the other keys still parse. The fields are public and also exposed through getters and
 * setters.
 */
package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.data.dto.common.ShareDto;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFriendResponse {
    public String bannerUrl;
    public int maxReferralLimit;
    public int referralCount;
    public int referralBenefitEarned;
    public String referralCode;
    public String headerText;
    public ShareDto shareDto;

    public ReferFriendResponse(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {
        try {
            setHeaderText(jsonObject.getString(ReferFriendResponse.Keys.headerText));
        } catch (JSONException e) {
        }
        try {
            setBannerUrl(jsonObject.getString(ReferFriendResponse.Keys.bannerUrl));
        } catch (JSONException e) {
        }
        try {
            setReferralCode(jsonObject.getString(ReferFriendResponse.Keys.referralCode));
        } catch (JSONException e) {
        }
        try {
            // The JSON key is maxReferLimit while the field is maxReferralLimit; getInt also
            // accepts a numeric string such as "5", but a value like "five" throws and the field
            // stays 0.
            setMaxReferralLimit(jsonObject.getInt(ReferFriendResponse.Keys.maxReferLimit));
        } catch (JSONException e) {
        }
        try {
            setReferralCount(jsonObject.getInt(ReferFriendResponse.Keys.referralCount));
        } catch (JSONException e) {
        }
        try {
            setReferralBenefitEarned(jsonObject.getInt(ReferFriendResponse.Keys.referralBenefitEarned));
        } catch (JSONException e) {
        }
        try {
            // A missing or non-object share key leaves shareDto null, so callers of getShareDto
            // must handle null.
            setShareDto(new ShareDto(jsonObject.getJSONObject(ReferFriendResponse.Keys.share)));
        } catch (JSONException e) {
        }
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getMaxReferralLimit() {
        return maxReferralLimit;
    }

    public int getReferralBenefitEarned() {
        return referralBenefitEarned;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getReferralCount() {
        return referralCount;
    }

    public ShareDto getShareDto() {
        return shareDto;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setMaxReferralLimit(int maxReferralLimit) {
        this.maxReferralLimit = maxReferralLimit;
    }

    public void setReferralBenefitEarned(int referralBenefitEarned) {
        this.referralBenefitEarned = referralBenefitEarned;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralCount(int referralCount) {
        this.referralCount = referralCount;
    }

    public void setShareDto(ShareDto shareDto) {
        this.shareDto = shareDto;
    }

    /**
     * JSON key names read by parse.
     */
    public interface Keys {
        String bannerUrl = "bannerUrl";
        String headerText = "headerText";
        String maxReferLimit = "maxReferLimit";
        String referralCount = "referralCount";
        String referralBenefitEarned = "referralBenefitEarned";
        String referralCode = "referralCode";
        String share = "share";
    }
}
