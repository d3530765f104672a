/*
 * Builds a summary of one home account group from a JSON response and carries it between Android
 * components as a Parcelable. The JSON constructor runs parse. With no "hierarchy" object, parse
 * keeps only the passed-in dsl id and the benefit unit. With one, it reads ids, the benefit and
 * three account arrays, turning each entry into an MHAccountDto. Consent entries are built as
 * pending and sorted into the postpaid or DTH list by their type. The nested ClaimDataTileInfo
 * holds tile text from "claimFreeDataTile", and writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package com.zalmevex.africa.selfcare.data.dto.myhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MHAccountDetailsDto implements Parcelable {

    /**
     * Zero means "not yet counted": getVerificationPendingAccounts then counts pending entries in
     * both lists and stores the result here.
     */
    public int verificationPendingAccounts = 0;
    /**
     * Stays 5 when parse never reaches setBenefitUnit, for example when a JSON or number error is
     * thrown first.
     */
    public int benefitUnit = 5;
    /**
     * Fallback used when the benefitUnit key is absent or JSON null; stripping non-digits from it
     * gives 5.
     */
    private static final String dataBenefitConstant = "5 GB";
    /**
     * Both lists start empty so parse can append to them; the Parcel constructor replaces them
     * with new lists.
     */
    public ArrayList<MHAccountDto> dthAccounts = new ArrayList<>();
    public ArrayList<MHAccountDto> postpaidAccounts = new ArrayList<>();
    public String dslId;
    public String homesId;
    public String accountNo;
    /**
     * Taken as-is from the server, independent of the list sizes, which also include consent
     * entries.
     */
    public int numDthAccounts;
    public String subscribedBenefit;
    public int numPostpaidAccounts;
    private static final String LOG_TAG = "MHAccountDetailsDto";
    /**
     * Stays null when the claimFreeDataTile key is missing or an earlier step in parse throws.
     */
    private ClaimDataTileInfo claimFreeDataTile;

    /**
     * JSON key names looked up by parse and by ClaimDataTileInfo's JSON constructor.
     */
    public interface Keys {
        String hierarchy = "hierarchy";
        String consentDetails = "consentDetails";
        String dslId = "dslId";
        String homesId = "homesId";
        String dthAccounts = "dthAccounts";
        String postpaidAccounts = "postpaidAccounts";
        String numDthAccounts = "numDthAccounts";
        String subscribedBenefit = "subscribedBenefit";
        String numPostpaidAccounts = "numPostpaidAccounts";
        String benefitUnit = "benefitUnit";
        String claimFreeDataTile = "claimFreeDataTile";
        String title = "title";
        String description = "description";
        String imageUri = "imagUri";
        String actionTitle = "actionTitle";
        String actionUri = "actionUri";
    }

    public MHAccountDetailsDto() {
    }

    /**
     * Never throws on bad JSON: parse logs the error and leaves the object partly filled.
     */
    public MHAccountDetailsDto(JSONObject json, String dslId, String account) {
        parse(json, dslId, account);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added or moved
     * must change in both places.
     */
    public MHAccountDetailsDto(Parcel in) {
        this.dslId = in.readString();
        this.homesId = in.readString();
        this.accountNo = in.readString();
        this.numDthAccounts = in.readInt();
        this.subscribedBenefit = in.readString();
        this.numPostpaidAccounts = in.readInt();
        this.verificationPendingAccounts = in.readInt();
        this.benefitUnit = in.readInt();
        this.dthAccounts = in.createTypedArrayList(MHAccountDto.CREATOR);
        this.postpaidAccounts = in.createTypedArrayList(MHAccountDto.CREATOR);
        this.claimFreeDataTile = in.readParcelable(ClaimDataTileInfo.class.getClassLoader());
    }

    /**
     * A single catch covers the whole method, so fields set before a failing step keep their
     * values and every later step is skipped. For example, a missing dthAccounts array leaves the
     * postpaid list filled but both counts at 0, accountNo null and the tile null.
     */
    private void parse(JSONObject json, String dslId, String account) {
        try {
            JSONObject hierarchyJson = json.optJSONObject(Keys.hierarchy);
            if (hierarchyJson == null) {
                this.setDslId(dslId);
                // All non-digits are stripped before parsing: "10 GB" gives 10, "1.5 GB" gives 15.
                // A value with no digits gives parseInt(""), whose NumberFormatException is logged
                // below like a JSON error.
                String benefitUnitDecimal = json.isNull(Keys.benefitUnit) ? dataBenefitConstant : json.optString(Keys.benefitUnit, dataBenefitConstant);
                setBenefitUnit(Integer.parseInt(benefitUnitDecimal.replaceAll("\\D+","")));
            } else {
                // getString throws JSONException on a missing key, which aborts everything after
                // it, including the account list parsing.
                this.setDslId(hierarchyJson.getString(Keys.dslId));
                this.setHomesId(hierarchyJson.getString(Keys.homesId));
                this.setSubscribedBenefit(hierarchyJson.getString(Keys.subscribedBenefit));

                // Same digit stripping as the branch without a hierarchy: "5 GB" gives 5.
                String benefitUnitDecimal = json.isNull(Keys.benefitUnit) ? dataBenefitConstant : json.optString(Keys.benefitUnit, dataBenefitConstant);
                setBenefitUnit(Integer.parseInt(benefitUnitDecimal.replaceAll("\\D+", "")));

                JSONArray postpaidAccounts = hierarchyJson.getJSONArray(Keys.postpaidAccounts);
                for (int i = 0; i < postpaidAccounts.length(); i++) {
                    JSONObject accountJson = postpaidAccounts.getJSONObject(i);
                    MHAccountDto accountDto = new MHAccountDto(accountJson);
                    this.postpaidAccounts.add(accountDto);
                }

                JSONArray dthAccounts = hierarchyJson.getJSONArray(Keys.dthAccounts);
                for (int i = 0; i < dthAccounts.length(); i++) {
                    JSONObject accountJson = dthAccounts.getJSONObject(i);
                    MHAccountDto accountDto = new MHAccountDto(accountJson);
                    this.dthAccounts.add(accountDto);
                }

                // Consent entries are the pending accounts. The stored count is their total, set
                // before the loop, so an entry whose type is NONE is counted but added to neither
                // list.
                JSONArray consentAccounts = hierarchyJson.getJSONArray(Keys.consentDetails);
                setVerificationPendingAccounts(consentAccounts.length());
                for (int i = 0; i < consentAccounts.length(); i++) {
                    JSONObject accountJson = consentAccounts.getJSONObject(i);
                    // Passing true marks the entry pending before MHAccountDto parses it, so it
                    // also rewrites MOBILITY to MOB and reads accountId.
                    MHAccountDto accountDto = new MHAccountDto(accountJson, true);
                    switch (accountDto.getType()) {
                        case POSTPAID:
                            this.postpaidAccounts.add(accountDto);
                            break;
                        case DTH:
                            this.dthAccounts.add(accountDto);
                            break;
                    }
                }

                this.setNumDthAccounts(hierarchyJson.getInt(Keys.numDthAccounts));
                this.setNumPostpaidAccounts(hierarchyJson.getInt(Keys.numPostpaidAccounts));
            }

            // Runs after either branch, but is skipped if anything above threw.
            this.setAccountNo(account);

            // getJSONObject throws when the key is missing, leaving claimFreeDataTile null;
            // accountNo is already set by then.
            JSONObject claimFreeDataTileJson = json.getJSONObject(Keys.claimFreeDataTile);
            claimFreeDataTile = new ClaimDataTileInfo(claimFreeDataTileJson);
        } catch (JSONException | NumberFormatException jsex) {
            AppLogger.log(LOG_TAG, jsex.toString());
        }
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getBenefitUnit() {
        return benefitUnit;
    }

    public ClaimDataTileInfo getClaimFreeDataTile() {
        return claimFreeDataTile;
    }

    public String getDslId() {
        return dslId;
    }

    public ArrayList<MHAccountDto> getDthAccounts() {
        return dthAccounts;
    }

    public String getHomesId() {
        return homesId;
    }

    public int getNumDthAccounts() {
        return numDthAccounts;
    }

    public int getNumPostpaidAccounts() {
        return numPostpaidAccounts;
    }

    public ArrayList<MHAccountDto> getPostpaidAccounts() {
        return postpaidAccounts;
    }

    /**
     * Counts entries that are both selected and pending across both lists, recomputing on every
     * call. Two selected pending DTH entries and one unselected pending postpaid entry give 2.
     */
    public int getSelectedPendingAccounts() {
        int selectedPendingAccounts = 0;
        for (MHAccountDto account : getDthAccounts()) {
            if (account.isSelected() && account.isVerificationPending()) {
                selectedPendingAccounts++;
            }
        }

        for (MHAccountDto account : getPostpaidAccounts()) {
            if (account.isSelected() && account.isVerificationPending()) {
                selectedPendingAccounts++;
            }
        }

        return selectedPendingAccounts;
    }

    public String getSubscribedBenefit() {
        return subscribedBenefit;
    }

    /**
     * When the field is 0, counts pending entries in both lists and stores the total in the field.
     * Later calls return that stored number even if the lists change, while a result of 0 is
     * recounted each time. For example, two pending DTH entries and one pending postpaid entry
     * give 3, and the field keeps 3.
     */
    public int getVerificationPendingAccounts() {
        if (verificationPendingAccounts == 0) {
            for (MHAccountDto account : getDthAccounts()) {
                if (account.isVerificationPending()) {
                    verificationPendingAccounts++;
                }
            }

            for (MHAccountDto account : getPostpaidAccounts()) {
                if (account.isVerificationPending()) {
                    verificationPendingAccounts++;
                }
            }
        }

        return verificationPendingAccounts;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBenefitUnit(int benefitUnit) {
        this.benefitUnit = benefitUnit;
    }

    public void setClaimFreeDataTile(ClaimDataTileInfo claimFreeDataTile) {
        this.claimFreeDataTile = claimFreeDataTile;
    }

    public void setDslId(String dslId) {
        this.dslId = dslId;
    }

    /**
     * Stores the caller's list itself. getDthAccounts also returns the live list, so edits on
     * either side show up in this object.
     */
    public void setDthAccounts(ArrayList<MHAccountDto> dthAccounts) {
        this.dthAccounts = dthAccounts;
    }

    public void setHomesId(String homesId) {
        this.homesId = homesId;
    }

    public void setNumDthAccounts(int numDthAccounts) {
        this.numDthAccounts = numDthAccounts;
    }

    public void setNumPostpaidAccounts(int numPostpaidAccounts) {
        this.numPostpaidAccounts = numPostpaidAccounts;
    }

    public void setPostpaidAccounts(ArrayList<MHAccountDto> postpaidAccounts) {
        this.postpaidAccounts = postpaidAccounts;
    }

    public void setSubscribedBenefit(String subscribedBenefit) {
        this.subscribedBenefit = subscribedBenefit;
    }

    public void setVerificationPendingAccounts(int verificationPendingAccounts) {
        this.verificationPendingAccounts = verificationPendingAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dslId);
        dest.writeString(this.homesId);
        dest.writeString(this.accountNo);
        dest.writeInt(this.numDthAccounts);
        dest.writeString(this.subscribedBenefit);
        dest.writeInt(this.numPostpaidAccounts);
        dest.writeInt(this.verificationPendingAccounts);
        dest.writeInt(this.benefitUnit);
        dest.writeTypedList(dthAccounts);
        dest.writeTypedList(postpaidAccounts);
        // writeParcelable records a null tile, so readParcelable gives null back on the other
        // side.
        dest.writeParcelable(claimFreeDataTile, flags);
    }

    public static final Parcelable.Creator<MHAccountDetailsDto> CREATOR = new Parcelable.Creator<MHAccountDetailsDto>() {
        @Override
        public MHAccountDetailsDto createFromParcel(Parcel source) {
            return new MHAccountDetailsDto(source);
        }

        @Override
        public MHAccountDetailsDto[] newArray(int size) {
            return new MHAccountDetailsDto[size];
        }
    };

    /**
     * Text and link for the claim-free-data tile, filled from JSON or a Parcel.
     */
    public static class ClaimDataTileInfo implements Parcelable {
        private String title;
        private String description;
        private String imageUri;
        private String actionTitle;
        private String actionUri;

        /**
         * The four required keys are read in order; a missing one silently stops the reads that
         * follow, leaving those fields and imageUri null. imageUri is optional, and optString
         * gives "" when it is absent.
         */
        public ClaimDataTileInfo(JSONObject json) {
            try {
                this.title = json.getString(Keys.title);
                this.description = json.getString(Keys.description);
                this.actionTitle = json.getString(Keys.actionTitle);
                this.actionUri = json.getString(Keys.actionUri);
                this.imageUri = json.optString(Keys.imageUri);
            } catch (JSONException jsex) {}
        }

        /**
         * Order matches writeToParcel below, with imageUri last in both even though it is declared
         * third.
         */
        public ClaimDataTileInfo(Parcel in) {
            this.title = in.readString();
            this.description = in.readString();
            this.actionTitle = in.readString();
            this.actionUri = in.readString();
            this.imageUri = in.readString();
        }

        public String getActionTitle() {
            return actionTitle;
        }

        public String getActionUri() {
            return actionUri;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUri() {
            return imageUri;
        }

        public String getTitle() {
            return title;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public void setActionUri(String actionUri) {
            this.actionUri = actionUri;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.description);
            dest.writeString(this.actionTitle);
            dest.writeString(this.actionUri);
            dest.writeString(this.imageUri);
        }

        public static final Creator<ClaimDataTileInfo> CREATOR = new Creator<ClaimDataTileInfo>() {
            @Override
            public ClaimDataTileInfo createFromParcel(Parcel in) {
                return new ClaimDataTileInfo(in);
            }

            @Override
            public ClaimDataTileInfo[] newArray(int size) {
                return new ClaimDataTileInfo[size];
            }
        };
    }
}
