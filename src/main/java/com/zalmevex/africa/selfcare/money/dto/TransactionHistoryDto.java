/*
 * Turns a transaction-history JSON response into a list of TransactionItemDto rows and hands it to
 * screens as card lists or through a Parcel. The constructors pick a parsing path. IMT and SI
 * account types read a data object. Every other path goes through parseData, which reads
 * userOperationData for the SI number, LOB and PIN-prompt flag, and businessOutput for payments
 * and filters. Each path sorts the items by their own ordering and then marks the rows that start
 * a new day with a date header. The three card getters re-sort the shared list in place and wrap
 * each item in a CardItem2 tagged with a grid kind.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.home.section.HomeSection;
import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.cards.ItemList;
import com.zalmevex.africa.selfcare.utils.DateFormatter;
import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistoryDto implements Parcelable {
    private static final String LOG_TAG = "TransactionHistoryDto";
    /**
     * Holds the parsed rows. It stays null when a constructor's parsing path never assigns it, and
     * the IMT and SI parsers return null when their data levels are missing.
     */
    private ArrayList<TransactionItemDto> mHistoryItemList;
    /**
     * Within this class only the parcel constructor assigns this, and it goes back into the parcel
     * as an int.
     */
    public int mJsonType;
    private String mSiNumber;
    private String mLOB;
    private boolean showPinPrompt;
    /**
     * parseData fills this from businessOutput.filters by appending, not replacing.
     */
    public ArrayList<String> mFilter = new ArrayList<>();
    /**
     * Passed to every TransactionItemDto that parseData builds. The walletResponse constructors
     * set it true, and the two-object constructor without a flag leaves it false.
     */
    private boolean isInMillis;
    /**
     * Only the constructor that takes an AccountType sets this; the other constructors leave it 0.
     */
    private int hRowCount;
    private AccountType mAccountType;

    public TransactionHistoryDto(JSONObject jsonObject, AccountType accountType, int rowCount) {
        mAccountType = accountType;
        hRowCount = rowCount;
        try {
            // IMT and SI responses skip parseData, so the SI number, LOB, PIN flag and filters
            // stay unset for them.
            if (accountType.equals(AccountType.IMT)) {
                mHistoryItemList = parseImtTransactionHistory(jsonObject, mAccountType);
            } else if (accountType.equals(AccountType.SI)) {
                mHistoryItemList = parseSITransactionHistory(jsonObject, mAccountType);
            } else {
                // Any other type expects walletResponse to hold both businessOutput and
                // userOperationData. If either is missing, the call throws, the catch below logs
                // it, and the list stays null.
                final JSONObject walletResponseObject =
                        jsonObject.getJSONObject(Keys.walletResponse);
                final JSONObject businessOutputObject =
                        walletResponseObject.getJSONObject(Keys.businessOutput);
                final JSONObject userOperationDataObject =
                        walletResponseObject.getJSONObject(Keys.userOperationData);
                isInMillis = true;
                parseData(userOperationDataObject, businessOutputObject);
            }
        } catch (JSONException e) {
            // JSON errors are logged, not rethrown, so callers get an object whose list may be
            // null.
            AppLogger.delegate().logError(LOG_TAG, "[Exception] " + e.getMessage(), e);
        }
    }

    /**
     * Reads payments straight from businessOutput and marks date headers in the order they appear
     * in the JSON. It sorts the list only after that.
     */
    private ArrayList<TransactionItemDto> parseAirtelMoneyHistory(JSONObject jsonObject, AccountType accountType) throws JSONException {
        ArrayList<TransactionItemDto> mHistoryItemList = new ArrayList<>();
        final JSONObject businessOutputObject =
                jsonObject.getJSONObject(Keys.businessOutput);
        final JSONObject userOperationDataObject = jsonObject.getJSONObject(Keys.userOperationData);
        JSONArray transactionListJsonArray =
                businessOutputObject.optJSONArray(Keys.payment);
        if (transactionListJsonArray != null) {
            long lastDate = 0L;
            for (int i = 0; i < transactionListJsonArray.length(); i++) {
                TransactionItemDto transactionItemDto =
                        new TransactionItemDto(transactionListJsonArray.getJSONObject(i), accountType);
                if (!DateFormatter.isSameDay(lastDate, transactionItemDto.mTimeStamp)) {
                    transactionItemDto.setShowDateHeader(true);
                    lastDate = transactionItemDto.mTimeStamp;
                }
                mHistoryItemList.add(transactionItemDto);
            }
        }
        Collections.sort(mHistoryItemList);
        return mHistoryItemList;
    }

    /**
     * Takes the walletResponse object itself rather than its parent. The account type stays null
     * and the row count stays 0.
     */
    public TransactionHistoryDto(JSONObject walletResponseObject) {
        try {
            final JSONObject businessOutputObject =
                    walletResponseObject.getJSONObject(Keys.businessOutput);
            final JSONObject userOperationDataObject =
                    walletResponseObject.getJSONObject(Keys.userOperationData);
            isInMillis = true;
            parseData(userOperationDataObject, businessOutputObject);
        } catch (JSONException e) {
            AppLogger.delegate().logError(LOG_TAG, "[Exception] " + e.getMessage(), e);
        }
    }

    public TransactionHistoryDto(
            JSONObject userOperationDataObject, JSONObject businessOutputObject, boolean isInMillis) {
        this.isInMillis = isInMillis;
        parseData(userOperationDataObject, businessOutputObject);
    }

    /**
     * Leaves isInMillis at its default of false.
     */
    public TransactionHistoryDto(
            JSONObject userOperationDataObject, JSONObject businessOutputObject) {
        parseData(userOperationDataObject, businessOutputObject);
    }

    private void parseData(
            JSONObject userOperationDataObject, JSONObject businessOutputObject) {
        // Without userOperationData nothing is parsed, and the list keeps its prior value, which
        // is null for a fresh object.
        if (userOperationDataObject != null) {
            mSiNumber = userOperationDataObject.optString(Keys.siNumber);
            mLOB = userOperationDataObject.optString(Keys.lob, "");
            setShowPinPrompt(userOperationDataObject.optBoolean(Keys.showPinPrompt));
            // The LOB is matched ignoring case. An unknown or empty LOB gives NONE, whose lobname
            // is logged as an empty string.
            AccountType accountType = AccountType.getType(mLOB);
            AppLogger.d(
                    LOG_TAG,
                    "lob received :" + accountType.lobname);
            mHistoryItemList = new ArrayList<>();
            // An absent businessOutput yields an empty, non-null list.
            if (businessOutputObject == null) {
                return;
            }
            JSONArray transactionListJsonArray;
            JSONArray filterJSONArray;
            try {
                // getJSONArray throws when payment is missing, so the catch below leaves the list
                // empty. A bad element partway through leaves the earlier items in the list,
                // unsorted and without headers.
                transactionListJsonArray =
                        businessOutputObject.getJSONArray(Keys.payment);
                long lastDate = 0L;
                for (int i = 0; i < transactionListJsonArray.length(); i++) {
                    TransactionItemDto transactionItemDto =
                            new TransactionItemDto(transactionListJsonArray.getJSONObject(i), accountType, isInMillis);

                    mHistoryItemList.add(transactionItemDto);
                }

                // Sorting comes before headers so that each header marks the first row of a day in
                // displayed order. lastDate starts at 0, so the first row gets a header unless it
                // falls on the same day as timestamp 0. Rows on days D1, D1, D2 get headers true,
                // false, true.
                Collections.sort(mHistoryItemList);
                for (int i = 0; i < mHistoryItemList.size(); i++) {
                    if (!DateFormatter.isSameDay(lastDate, mHistoryItemList.get(i).mTimeStamp)) {
                        mHistoryItemList.get(i).setShowDateHeader(true);
                        lastDate = mHistoryItemList.get(i).mTimeStamp;
                    } else {
                        // Headers are cleared explicitly here, while the IMT and SI paths only
                        // ever set them to true.
                        mHistoryItemList.get(i).setShowDateHeader(false);
                        lastDate = mHistoryItemList.get(i).mTimeStamp;
                    }
                }


                // This runs only after the payments are parsed. A missing filters array throws,
                // which leaves the sorted list intact but adds no filters.
                filterJSONArray = businessOutputObject.getJSONArray(Keys.filters);
                if (filterJSONArray != null)
                    for (int i = 0; i < filterJSONArray.length(); i++) {
                        mFilter.add(filterJSONArray.getString(i));
                    }
            } catch (JSONException e) {
                AppLogger.delegate().logError(LOG_TAG, "[Exception] " + e.getMessage(), e);
            }
        }
    }

    /**
     * Walks data.transactions.IMTTransactions. It returns null when any of these levels is absent,
     * and an empty list when the array is empty.
     */
    private ArrayList<TransactionItemDto> parseImtTransactionHistory(JSONObject walletResponseObject, AccountType accountType) throws JSONException {
        ArrayList<TransactionItemDto> mHistoryItemList = null;
        if (walletResponseObject != null) {
            final JSONObject dataObject =
                    walletResponseObject.optJSONObject(Keys.data);
            if (dataObject == null) {
                return null;
            }
            final JSONObject transactionObject = dataObject.optJSONObject(Keys.transactions);
            if (transactionObject == null) {
                return null;
            }
            JSONArray transactionListJsonArray =
                    transactionObject.optJSONArray(Keys.IMTTransactions);
            if (transactionListJsonArray != null) {
                mHistoryItemList = new ArrayList<>();
                long lastDate = 0L;
                for (int i = 0; i < transactionListJsonArray.length(); i++) {
                    TransactionItemDto transactionItemDto =
                            new TransactionItemDto(transactionListJsonArray.getJSONObject(i), accountType);
                    mHistoryItemList.add(transactionItemDto);
                }
                // Headers are assigned after sorting, so they follow sorted order.
                Collections.sort(mHistoryItemList);
                for (TransactionItemDto sortedItem : mHistoryItemList) {
                    if (!DateFormatter.isSameDay(lastDate, sortedItem.mTimeStamp)) {
                        sortedItem.setShowDateHeader(true);
                        lastDate = sortedItem.mTimeStamp;
                    }
                }
            }
        }
        return mHistoryItemList;
    }

    /**
     * Walks data.siTransactions with the same null returns as the IMT parser, and also tags each
     * sorted row with its place in the list.
     */
    private ArrayList<TransactionItemDto> parseSITransactionHistory(JSONObject walletResponseObject, AccountType accountType) throws JSONException {
        ArrayList<TransactionItemDto> mHistoryItemList = null;
        if (walletResponseObject != null) {
            final JSONObject dataObject =
                    walletResponseObject.optJSONObject(Keys.data);
            if (dataObject == null) {
                return null;
            }
            JSONArray transactionListJsonArray =
                    dataObject.optJSONArray(Keys.siTransactions);
            if (transactionListJsonArray != null) {
                mHistoryItemList = new ArrayList<>();
                long lastDate = 0L;
                for (int i = 0; i < transactionListJsonArray.length(); i++) {
                    TransactionItemDto transactionItemDto =
                            new TransactionItemDto(transactionListJsonArray.getJSONObject(i), accountType);
                    mHistoryItemList.add(transactionItemDto);
                }
                // Position comes from sorted order. With 3 items that gives FIRST, "", LAST, and
                // with 1 item, SINGLE.
                Collections.sort(mHistoryItemList);
                for (int i = 0; i < mHistoryItemList.size(); i++) {
                    TransactionItemDto sortedItem = mHistoryItemList.get(i);
                    // The size check comes first so that a lone item is SINGLE rather than FIRST.
                    // Two items give FIRST, then LAST.
                    if (mHistoryItemList.size() == 1) {
                        sortedItem.setItemPosition("SINGLE");
                    } else if (i == 0) {
                        sortedItem.setItemPosition("FIRST");
                    } else if (i == mHistoryItemList.size() - 1) {
                        sortedItem.setItemPosition("LAST");
                    } else {
                        sortedItem.setItemPosition("");
                    }

                    if (!DateFormatter.isSameDay(lastDate, sortedItem.mTimeStamp)) {
                        sortedItem.setShowDateHeader(true);
                        lastDate = sortedItem.mTimeStamp;
                    }
                }
            }
        }
        return mHistoryItemList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * misreads every later field. Filters, row count, account type and the millis flag are not
     * carried, so they come back at their defaults.
     */
    public TransactionHistoryDto(Parcel in) {
        mHistoryItemList = new ArrayList<TransactionItemDto>();
        in.readList(mHistoryItemList, TransactionItemDto.class.getClassLoader());
        mJsonType = in.readInt();
        mSiNumber = in.readString();
        mLOB = in.readString();
        showPinPrompt = in.readByte() != 0;
    }

    /**
     * Returns the live internal list, which may be null. The card getters sort it in place.
     */
    public ArrayList<TransactionItemDto> getHistoryItemArrayList() {
        return mHistoryItemList;
    }

    /**
     * Sorting here changes the shared list, so getHistoryItemArrayList returns it in sorted order
     * afterwards. The three card getters differ only in the grid kind name stored on each
     * CardItem2.
     */
    public ItemList getHistoryItemList() {
        ItemList itemList = new ItemList();
        // When ValidationUtils reports the list empty, the caller gets an empty ItemList instead
        // of null.
        if (ValidationUtils.isEmpty(mHistoryItemList)) {
            return itemList;
        } else {
            Collections.sort(mHistoryItemList);
        }
        for (TransactionItemDto transactionItemDto : mHistoryItemList) {
            itemList.add(
                    new CardItem2(HomeSection.GridItemKind.TRANSACTION_HISTORY.name(), transactionItemDto));
        }
        return itemList;
    }

    public ItemList getImtHistoryItemList() {
        ItemList itemList = new ItemList();
        if (ValidationUtils.isEmpty(mHistoryItemList)) {
            return itemList;
        } else {
            Collections.sort(mHistoryItemList);
        }
        for (TransactionItemDto transactionItemDto : mHistoryItemList) {
            itemList.add(
                    new CardItem2(HomeSection.GridItemKind.IMT_TRANSACTION_HISTORY.name(), transactionItemDto));
        }
        return itemList;
    }

    public ItemList getSIHistoryItemList() {
        ItemList itemList = new ItemList();
        if (ValidationUtils.isEmpty(mHistoryItemList)) {
            return itemList;
        } else {
            Collections.sort(mHistoryItemList);
        }
        for (TransactionItemDto transactionItemDto : mHistoryItemList) {
            itemList.add(
                    new CardItem2(HomeSection.GridItemKind.SI_TRANSACTION_HISTORY.name(), transactionItemDto));
        }
        return itemList;
    }

    /**
     * Boxes the primitive flag. It is false unless userOperationData, the setter or a parcel set
     * it.
     */
    public Boolean getShowPinPrompt() {
        return showPinPrompt;
    }

    public String getSiNumber() {
        return mSiNumber;
    }

    public String getLOB() {
        return mLOB;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor.
        dest.writeList(mHistoryItemList);
        dest.writeInt(mJsonType);
        dest.writeString(mSiNumber);
        dest.writeString(mLOB);
        // The boolean is written as a byte, 1 or 0, and the constructor reads it back as nonzero.
        dest.writeByte((byte) (showPinPrompt ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<TransactionHistoryDto> CREATOR =
            new Creator<TransactionHistoryDto>() {
                @Override
                public TransactionHistoryDto createFromParcel(Parcel in) {
                    return new TransactionHistoryDto(in);
                }

                @Override
                public TransactionHistoryDto[] newArray(int size) {
                    return new TransactionHistoryDto[size];
                }
            };

    public void setShowPinPrompt(Boolean showPinPrompt) {
        this.showPinPrompt = showPinPrompt;
    }

    /**
     * JSON field names used by the parsers; each constant's value is its exact key.
     */
    public interface Keys {
        String messageText = "messageText";
        String errorMessage = "errorMessage";
        String opStatus = "opStatus";
        String walletResponse = "walletResponse";
        String userOperationData = "userOperationData";
        String businessOutput = "businessOutput";
        String data = "data";
        String txn = "txn";
        String txnlist = "txnList";
        String transactions = "transactions";
        String paymentTrackingId = "paymentTrackingId";
        String payment = "payment";
        String siNumber = "siNumber";
        String lob = "lob";
        String showPinPrompt = "showPinPrompt";
        String filters = "filters";
        String siTransactions = "siTransactions";
        String IMTTransactions = "IMTTransactions";
    }

    public enum AccountType {
        NONE(""),
        POSTPAID("POST"),
        PREPAID("PRE"),
        AIRTELMONEY("AirtelMoney"),
        UPI("UPI"),
        IMT("IMT"),
        SI("SI");

        public String lobname;

        AccountType(String lob) {
            this.lobname = lob;
        }

        /**
         * Returns NONE for null or empty input and for any LOB that matches no lobname, ignoring
         * case. For example, "pre" gives PREPAID.
         */
        public static AccountType getType(String lob) {
            if (TextUtils.isEmpty(lob)) {
                return NONE;
            }

            for (AccountType e : AccountType.values()) {
                if (e.lobname.equalsIgnoreCase(lob)) return e;
            }
            return NONE;
        }
    }

    public ArrayList<String> getmFilter() {
        return mFilter;
    }

    /**
     * Stores the caller's list by reference.
     */
    public void setmFilter(ArrayList<String> mFilter) {
        this.mFilter = mFilter;
    }

    public int getJsonType() {
        return mJsonType;
    }

    public int getRowCount() {
        return hRowCount;
    }

    /**
     * Null for every constructor except the one that takes an AccountType.
     */
    public AccountType getAccountType() {
        return mAccountType;
    }
}
