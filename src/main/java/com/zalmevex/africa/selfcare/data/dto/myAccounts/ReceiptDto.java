/*
 * Builds a receipt from a JSON response and carries it between Android components as a Parcelable.
 * The JSON constructor reads a title and a list of line items from a nested object, and the link
 * from the top level. Each item object is handed to ReceiptItemDto. The Parcel constructor and
 * writeToParcel move the same three fields in a fixed order, and the items go through
 * ReceiptItemDto's own CREATOR.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptDto implements Parcelable {

    public static final Creator<ReceiptDto> CREATOR = new Creator<ReceiptDto>() {
        @Override
        public ReceiptDto createFromParcel(Parcel source) {
            return new ReceiptDto(source);
        }

        @Override
        public ReceiptDto[] newArray(int size) {
            return new ReceiptDto[size];
        }
    };
    private String title;
    private String receiptUrl;
    private List<ReceiptItemDto> receiptItems;

    public ReceiptDto(JSONObject jsonObject) {
        // The list is created before any parsing, so the getter returns an empty list rather than
        // null when the nested object or its array is absent.
        receiptItems = new ArrayList<>();
        JSONObject contentObject = jsonObject.optJSONObject(Keys.recieptData);
        if (contentObject != null) {
            // optString yields an empty string for a missing key; when the nested object itself is
            // missing, title is never assigned and stays null.
            title = contentObject.optString(Keys.title);
            JSONArray contentArray = contentObject.optJSONArray(Keys.content);
            if (contentArray != null && contentArray.length() > 0) {
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject itemObject = contentArray.optJSONObject(i);
                    ReceiptItemDto receiptItemDto = new ReceiptItemDto(itemObject);
                    receiptItems.add(receiptItemDto);
                }
            }
        }

        // Read from the top-level object, not the nested one, so the link is kept even when the
        // nested receipt data is absent.
        receiptUrl = jsonObject.optString(Keys.recieptUrl);
    }

    public ReceiptDto(Parcel in) {
        // Read order must match writeToParcel: link, title, then items.
        receiptUrl = in.readString();
        this.title = in.readString();
        this.receiptItems = in.createTypedArrayList(ReceiptItemDto.CREATOR);
    }

    public List<ReceiptItemDto> getReceiptItems() {
        return receiptItems;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.receiptUrl);
        dest.writeString(this.title);
        dest.writeTypedList(this.receiptItems);
    }

    public interface Keys {
        String recieptData = "recieptData";
        String title = "title";
        String content = "content";
        String recieptUrl = "recieptUrl";
    }
}
