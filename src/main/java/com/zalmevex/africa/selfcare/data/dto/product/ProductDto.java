/*
 * Builds one subscribed product from an accounts JSON entry and carries it between components as a
 * Parcelable: its line type, account summary, SI number, contact, alerts and call-to-action
 * button. The JSON constructor parses the account summary first, which sets siNumber, and only
 * then the alerts, because each alert id string is prefixed with that number. Alerts are keyed by
 * type in alertMap, and the first parsed entry marks the primary type. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import core.app.base.common.util.ContactFactory;

import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.Alert;
import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.ProductSummary;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDto implements Parcelable {

    private SubscriptionType lobType;
    private long responseTimeStamp;
    /**
     * Keyed by the alert type derived from each alert id, so a later alert of the same type
     * replaces an earlier one.
     */
    private HashMap<AccountUtils.AlertType, Alert> alertMap = new HashMap<>();
    private AccountUtils.AlertType primaryAlertType;
    private String siNumber;
    private String accountId;
    private String firstName;
    private ContactDto contactDto;
    private ProductSummary accountSummary;
    /**
     * Entries are siNumber + "-" + alert type; for example, SI number 9876 and a type whose string
     * form is DATA give "9876-DATA".
     */
    private List<String> alertIds;
    private ActionButtonInfo productCta;

    public interface Keys {
        String lob = "lob";
        String accountSummary = "accountSummary";
        String alerts = "alerts";
        String displayName = "displayName";
        String deepLink = "deepLink";
        String options = "options";
        String alertId = "alertId";
        String alertMessage = "alertMessage";
        String cta = "cta";
    }

    public ProductDto() {
        alertIds = new ArrayList<String>();
    }

    public ProductDto(JSONObject productJson) {
        alertIds = new ArrayList<String>();
        parseAccountResponse(productJson);
        // Runs after parseAccountResponse so that siNumber is already set when alertIds are built;
        // an absent alerts key gives a null array, which parseAlerts ignores.
        parseAlerts(productJson.optJSONArray(Keys.alerts));
        setProductCta(new ActionButtonInfo(productJson.optJSONObject(Keys.cta)));
    }

    private void parseAlerts(JSONArray alertArray) {
        if (alertArray == null) {
            return;
        }
        for (int i = 0; i < alertArray.length(); i++) {
            // Every field read below is required: a missing alertMessage, alertId, display name or
            // deep link, or an empty options array, throws, and the entry is skipped before it
            // reaches alertMap, primaryAlertType or alertIds.
            try {
                JSONObject jsonObject = alertArray.getJSONObject(i);
                Alert alert = new Alert();
                alert.setAlertMessage(jsonObject.getString(Keys.alertMessage));
                // Only the first option of each alert supplies its display name and deep link.
                JSONObject option = jsonObject.getJSONArray(Keys.options).getJSONObject(0);
                alert.setDisplayName(option.getString(Keys.displayName));
                alert.setDeepLink(option.getString(Keys.deepLink));
                alert.setAlertId(jsonObject.getString(Keys.alertId));
                alertMap.put(AccountUtils.AlertType.getAlertType(AlertIdUtils.parseAlertId(alert.getAlertId())),alert);

                // Only index 0 sets the primary type, so if the first entry fails to parse, no
                // primary type is recorded even when later entries succeed.
                if (i == 0) {
                    primaryAlertType = AccountUtils.AlertType.getAlertType(AlertIdUtils.parseAlertId(alert.getAlertId()));
                }
                alertIds.add(siNumber + "-" + AccountUtils.AlertType.getAlertType(AlertIdUtils.parseAlertId(alert.getAlertId())));
            } catch (JSONException e) {

            }
        }
    }

    public void parseAccountResponse(JSONObject jsonObject) {
        try {
            // Stamps the local time of parsing, not a time taken from the response.
            setResponseTimeStamp(System.currentTimeMillis());
            setLobType(SubscriptionType.getLobType(jsonObject.optString(Keys.lob)));
            // getJSONObject throws when accountSummary is absent or not an object; the catch then
            // leaves the summary, SI number, account id, name and contact unset, while the line
            // type is already stored.
            setAccountInfo(jsonObject.getJSONObject(Keys.accountSummary));
        } catch (JSONException e) {
        }
    }

    private void setAccountInfo(JSONObject accountInfoObject) {
        // The summary is parsed with the line type set just before, so setLobType must come before
        // this call.
        accountSummary = new ProductSummary(accountInfoObject, getLobType());
        setSiNumber(accountSummary.getSiNumber());
        setAccountId(accountSummary.getAccount());
        setFirstName(ContactFactory.getContactName(siNumber));
        setContactDto(fetchContactDto());
    }

    /**
     * Looks up a saved name for the SI number and builds a plain contact from the number when
     * there is none, otherwise a named contact. It also stores the result in contactDto before
     * returning it.
     */
    public ContactDto fetchContactDto() {
        final String name = ContactFactory.getContactName(getSiNumber());
        if (TextUtils.isEmpty(name)) {
            setContactDto(ContactFactory.createContact(siNumber));
        } else {
            setContactDto(ContactFactory.createNamedContact(siNumber, name, true));
        }

        return contactDto;
    }

    private void setSiNumber(String siNumber) {
        this.siNumber = siNumber;
    }

    public ActionButtonInfo getProductCta() {
        return productCta;
    }

    public void setProductCta(ActionButtonInfo productCta) {
        this.productCta = productCta;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public SubscriptionType getLobType() {
        return lobType;
    }

    public void setLobType(SubscriptionType lobType) {
        this.lobType = lobType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public ContactDto getContactDto() {
        return contactDto;
    }

    public void setContactDto(ContactDto contactDto) {
        this.contactDto = contactDto;
    }

    public ProductSummary getAccountSummary() {
        return accountSummary;
    }

    public void setAccountSummary(ProductSummary accountSummary) {
        this.accountSummary = accountSummary;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setResponseTimeStamp(long responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums travel as ordinals, with -1 for null, so reordering the SubscriptionType or
        // AlertType constants changes what existing parcels decode to.
        dest.writeInt(lobType == null ? -1 : lobType.ordinal());
        dest.writeLong(responseTimeStamp);
        // The entry count goes first so the reader knows how many ordinal-and-alert pairs follow.
        dest.writeInt(alertMap.size());
        for (Map.Entry<AccountUtils.AlertType, Alert> entry : alertMap.entrySet()) {
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            dest.writeParcelable(entry.getValue(), 0);
        }
        dest.writeInt(primaryAlertType == null ? -1 : primaryAlertType.ordinal());
        dest.writeString(siNumber);
        dest.writeString(accountId);
        dest.writeString(firstName);
        dest.writeParcelable(contactDto, 0);
        dest.writeParcelable(accountSummary, 0);
        dest.writeList(alertIds);
        // writeValue tags the value with its type so readValue can rebuild it, and a null
        // productCta comes back as null.
        dest.writeValue(productCta);
    }

    public ProductDto(Parcel in) {
        int index = in.readInt();
        lobType = index == -1 ? null : SubscriptionType.values()[index];
        responseTimeStamp = in.readLong();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            index = in.readInt();
            alertMap.put(
                    index == -1 ? null : AccountUtils.AlertType.values()[index], (Alert) in.readParcelable(Alert.class.getClassLoader()));
        }
        index = in.readInt();
        primaryAlertType = index == -1 ? null : AccountUtils.AlertType.values()[index];
        siNumber = in.readString();
        accountId = in.readString();
        firstName = in.readString();
        contactDto = in.readParcelable(ContactDto.class.getClassLoader());
        accountSummary = in.readParcelable(ProductSummary.class.getClassLoader());
        alertIds = new ArrayList<String>();
        // Reads into a fresh list because readList appends to the list it is given.
        in.readList(alertIds, List.class.getClassLoader());
        productCta = (ActionButtonInfo) in.readValue(ActionButtonInfo.class.getClassLoader());
    }

    public List<String> getAlertIds() {
        return alertIds;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public HashMap<AccountUtils.AlertType, Alert> getAlertMap() {
        return alertMap;
    }

    public AccountUtils.AlertType getPrimaryAlertType() {
        return primaryAlertType;
    }

    public Alert getPrimaryAlert() {
        // Returns null when no alert was marked primary or when that type has no stored alert.
        return alertMap != null && primaryAlertType != null ?
                alertMap.get(primaryAlertType) :
                null;
    }

    public static final Parcelable.Creator<ProductDto> CREATOR =
            new Parcelable.Creator<ProductDto>() {

                @Override
                public ProductDto createFromParcel(Parcel source) {
                    return new ProductDto(source);
                }

                @Override
                public ProductDto[] newArray(int size) {
                    return new ProductDto[size];
                }
            };
}
