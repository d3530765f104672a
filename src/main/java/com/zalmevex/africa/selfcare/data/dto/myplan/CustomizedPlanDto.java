/*
 * Holds the state of a plan-customization flow: the chosen offer, the catalog's free packs and
 * boosters, the ones picked, the user's existing active plan and several UI flags. It is passed
 * between Android components through Parcel and builds the JSON bodies for booster lookup and plan
 * submission. Submission runs through getPayloadData, which first recomputes the exclusion lists
 * from isPlanChanged and then builds an "add" section and, for existing plans, a "del" section
 * plus extras. The array builders share the mFreePackCount and mBoosterCount counters, and
 * getPlanInfoJSONObject reads mBoosterCount, so the order in which sections are built decides the
 * counts reported. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomizedPlanDto implements Parcelable {

    private static final String LOG_TAG = "CustomizedPlanDto";

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<CustomizedPlanDto> CREATOR = new Creator<CustomizedPlanDto>() {
        @Override
        public CustomizedPlanDto createFromParcel(Parcel parcel) {
            return new CustomizedPlanDto(parcel);
        }

        @Override
        public CustomizedPlanDto[] newArray(int i) {
            return new CustomizedPlanDto[i];
        }
    };

    /**
     * Available lists are the catalog choices and Selected lists are returned by the summary
     * getters for infinity plans. New lists are what getAddJSONObject serializes into the "add"
     * section.
     */
    private List<FreePackDto> mAvailableFreePacks, mSelectedFreePacks, mNewFreePacks;
    private List<BoosterDto> mAvailableBoosters, mSelectedBoosters, mNewBoosters;
    private UserDetailsDto mUserDetails;
    private int mPrice;
    private String mSKUPlanId, mOrderId, mCatalogId;
    private boolean mIsPlanSaved;
    private MyPlanOfferDto mSelectedMyPlanOffer;
    /**
     * Keys of mCurrentFreePacks before the last update that changed them; set only by
     * updateFreePacks and by the Parcel constructor.
     */
    private Set<String> mOldFreePacks;
    /**
     * Pack id mapped to chosen count; its keys drive the free pack summary and the "old" array in
     * getCartDetails.
     */
    private Map<String, Integer> mCurrentFreePacks;
    /**
     * The exclude lists hold ids the JSON array builders skip. getPayloadData replaces both before
     * each submit payload is built.
     */
    private List<String> mOldExclusionList, mExcludePackIdList, mExcludeBoosterIdList;
    private String [] mOldBoosters;
    private Set<String> mCurrentBoosters;
    /**
     * mIsNewPlan starts true, so a fresh instance builds payloads without siNumber and without a
     * "del" section.
     */
    private boolean mIsNewPlan = true, mShouldSave, mEditable, mFreePackEditable, mBoostersEditable,isInformationFetched;
    /**
     * One of the FROM_* constants; FROM_BOOSTER makes an existing plan's summary getters build
     * lists from the catalog.
     */
    private int mSource;
    private ActivePlanDto oldActivePlan;
    private boolean mIsOldPlanUser, mIsCorporateUser;
    private List<MyPlanCircleDto> mCircleList;
    private int mDefaultCirclePos;
    private String mMobileNumber;
    private String mErrorMessage;
    /**
     * Reset and incremented by getFreePackJSONArray and getBoostersJSONArray; only mBoosterCount
     * is read, by getPlanInfoJSONObject.
     */
    private int mFreePackCount, mBoosterCount;

    public static final int FROM_ACTIVE_PLAN = 1;
    public static final int FROM_NEW_INFINITY = 3;
    public static final int FROM_BOOSTER = 2;

    /**
     * The new and exclusion lists start empty so that isBoosterChanged and the JSON builders can
     * call size and contains right away; every other list, set and map stays null until set.
     */
    public CustomizedPlanDto() {
        this.mNewFreePacks = new ArrayList<>();
        this.mNewBoosters = new ArrayList<>();
        this.mOldExclusionList = new ArrayList<>();
        this.mExcludePackIdList = new ArrayList<>();
        this.mExcludeBoosterIdList = new ArrayList<>();
    }

    public List<BoosterDto> getAvailableBoosters() {
        return mAvailableBoosters;
    }

    public List<FreePackDto> getAvailableFreePacks() {
        return mAvailableFreePacks;
    }

    public String getCatalogId() {
        return mCatalogId;
    }

    public Set<String> getCurrentBoosters() {
        return mCurrentBoosters;
    }

    public Map<String, Integer> getCurrentFreePacks() {
        return mCurrentFreePacks;
    }

    public String getErrorMessage() { return mErrorMessage; }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public List<BoosterDto> getNewBoosters() {
        return mNewBoosters;
    }

    public List<FreePackDto> getNewFreePack() {
        return mNewFreePacks;
    }

    public ActivePlanDto getOldActivePlan() {
        return oldActivePlan;
    }

    public String [] getOldBoosters() {
        return mOldBoosters;
    }

    public Set<String> getOldFreePacks() {
        return mOldFreePacks;
    }

    public String getOrderId() {
        return mOrderId;
    }

    /**
     * Needs mSelectedMyPlanOffer set; any exception, including a null offer, is logged and the
     * object is returned holding whatever keys were put before the failure.
     */
    public JSONObject getPayloadForBoosters() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catalogId", mCatalogId);
            jsonObject.put(Keys.PLAN_ID, mSelectedMyPlanOffer.mId);
            jsonObject.put("isInfinityPlan", mSelectedMyPlanOffer.mIsInfinityPlan);
            jsonObject.put(Keys.IS_PLAN_NEW, mIsNewPlan);
            // The subscriber number is sent only for an existing plan.
            if (!mIsNewPlan) {
                jsonObject.put(Keys.SI_NUMBER, mMobileNumber);
            }
            return jsonObject;
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, e.getMessage(), e);
        }
        return jsonObject;
    }

    /**
     * Needs mSelectedMyPlanOffer set, since only JSONException is caught here. A JSONException
     * leaves a partly filled object, which is still returned.
     */
    public JSONObject getPayloadForSubmitPlan() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Keys.IS_PLAN_NEW, mIsNewPlan);
            jsonObject.put("isInfinityPlan", mSelectedMyPlanOffer.mIsInfinityPlan);
            jsonObject.put("catalogId", mCatalogId);
            jsonObject.put(Keys.PLAN_ID, mSelectedMyPlanOffer.mId);
            jsonObject.put(Keys.MOBILE, mMobileNumber);
            // getPayloadData also replaces both exclusion lists and the counters as a side effect.
            jsonObject.put("data", getPayloadData());
        } catch (JSONException e) { }
        return jsonObject;
    }
    /**
     * Same body as getPayloadForSubmitPlan plus myPlanId and contact fields taken from the given
     * user rather than mUserDetails, so user must be non-null.
     */
    public JSONObject getPayloadForSubmitPlanLead(UserDetailsDto user, String myPlanId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Keys.IS_PLAN_NEW, mIsNewPlan);
            jsonObject.put("isInfinityPlan", mSelectedMyPlanOffer.mIsInfinityPlan);
            jsonObject.put("catalogId", mCatalogId);
            jsonObject.put(Keys.PLAN_ID, mSelectedMyPlanOffer.mId);
            jsonObject.put(Keys.MY_PLAN_ID, myPlanId);
            jsonObject.put(Keys.MOBILE, user.mMobileNumber);
            jsonObject.put(Keys.EMAIL_ID, user.mEmail);
            jsonObject.put("firstName", user.mName);
            jsonObject.put("address", user.mAddress);
            jsonObject.put("state", user.mState);
            jsonObject.put("city", user.mCity);
            jsonObject.put("zipCode", user.mPinCode);
            jsonObject.put("data", getPayloadData());
        } catch (JSONException e) { }
        return jsonObject;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getSKUPlanId() {
        return mSKUPlanId;
    }

    public List<BoosterDto> getSelectedBoosters() {
        return mSelectedBoosters;
    }

    /**
     * For an infinity plan, or an existing plan opened from another source, the stored selection
     * is returned. Otherwise the list is rebuilt from the catalog, and the condition reduces to
     * mIsNewPlan or mSource == FROM_BOOSTER.
     */
    public List<BoosterDto> getSelectedBoostersForSummery() {
        //If plan is infinity, get selected boosters
        if (getSelectedMyPlanOffer().mIsInfinityPlan) {
            return mSelectedBoosters;
        }
        //In new plan selection or old active plan opened from boosters, create list from main boosters
        if (mIsNewPlan || (!mIsNewPlan && mSource == FROM_BOOSTER)) {
            ArrayList<BoosterDto> listOfSelectedBoosters = new ArrayList<>();
            if (mAvailableBoosters != null) {
                // Marks the catalog objects themselves, so mAvailableBoosters entries change too.
                // Example: current {"B2"} and available [B1, B2, B3] give [B2] with mSelectedCount
                // 1. mCurrentBoosters must be non-null whenever the catalog list is.
                for (BoosterDto booster : mAvailableBoosters) {
                    if (mCurrentBoosters.contains(booster.mId)) {
                        booster.mSelectedCount = 1;
                        listOfSelectedBoosters.add(booster);
                    }
                }
            }
            return listOfSelectedBoosters;
        }
        return mSelectedBoosters;
    }

    public List<FreePackDto> getSelectedFreePacks() {
        return mSelectedFreePacks;
    }

    public List<FreePackDto> getSelectedFreePacksForSummery() {
        //If plan is infinity, get selected freepacks
        if (getSelectedMyPlanOffer().mIsInfinityPlan) {
            return mSelectedFreePacks;
        }
        //In new plan selection or old active plan opened from boosters, create list from main free packs
        if (mIsNewPlan || (!mIsNewPlan && mSource == FROM_BOOSTER)) {
            // Unlike the booster version, nothing here checks for null, so both mCurrentFreePacks
            // and mAvailableFreePacks must be set on this path.
            Set<String> freePackIds = mCurrentFreePacks.keySet();
            ArrayList<FreePackDto> listOfSelectedFreePacks = new ArrayList<>();
            for (FreePackDto freePack : mAvailableFreePacks) {
                if (freePackIds.contains(freePack.getPackId())) {
                    // Copies the chosen count onto the catalog object. Example: current {"P1"=2}
                    // and available [P0, P1] give [P1] with selected count 2.
                    freePack.setSelectedPackCount(mCurrentFreePacks.get(freePack.getPackId()));
                    listOfSelectedFreePacks.add(freePack);
                }
            }
            return listOfSelectedFreePacks;
        }
        return mSelectedFreePacks;
    }

    public MyPlanOfferDto getSelectedMyPlanOffer() {
        return mSelectedMyPlanOffer;
    }

    public int getSource() {
        return mSource;
    }

    public UserDetailsDto getUserDetails() {
        return mUserDetails;
    }

    public List<MyPlanCircleDto> getmCircleList() {
        return mCircleList;
    }

    public int getmDefaultCirclePos() {
        return mDefaultCirclePos;
    }

    public List<String> getmExcludeBoosterIdList() {
        return mExcludeBoosterIdList;
    }

    public List<String> getmExcludePackIdList() {
        return mExcludePackIdList;
    }

    public List<String> getmOldExclusionList() {
        return mOldExclusionList;
    }

    /**
     * With no new boosters the result is always true. Otherwise it is false only when every new
     * booster was excluded as already present in the old plan: new [B1, B2] with exclusions [B1]
     * gives 2 != 1, true. The exclusion list is whatever the last getPayloadData call left, or
     * empty before any call.
     */
    public boolean isBoosterChanged() {
        if(getNewBoosters().size()>0){
            return (getmExcludeBoosterIdList().size() != getNewBoosters().size());
        } else {
            return true;
        }
    }

    public boolean isCorporateUser() {
        return mIsCorporateUser;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public boolean ismFreePackEditable() {
        return mFreePackEditable;
    }

    public boolean isInformationFetched() {
        return isInformationFetched;
    }
    public boolean isNewPlan() {
        return mIsNewPlan;
    }

    /**
     * Old-plan users and new plans always count as changed. Otherwise the offer ids are compared
     * ignoring case, which needs oldActivePlan and its mPlanOfferDto to be non-null.
     */
    public boolean isPlanChanged() {
        return mIsOldPlanUser || mIsNewPlan || !mSelectedMyPlanOffer.mId.equalsIgnoreCase(oldActivePlan.mPlanOfferDto.mId);
    }

    public boolean isPlanSaved() {
        return mIsPlanSaved;
    }

    public boolean isShouldSave() {
        return mShouldSave;
    }

    public boolean ismBoostersEditable() {
        return mBoostersEditable;
    }

    public boolean ismOldPlanUser() {
        return mIsOldPlanUser;
    }

    public void setAvailableBoosters(List<BoosterDto> availableBoosters) {
        mAvailableBoosters = availableBoosters;
    }

    public void setAvailableFreePacks(List<FreePackDto> availableFreePacks) {
        mAvailableFreePacks = availableFreePacks;
    }

    public void setCatalogId(String catalogId) {
        mCatalogId = catalogId;
    }

    public void setCurrentBoosters(Set<String> currentBoosters) {
        mCurrentBoosters = currentBoosters;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
    }
    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setIsCorporateUser(boolean isCorporateUser) {
        mIsCorporateUser = isCorporateUser;
    }

    public void setIsInformationFetched(boolean informationFetched) {
        isInformationFetched = informationFetched;
    }

    public void setIsNewPlan(boolean isNewPlan) {
        mIsNewPlan = isNewPlan;
    }

    public void setIsPlanSaved(boolean isPlanSaved) {
        mIsPlanSaved = isPlanSaved;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setNewBoosters(List<BoosterDto> newBoosters) {
        mNewBoosters = newBoosters;
    }

    public void setNewFreePack(List<FreePackDto> newFreePacks) {
        mNewFreePacks = newFreePacks;
    }

    /**
     * Also rebuilds mOldExclusionList as the first-seen-ordered union of the exclusion ids of the
     * old plan's free packs. Example: packs excluding [A, B] and [B, C] give [A, B, C].
     */
    public void setOldActivePlan(ActivePlanDto oldActivePlan) {
        this.oldActivePlan = oldActivePlan;
        // A null plan keeps the previous exclusion list.
        if (this.oldActivePlan == null) {
            return;
        }

        List<FreePackDto> list = new ArrayList<>();
        // Without an offer the loop runs over the empty list and the exclusion list becomes empty.
        if (oldActivePlan.mPlanOfferDto != null) {
            list = oldActivePlan.mPlanOfferDto.mFreePackDtos;
        }
        List<String> excludedFreePacks = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<String> tempList = list.get(i).getExclusionPackList();
            for (String packId : tempList) {
                if (!excludedFreePacks.contains(packId)) {
                    excludedFreePacks.add(packId);
                }
            }
        }
        setmOldExclusionList(excludedFreePacks);
    }

    public void setOldBoosters(String [] oldBoosters) {
        mOldBoosters = oldBoosters;
    }

    public void setOldFreePacks(Set<String> oldFreePacks) {
        mOldFreePacks = oldFreePacks;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setSKUPlanId(String SKUPlanId) {
        mSKUPlanId = SKUPlanId;
    }

    public void setSelectedBoosters(List<BoosterDto> selectedBoosters) {
        mSelectedBoosters = selectedBoosters;
    }

    public void setSelectedFreePacks(List<FreePackDto> selectedFreePacks) {
        mSelectedFreePacks = selectedFreePacks;
    }

    public void setSelectedMyPlanOffer(MyPlanOfferDto selectedMyPlanOffer) {
        mSelectedMyPlanOffer = selectedMyPlanOffer;
    }

    public void setShouldSave(boolean shouldSave) {
        mShouldSave = shouldSave;
    }

    public void setSource(int source) {
        mSource = source;
    }

    public void setUserDetails(UserDetailsDto userDetails) {
        mUserDetails = userDetails;
    }

    public void setmBoostersEditable(boolean boostersEditable) {
        this.mBoostersEditable = boostersEditable;
    }

    public void setmCircleList(List<MyPlanCircleDto> mCircleList) {
        this.mCircleList = mCircleList;
    }

    public void setmDefaultCirclePos(int mDefaultCirclePos) {
        this.mDefaultCirclePos = mDefaultCirclePos;
    }

    public void setmExcludeBoosterIdList(List<String> mExcludeBoosterIdList) {
        this.mExcludeBoosterIdList = mExcludeBoosterIdList;
    }

    public void setmExcludePackIdList(List<String> mExcludePackIdList) {
        this.mExcludePackIdList = mExcludePackIdList;
    }

    public void setmFreePackEditable(boolean freePackEditable) {
        this.mFreePackEditable = freePackEditable;
    }

    public void setmIsOldPlanUser(boolean mIsOldPlanUser) {
        this.mIsOldPlanUser = mIsOldPlanUser;
    }

    public void setmOldExclusionList(List<String> mOldExclusionList) {
        this.mOldExclusionList = mOldExclusionList;
    }

    /**
     * A first non-empty update only stores the map. A later differing map moves the previous keys
     * into mOldFreePacks: current {P1=1} updated with {P2=1} gives old {P1} and current {P2}. An
     * equal map changes nothing.
     */
    public void updateFreePacks(Map<String, Integer> freePacks) {
        AppLogger.debug("CustomizedPlanDto--FreePackDebug", "Before Updating Freepacks:\n" +
                "old:" + mOldFreePacks + "\n" +
                "new:" + mCurrentFreePacks + "\n" +
                "Update:" + freePacks);
        if (mCurrentFreePacks == null || mCurrentFreePacks.isEmpty()) {
            mCurrentFreePacks = freePacks;
        } else if (!freePacks.equals(mCurrentFreePacks)) {
            // keySet is a view of the replaced map, not a copy, so it follows any later change
            // made to that map by whoever still holds it.
            mOldFreePacks = mCurrentFreePacks.keySet();
            mCurrentFreePacks = freePacks;
        }
        AppLogger.debug("CustomizedPlanDto--FreePackDebug", "After Updating Freepacks:\n" +
                "old:" + mOldFreePacks + "\n" +
                "new:" + mCurrentFreePacks + "\n" +
                "Update:" + freePacks);
    }

    /**
     * Each write must match a read in the Parcel constructor in the same position and type.
     * mErrorMessage, isInformationFetched and the three exclusion lists are not written and come
     * back with constructor defaults.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(mAvailableFreePacks);
        parcel.writeTypedList(mAvailableBoosters);
        parcel.writeTypedList(mSelectedFreePacks);
        parcel.writeTypedList(mSelectedBoosters);
        parcel.writeParcelable(mUserDetails, 0);
        parcel.writeInt(mPrice);
        parcel.writeString(mSKUPlanId);
        parcel.writeString(mOrderId);
        parcel.writeString(mCatalogId);
        parcel.writeByte((byte) (mIsPlanSaved ? 1 : 0));
        parcel.writeParcelable(mSelectedMyPlanOffer, 0);
        // Null sets are written as empty lists, so after a round trip they come back as empty sets
        // rather than null.
        if (mOldFreePacks != null) {
            parcel.writeStringList(new ArrayList<>(mOldFreePacks));
        } else {
            parcel.writeStringList(new ArrayList<>());
        }
        parcel.writeMap(mCurrentFreePacks);
        parcel.writeStringArray(mOldBoosters);
        if (mCurrentBoosters != null) {
            parcel.writeStringList(new ArrayList<>(mCurrentBoosters));
        } else {
            parcel.writeStringList(new ArrayList<>());
        }
        parcel.writeByte((byte) (mIsNewPlan ? 1 : 0));
        parcel.writeByte((byte) (mShouldSave ? 1 : 0));
        parcel.writeByte((byte) (mEditable ? 1 : 0));
        parcel.writeByte((byte) (mFreePackEditable ? 1 : 0));
        parcel.writeByte((byte) (mBoostersEditable ? 1 : 0));
        parcel.writeInt(mSource);
        parcel.writeTypedList(mNewFreePacks);
        parcel.writeTypedList(mNewBoosters);
        parcel.writeParcelable(oldActivePlan, 0);
        parcel.writeByte((byte) (mIsOldPlanUser ? 1 : 0));
        parcel.writeByte((byte) (mIsCorporateUser ? 1 : 0));
        parcel.writeTypedList(mCircleList);
        parcel.writeInt(mDefaultCirclePos);
        parcel.writeString(mMobileNumber);
    }

    /**
     * The lists are initialized as in the default constructor, because the exclusion lists are not
     * in the parcel. The new lists are then replaced by the values read back.
     */
    public CustomizedPlanDto(Parcel parcel) {
        this.mNewFreePacks = new ArrayList<>();
        this.mNewBoosters = new ArrayList<>();
        this.mOldExclusionList = new ArrayList<>();
        this.mExcludePackIdList = new ArrayList<>();
        this.mExcludeBoosterIdList = new ArrayList<>();
        mAvailableFreePacks = parcel.createTypedArrayList(FreePackDto.CREATOR);
        mAvailableBoosters = parcel.createTypedArrayList(BoosterDto.CREATOR);
        mSelectedFreePacks = parcel.createTypedArrayList(FreePackDto.CREATOR);
        mSelectedBoosters = parcel.createTypedArrayList(BoosterDto.CREATOR);
        mUserDetails = parcel.readParcelable(UserDetailsDto.class.getClassLoader());
        mPrice = parcel.readInt();
        mSKUPlanId = parcel.readString();
        mOrderId = parcel.readString();
        mCatalogId = parcel.readString();
        mIsPlanSaved = parcel.readByte() != 0;
        mSelectedMyPlanOffer = parcel.readParcelable(MyPlanOfferDto.class.getClassLoader());
        List<String> freePacks = new ArrayList<>();
        parcel.readStringList(freePacks);
        // Rebuilt as HashSet, so the written order of the ids is not kept.
        mOldFreePacks = new HashSet<>(freePacks);
        mCurrentFreePacks = new HashMap<>();
        // The map's Integer values are read with the class loader of HashMap.
        parcel.readMap(mCurrentFreePacks, HashMap.class.getClassLoader());
        mOldBoosters = parcel.createStringArray();
        List<String> oldBoosters = new ArrayList<>();
        parcel.readStringList(oldBoosters);
        mCurrentBoosters = new HashSet<>(oldBoosters);
        mIsNewPlan = parcel.readByte() != 0;
        mShouldSave = parcel.readByte() != 0;
        mEditable = parcel.readByte() != 0;
        mFreePackEditable = parcel.readByte() != 0;
        mBoostersEditable = parcel.readByte() != 0;
        mSource = parcel.readInt();
        mNewFreePacks = parcel.createTypedArrayList(FreePackDto.CREATOR);
        mNewBoosters = parcel.createTypedArrayList(BoosterDto.CREATOR);
        oldActivePlan = parcel.readParcelable(ActivePlanDto.class.getClassLoader());
        mIsOldPlanUser = parcel.readByte() != 0;
        mIsCorporateUser = parcel.readByte() != 0;
        mCircleList = parcel.createTypedArrayList(MyPlanCircleDto.CREATOR);
        mDefaultCirclePos = parcel.readInt();
        mMobileNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When the plan is unchanged, collects the ids of new boosters that the old offer also has,
     * compared ignoring case. Example: new [B1, B2] and old [b1] give [B1]. Each match is added
     * once per matching old entry.
     */
    private List<String> excludeBoosterIdList() {
        List<String> excludeBoosterList = new ArrayList<>();
        if (isPlanChanged()) {
            return excludeBoosterList; //Blank list when the plan itself has changed
        }
        for (BoosterDto newBooster : mNewBoosters) {
            for (BoosterDto oldBooster : oldActivePlan.mPlanOfferDto.mBoosterDtos) {
                if (newBooster.getId().equalsIgnoreCase(oldBooster.getId())) {
                    excludeBoosterList.add(newBooster.getId());
                }
            }
        }
        return excludeBoosterList;
    }

    /**
     * A pack is excluded only if the id matches and the chosen count is also the same. P1 with
     * count 2 in both is dropped, but count 1 against 2 stays, so a changed quantity shows up in
     * both "add" and "del".
     */
    private List<String> excludePackIdList() {
        List<String> excludePackList = new ArrayList<>();
        if (isPlanChanged()) {
            return excludePackList; //Blank list when the plan itself has changed
        }
        for (FreePackDto newFreePack : mNewFreePacks) {
            for (FreePackDto oldFreePack : oldActivePlan.mPlanOfferDto.mFreePackDtos) {
                if (newFreePack.getPackId().equalsIgnoreCase(oldFreePack.getPackId()) && newFreePack.getSelectedPackCount() == oldFreePack.getSelectedPackCount()) {
                    excludePackList.add(newFreePack.getPackId());
                }
            }
        }
        return excludePackList;
    }

    /**
     * Infinity plans send an empty free pack array. planInfo is built after the booster array so
     * that its countBoosters reflects the boosters in this section.
     */
    private JSONObject getAddJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(Keys.FREE_PACKS, (mSelectedMyPlanOffer.mIsInfinityPlan ? new JSONArray() : getFreePackJSONArray(mNewFreePacks)));
        jsonObject.put("boosters", getBoostersJSONArray(mNewBoosters));
        jsonObject.put("planInfo", getPlanInfoJSONObject(mSelectedMyPlanOffer));
        return jsonObject;
    }

    /**
     * Resets mBoosterCount and counts only entries not excluded; every booster is sent with count
     * "1" and flag "B".
     */
    private JSONArray getBoostersJSONArray(List<BoosterDto> packs) throws JSONException {
        JSONArray array = new JSONArray();
        mBoosterCount = 0;
        if (packs != null) {
            for (BoosterDto boosterDto : packs) {
                if (mExcludeBoosterIdList.contains(boosterDto.getId())) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("type", boosterDto.getItemType());
                object.put(Keys.ID, boosterDto.getId());
                object.put("name", boosterDto.getName());
                object.put("count", "1");
                object.put("isFreebBooster", "B");
                object.put("packCode", boosterDto.getPackCode());
                object.put("packCode2", boosterDto.getPackCode2());
                object.put("config1", boosterDto.getConfig1());
                array.put(object);
                mBoosterCount++;
            }
        }
        return array;
    }

    /**
     * Sends the SKU plan id, the current free pack ids as "old" and the given map as id and
     * quantity pairs under "new".
     */
    private JSONObject getCartDetails(Map<String, Integer> freePacks) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        JSONObject planObject = new JSONObject();
        planObject.put(Keys.ID, mSKUPlanId);
        jsonObject.put(Keys.PLAN, planObject);

        JSONArray jsonArray = new JSONArray();
        if (mCurrentFreePacks != null) {
            for (String freePack : mCurrentFreePacks.keySet()) {
                jsonArray.put(freePack);
            }
        }

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put(Keys.OLD, jsonArray);
        jsonObject1.put(Keys.NEW, getNewFreePackJson(freePacks));

        jsonObject.put(Keys.FREE_PACKS, jsonObject1);
        return jsonObject;
    }

    /**
     * Mirrors getAddJSONObject for the old active plan, which must be set. Because it uses the
     * same exclusion lists, unchanged items drop out of both sections, and countBoosters here
     * reports the old boosters left after exclusion.
     */
    private JSONObject getDelJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        MyPlanOfferDto offerDto = oldActivePlan.mPlanOfferDto;
        jsonObject.put(Keys.FREE_PACKS, (offerDto.mIsInfinityPlan ? new JSONArray() : getFreePackJSONArray(offerDto.mFreePackDtos)));
        jsonObject.put("boosters", getBoostersJSONArray(offerDto.mBoosterDtos));
        jsonObject.put("planInfo", getPlanInfoJSONObject(offerDto));
        return jsonObject;
    }

    /**
     * Resets mFreePackCount, skips excluded ids and sends the chosen count as a string with flag
     * "F" and an empty second pack code.
     */
    private JSONArray getFreePackJSONArray(List<FreePackDto> packs) throws JSONException {
        JSONArray array = new JSONArray();
        mFreePackCount = 0;
        if (packs == null) {
            return array;
        }
        for (FreePackDto pack : packs) {
            if (mExcludePackIdList.contains(pack.getPackId())) {
                continue;
            }
            JSONObject object = new JSONObject();
            object.put("type", pack.getItemType());
            object.put(Keys.ID, pack.getPackId());
            object.put("name", pack.getName());
            object.put("count", String.valueOf(pack.getSelectedPackCount()));
            object.put("isFreebBooster", "F");
            object.put("packCode", pack.getPackCode());
            object.put("packCode2", "");
            object.put("config1", pack.getConfig1());
            array.put(object);
            mFreePackCount++;
        }
        return array;
    }

    /**
     * A null or empty map gives an empty array.
     */
    private JSONArray getNewFreePackJson(Map<String, Integer> freePacks) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (freePacks != null && !freePacks.isEmpty()) {
            Set<Map.Entry<String, Integer>> entries = freePacks.entrySet();
            for (Map.Entry<String, Integer> pack : entries) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(Keys.ID, pack.getKey());
                jsonObject.put(Keys.QUAN, pack.getValue());
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * The exclusion lists are rebuilt first because every array builder reads them. Example: an
     * existing plan on the same offer with new booster B1 and old booster B1 drops B1 from both
     * "add" and "del".
     */
    private JSONObject getPayloadData() {
        JSONObject payloadObject = new JSONObject();
        mExcludePackIdList = excludePackIdList();
        mExcludeBoosterIdList = excludeBoosterIdList();
        try {
            payloadObject.put("add", getAddJSONObject());

            // New plans and old-plan users get only the "add" section; other existing plans also
            // get "del" and the old offer's extras. A JSONException leaves whichever sections were
            // already put.
            if (!isNewPlan()) {
                if (ismOldPlanUser()) {
                    return payloadObject;
                }
                payloadObject.put("del", getDelJSONObject());
                payloadObject.put("extras", new JSONArray(oldActivePlan.mPlanOfferDto.mExtras));
            }
        } catch (JSONException e) {
        }
        return payloadObject;
    }

    /**
     * countFreepacks comes from the offer's own pack count, while countBoosters comes from the
     * last booster array built, so this must run after getBoostersJSONArray for the same section.
     */
    private JSONObject getPlanInfoJSONObject(MyPlanOfferDto offerDto) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("type", offerDto.mItemType);
        obj.put(Keys.ID, offerDto.mId);
        obj.put("name", offerDto.mPlanName);
        obj.put("isInfinityPlan", offerDto.mIsInfinityPlan);
        obj.put("countFreepacks", String.valueOf(offerDto.mPackCount));
        obj.put("countBoosters", String.valueOf(mBoosterCount));
        return obj;
    }

    /**
     * Builds a small object holding the contact fields and the new-plan flag.
     */
    private JSONObject getSaveJson(String mobile, String email) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(Keys.MOBILE, mobile);
        object.put(Keys.EMAIL_ID, email);
        object.put(Keys.IS_PLAN_NEW, mIsNewPlan);
        return object;
    }

    /**
     * String keys used in the JSON payloads built here, plus other names shared with the rest of
     * the app.
     */
    public interface Keys {
        String ID = "id";
        String FREE_PACKS = "freepacks";
        String CART = "cart";
        String PLAN = "plan";
        String QUAN = "quan";
        String OLD = "old";
        String NEW = "new";
        String MOBILE = "mobile";
        String EMAIL_ID = "emailId";
        String CUSTOMIZED_PACK_DTO = "customizedPackDto";
        String FINAL_MYPLAN_ID = "finalMyPlanId";
        String SAVE = "save";
        String MESSAGE = "message";
        String FREE_PACK_LIST = "free_pack_list";
        String EXCLUSION_LIST = "exclusion_list";
        String BOOSTER_EXCLUSION_LIST = "booster_exclusion_list";
        String PLAN_ID = "planId";
        String IS_PLAN_NEW = "isPlanNew";
        String SI_NUMBER = "siNumber";
        String MY_PLAN_ID = "myplanId";
    }
}
