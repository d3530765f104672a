/*
 * Holds one subscription entry of an account and moves it between three forms: a JSON object from
 * a response, an Android Parcel, and a database row through the nested cursor handler. The JSON,
 * Parcel and cursor readers fill the same fields. Each then sets the primary-account flag as the
 * opposite of the delete flag, because that flag is never written out. The JSON reader, the cursor
 * reader and the row writer each finish by calling the circle id check. Keys supplies the names
 * that JSON keys and table columns share.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import app.core.shared.common.db.CursorHandler;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSummary implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel. It hands the parcel to the Parcel
     * constructor, which must read fields in the same order that writeToParcel wrote them.
     */
    public static final Creator<ProductSummary> CREATOR = new Creator<ProductSummary>() {
        @Override
        public ProductSummary createFromParcel(Parcel in) {
            return new ProductSummary(in);
        }

        @Override
        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }
    };
    private String siNumber;
    private String bsbCircleId;
    private String circleId;
    private String account;
    private String imei;
    private String emailId;
    private boolean isSSOFlag;
    private String lobTypeString;
    /**
     * Has no setter. Each reading path sets it only to the opposite of deleteSi, and the no-arg
     * constructor leaves it false.
     */
    private boolean isPrimaryAccount;
    private boolean isRegHomesCreator;
    private boolean isRegHomesPart;
    private boolean isRegHomesPrimaryDsl;
    private boolean deleteSi;
    private String homesId;

    /**
     * Leaves every string null and every flag false. The cursor handler starts from this and fills
     * the fields through the setters.
     */
    public ProductSummary() {

    }

    // Logs the stored user id when either circle id is missing.
    private static void checkCircleId(ProductSummary productSummary, Object o) {
        // Both ids are read from the instance, so each caller runs this check only after the
        // circle id fields are set.
        String circleId = productSummary.getCircleId();
        String bsbCircleId = productSummary.getBsbCircleId();

        if (ValidationUtils.isEmpty(circleId) || ValidationUtils.isEmpty(bsbCircleId)) {
            AppLogger.log("circleId", PreferenceUtils.getString("airtelappuidkey", ""));
        }
    }

    public String getAccount() {
        return account;
    }

    public String getBsbCircleId() {
        return bsbCircleId;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getEmailId() {
        return ValidationUtils.isBlank(emailId) ? "" : emailId.toLowerCase();
    }

    public String getHomesId() {
        return homesId;
    }

    public String getImei() {
        return imei;
    }

    public String getLobTypeString() {
        return lobTypeString;
    }

    public String getSiNumber() {
        return siNumber;
    }

    public boolean isDeleteSi() {
        return deleteSi;
    }

    public boolean isPrimaryAccount() {
        return isPrimaryAccount;
    }

    public boolean isRegHomesCreator() {
        return isRegHomesCreator;
    }

    public boolean isRegHomesPart() {
        return isRegHomesPart;
    }

    public boolean isRegHomesPrimaryDsl() {
        return isRegHomesPrimaryDsl;
    }

    public boolean isSSOFlag() {
        return isSSOFlag;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBsbCircleId(String bsbCircleId) {
        this.bsbCircleId = bsbCircleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setDeleteSi(boolean deleteSi) {
        this.deleteSi = deleteSi;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setHomesId(String homesId) {
        this.homesId = homesId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsSSOFlag(boolean isSSOFlag) {
        this.isSSOFlag = isSSOFlag;
    }

    public void setLobTypeString(String lobTypeString) {
        this.lobTypeString = lobTypeString;
    }

    public void setRegHomesCreator(boolean isRegHomesCreator) {
        this.isRegHomesCreator = isRegHomesCreator;
    }

    public void setRegHomesPart(boolean isRegHomesPart) {
        this.isRegHomesPart = isRegHomesPart;
    }

    public void setRegHomesPrimaryDsl(boolean isRegHomesPrimaryDsl) {
        this.isRegHomesPrimaryDsl = isRegHomesPrimaryDsl;
    }

    public void setSiNumber(String siNumber) {
        this.siNumber = siNumber;

    }

    @Override
    public String toString() {
        // Returns only the SI number. That is null for an instance built with the no-arg
        // constructor or from an invalid cursor.
        return siNumber;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor, so adding or moving a
        // field needs the same change in both. Booleans go as single bytes, 1 for true and 0 for
        // false. isPrimaryAccount is left out because the reader rebuilds it.
        dest.writeString(siNumber);
        dest.writeString(bsbCircleId);
        dest.writeString(circleId);
        dest.writeString(account);
        dest.writeString(imei);
        dest.writeString(emailId);
        dest.writeByte((byte) (isSSOFlag ? 1 : 0));
        dest.writeByte((byte) (deleteSi ? 1 : 0));
        dest.writeString(lobTypeString);
        dest.writeByte((byte) (isRegHomesCreator ? 1 : 0));
        dest.writeByte((byte) (isRegHomesPart ? 1 : 0));
        dest.writeByte((byte) (isRegHomesPrimaryDsl ? 1 : 0));
        dest.writeString(homesId);
    }

    public ProductSummary(JSONObject jsonObject, SubscriptionType lobType) {
        try {
            // getString throws when siNumber is absent, which jumps to the catch and leaves this
            // and every later field at its default. The other keys use opt methods, which give an
            // empty string or false for an absent key.
            setSiNumber(jsonObject.getString(Keys.siNumber));
            setAccount(jsonObject.optString(Keys.account));
            setBsbCircleId(jsonObject.optString(Keys.bsbCircleId));
            setCircleId(jsonObject.optString(Keys.circleId));
            setImei(jsonObject.optString(Keys.IMEI));
            setIsSSOFlag(jsonObject.optBoolean(Keys.isSSOFlag));
            setDeleteSi(jsonObject.optBoolean(Keys.deleteSI));
            setEmailId(jsonObject.optString(Keys.emailId));
            // The line of business comes from the argument, not from the JSON, so an enum constant
            // named ABC is stored as abc. lobType must be non-null, because only JSONException is
            // caught.
            setLobTypeString(lobType.name().toLowerCase());
            setRegHomesCreator(jsonObject.optBoolean(Keys.isRegHomesCreator));
            setRegHomesPart(jsonObject.optBoolean(Keys.isRegHomesPart));
            setRegHomesPrimaryDsl(jsonObject.optBoolean(Keys.isRegHomesPrimaryDsl));
            setHomesId(jsonObject.optString(Keys.homesId));
            ProductSummary.checkCircleId(this, jsonObject);
            // Runs after deleteSi is set, so a deleteSI of true in the JSON gives a non-primary
            // account.
            this.isPrimaryAccount = !isDeleteSi();
        } catch (JSONException exception) {

        }
    }

    public ProductSummary(Parcel in) {
        siNumber = in.readString();
        bsbCircleId = in.readString();
        circleId = in.readString();
        account = in.readString();
        imei = in.readString();
        emailId = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isSSOFlag = in.readByte() != 0;
        deleteSi = in.readByte() != 0;
        lobTypeString = in.readString();
        // Rebuilt from deleteSi, which has to be read before this line because the value is not in
        // the parcel.
        isPrimaryAccount = !deleteSi;
        isRegHomesCreator = in.readByte() != 0;
        isRegHomesPart = in.readByte() != 0;
        isRegHomesPrimaryDsl = in.readByte() != 0;
        homesId = in.readString();
    }

    /**
     * These names serve both as JSON keys and as table column names. The line-of-business column
     * uses the literal lob instead, and IMEI maps to the lowercase name imei.
     */
    public interface Keys {
        String siNumber = "siNumber";
        String account = "account";
        String bsbCircleId = "bsbCircleId";
        String circleId = "circleId";
        String isSSOFlag = "isSSOFlag";
        String deleteSI = "deleteSI";
        String emailId = "emailId";
        String uid = "uid";
        String isRegHomesCreator = "isRegHomesCreator";
        String isRegHomesPart = "isRegHomesPart";
        String isRegHomesPrimaryDsl = "isRegHomesPrimaryDsl";
        String homesId = "homesId";

        String IMEI = "imei";
    }

    /**
     * Maps instances to and from table rows through CursorHandler. isPrimaryAccount has no column
     * and is recomputed each time a row is read.
     */
    public static class DataCursorHandler implements CursorHandler<ProductSummary> {

        @Override
        public ProductSummary fromCursor(Cursor cursor) {
            ProductSummary productSummary = new ProductSummary();

            // An invalid cursor yields a blank instance rather than null, so callers get null
            // strings and false flags, including isPrimaryAccount.
            if (!ValidationUtils.isValidCursor(cursor)) {
                return productSummary;
            }

            // Each column value passes through an AlertIdUtils helper before it is set:
            // cleanString for text and toBoolean for the flags.
            productSummary.setSiNumber(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.siNumber)));
            productSummary.setLobTypeString(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, "lob")));
            productSummary.setAccount(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.account)));
            productSummary.setImei(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.IMEI)));
            productSummary.setIsSSOFlag(AlertIdUtils.toBoolean(ValidationUtils.getColumnValue(cursor, Keys.isSSOFlag)));
            productSummary.setDeleteSi(AlertIdUtils.toBoolean(ValidationUtils.getColumnValue(cursor, Keys.deleteSI)));
            productSummary.setCircleId(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.circleId)));
            productSummary.setBsbCircleId(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.bsbCircleId)));
            productSummary.setEmailId(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.emailId)));
            // Set here because deleteSi is already filled two lines up.
            productSummary.isPrimaryAccount = !productSummary.isDeleteSi();
            productSummary.setRegHomesCreator(AlertIdUtils.toBoolean(ValidationUtils.getColumnValue(cursor, Keys.isRegHomesCreator)));
            productSummary.setRegHomesPart(AlertIdUtils.toBoolean(ValidationUtils.getColumnValue(cursor, Keys.isRegHomesPart)));
            productSummary.setRegHomesPrimaryDsl(AlertIdUtils.toBoolean(ValidationUtils.getColumnValue(cursor, Keys.isRegHomesPrimaryDsl)));
            productSummary.setHomesId(AlertIdUtils.cleanString(ValidationUtils.getColumnValue(cursor, Keys.homesId)));
            ProductSummary.checkCircleId(productSummary, productSummary);
            return productSummary;
        }

        @Override
        public ContentValues toContentValues(ProductSummary object) {
            ContentValues contentValues = new ContentValues();

            contentValues.put(Keys.siNumber, object.getSiNumber());
            contentValues.put("lob", object.getLobTypeString());
            contentValues.put(Keys.account, object.getAccount());
            contentValues.put(Keys.IMEI, object.getImei());
            // Flags are put as Boolean values, and fromCursor turns them back through
            // AlertIdUtils.toBoolean.
            contentValues.put(Keys.isSSOFlag, object.isSSOFlag());
            contentValues.put(Keys.deleteSI, object.isDeleteSi());
            contentValues.put(Keys.circleId, object.getCircleId());
            contentValues.put(Keys.bsbCircleId, object.getBsbCircleId());
            // Goes through the getter, so the row holds the lowercased or empty form of the email
            // rather than the raw field that the parcel carries.
            contentValues.put(Keys.emailId, object.getEmailId());
            contentValues.put(Keys.isRegHomesCreator, object.isRegHomesCreator());
            contentValues.put(Keys.isRegHomesPart, object.isRegHomesPart());
            contentValues.put(Keys.isRegHomesPrimaryDsl, object.isRegHomesPrimaryDsl());
            contentValues.put(Keys.homesId, object.getHomesId());
            // Runs after every value is collected and only logs, so it leaves the returned row
            // unchanged.
            ProductSummary.checkCircleId(object, object);
            return contentValues;
        }
    }
}
