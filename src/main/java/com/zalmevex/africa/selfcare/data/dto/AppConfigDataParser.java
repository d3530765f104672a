/*
 * Builds app-config DTOs from one JSON response, running one parse pass per requested
 * AppConfigType. Each pass fills one field that a getter exposes. Types are matched by ordinal,
 * and several ordinals fill the same field, so a later type in the list overwrites an earlier one.
 * Three of the DTOs travel through a Parcel.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lib.app.core.base.session.SessionState;
import lib.app.core.base.task.upi.AppConfigType;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

import com.zalmevex.africa.selfcare.money.dto.AMAppConfigCommonDto;
import com.zalmevex.africa.selfcare.money.dto.KycDialogListDto;
import com.zalmevex.africa.selfcare.money.dto.TxnLimitDto;

import java.util.ArrayList;

import org.json.JSONObject;

public class AppConfigDataParser implements Parcelable {

    private AMAppConfigCommonDto configCommonDto;

    public AMAppConfigCommonDto getConfigCommonDto() {
        return configCommonDto;
    }

    private KycDialogListDto kycDialogListDto;

    public KycDialogListDto getKycDialogListDto() {
        return kycDialogListDto;
    }

    private TxnLimitDto txnLimitDto;

    public TxnLimitDto getTxnLimitDto() {
        return txnLimitDto;
    }

    private LoadCashBankLimitDto loadCashBankLimitDto;

    public LoadCashBankLimitDto getLoadCashBankLimitDto() {
        return loadCashBankLimitDto;
    }

    public AppConfigDataParser(JSONObject appConfigResp, ArrayList<AppConfigType> listTypes) {
        // An empty list leaves every field null. Order matters only when two requested types map
        // to the same field.
        for (AppConfigType type : listTypes) {
            parseAppConfigData(appConfigResp, type);
        }
    }

    private void parseAppConfigData(JSONObject appConfigRespJsonObject, AppConfigType appConfigType) {
        // branches are selected by the config type's ordinal
        switch (appConfigType.ordinal()) {
            case 0:
                configCommonDto = new AMAppConfigCommonDto(appConfigRespJsonObject);
                break;

            case 3:
            case 4:
                // Both ordinals choose the limits key from the session's account type, not from
                // the requested type. A payments bank account uses the name of TXN_LIMITS_BWFULL,
                // and any other uses TXN_LIMITS_SCW. optJSONObject returns null when that key is
                // absent, and the null is passed on to TxnLimitDto.
                String txnLimitKey = (isPaymentsBank() ? AppConfigType.TXN_LIMITS_BWFULL : AppConfigType.TXN_LIMITS_SCW).name();
                JSONObject txnLimitJson = appConfigRespJsonObject.optJSONObject(txnLimitKey);
                txnLimitDto = new TxnLimitDto(txnLimitJson);
                break;

            case 7:
            case 8:
                // The KYC dialog list depends on the stored "caf_status" preference, which
                // defaults to an empty string when unset.
                String status = PreferenceUtils.getString("caf_status", "");
                kycDialogListDto = new KycDialogListDto(status, appConfigRespJsonObject);
                break;

            case 9:
                loadCashBankLimitDto = new LoadCashBankLimitDto(appConfigRespJsonObject);
                break;
        }
    }

    /**
     * @return true if Payments Bank account otherwise false.
     */
    public static boolean isPaymentsBank() {
        // Compares ignoring case, so "BWFULL" also counts. getAccountType must return non-null, or
        // this call throws a NullPointerException.
        return SessionState.getInstance().getAccountType().equalsIgnoreCase("bwfull");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(configCommonDto);
        dest.writeValue(kycDialogListDto);
        dest.writeValue(txnLimitDto);
    }

    public AppConfigDataParser(Parcel in) {
        // Reads in the order writeToParcel writes: common config, KYC list, then transaction
        // limits.
        configCommonDto = (AMAppConfigCommonDto) in.readValue(AMAppConfigCommonDto.class.getClassLoader());
        kycDialogListDto = (KycDialogListDto) in.readValue(KycDialogListDto.class.getClassLoader());
        txnLimitDto = (TxnLimitDto) in.readValue(TxnLimitDto.class.getClassLoader());
    }

    public static final Creator<AppConfigDataParser> CREATOR = new Creator<AppConfigDataParser>() {
        @Override
        public AppConfigDataParser createFromParcel(Parcel in) {
            return new AppConfigDataParser(in);
        }

        @Override
        public AppConfigDataParser[] newArray(int size) {
            return new AppConfigDataParser[size];
        }
    };
}
