/*
 * Holds the state of one wallet registration flow, built either from a wallet eligibility JSON
 * response or restored from a Parcel. parse fills in the registration type, an AadhaarDetail (only
 * when the type is "FKY") and a nested MinKyc read from the customerDetails and config sections.
 * The OTP flag, Aadhaar number, doc id, waiting time, state response and additional detail are not
 * read from JSON; callers set them later through setters. MinKyc gathers prefill fields, pincode
 * rules, ID regexes and a name-to-POIDto map. Each class writes its fields to a Parcel in a fixed
 * order that its Parcel constructor reads back in the same order, so the two must change together.
 */
package com.zalmevex.africa.selfcare.data.dto.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import com.zalmevex.africa.selfcare.data.dto.POIDto;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class WalletRegistrationDto implements Parcelable {

    /**
     * JSON key names used by the parse methods and by MinKyc: the name, dob, email and pincode
     * keys are looked up inside customerDetails, the pincode flags inside config.GST, and
     * walletreg_poi and the two regex keys inside config.MINKYC.
     */
    public interface Keys {
        String WALLET_ELIGIBILITY = "walletEligibility";
        String CONFIG = "config";
        String CUSTOMER_DETAILS = "customerDetails";
        String fName = "fname";
        String lName = "lname";
        String dob = "dob";
        String email = "email";
        String pincode = "pincode";
        String GST = "GST";
        String SHOW_PINCODE = "show_pincode";
        String PINCODE_MANDATORY = "pincode_mandatory";
        String DEFAULT_PINCODE = "default_pincode";
        String MINKYC = "MINKYC";
        String WALLETREG_POI = "walletreg_poi";
        String AADHAAR_REGEX = "aadhaar_regex";
        String PAN_REGEX = "pan_regex";
        String MIN_KYC_DTO = "min_kyc";
    }

    /**
     * parse never changes this flag; only setAadhaarOtpFlow and the Parcel constructor do.
     */
    private boolean isAadhaarOtpFlow = false;
    private String registrationType;
    private String aadharNumber;
    private AadhaarDetail aadhaarDetail;
    private WalletStateResponseDto stateResponseDto;
    private String docId;
    private int waitingTime;
    private MinKyc mMinKyc;
    private AadhaarAdditionalDetailDto additionalDetailDto;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and nested Parcelables are read
     * with their own class loaders; a nested object written as null comes back null.
     */
    public WalletRegistrationDto(Parcel in) {
        registrationType = in.readString();
        isAadhaarOtpFlow = in.readByte() != 0;
        aadharNumber = in.readString();
        stateResponseDto = in.readParcelable(WalletStateResponseDto.class.getClassLoader());
        docId = in.readString();
        aadhaarDetail = in.readParcelable(AadhaarDetail.class.getClassLoader());
        waitingTime = in.readInt();
        mMinKyc = in.readParcelable(MinKyc.class.getClassLoader());
        additionalDetailDto = in.readParcelable(AadhaarAdditionalDetailDto.class.getClassLoader());
    }

    public static final Creator<WalletRegistrationDto> CREATOR = new Creator<WalletRegistrationDto>() {
        @Override
        public WalletRegistrationDto createFromParcel(Parcel in) {
            return new WalletRegistrationDto(in);
        }

        @Override
        public WalletRegistrationDto[] newArray(int size) {
            return new WalletRegistrationDto[size];
        }
    };

    public AadhaarDetail getAadhaarDetail() {
        return aadhaarDetail;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public AadhaarAdditionalDetailDto getAdditionalDetailDto() {
        return additionalDetailDto;
    }

    public String getDocId() {
        return docId;
    }

    public MinKyc getMinKyc() {
        return mMinKyc;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public WalletStateResponseDto getStateResponseDto() {
        return stateResponseDto;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public boolean isAadhaarOtpFlow() {
        return isAadhaarOtpFlow;
    }

    /**
     * Parses the wallet eligibility response; the registration type is read from it.
     *
     * @param jsonObject -
     */
    public void parse(JSONObject jsonObject) {
        // A null object leaves every field at its default, so the JSON constructor then yields a
        // DTO with a null registration type and no MinKyc.
        if (jsonObject == null)
            return;

        // optString returns "" rather than null for a missing key, so the equals check below
        // cannot throw, and a missing key simply skips the Aadhaar detail.
        registrationType = jsonObject.optString(Keys.WALLET_ELIGIBILITY);
        // The whole response is passed with false here, while WalletStateResponseDto passes true
        // for its own AadhaarDetail.
        if (registrationType.equals("FKY")) {
            aadhaarDetail = new AadhaarDetail(jsonObject, false);
        }

        // MinKyc is built for any non-null object, even one without customerDetails or config; in
        // that case its strings stay null and its flags false.
        mMinKyc = new MinKyc(jsonObject);
    }

    public void setAadhaarDetail(AadhaarDetail aadhaarDetail) {
        this.aadhaarDetail = aadhaarDetail;
    }

    public void setAadhaarOtpFlow(boolean aadhaarOtpFlow) {
        isAadhaarOtpFlow = aadhaarOtpFlow;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAdditionalDetailDto(AadhaarAdditionalDetailDto additionalDetailDto) {
        this.additionalDetailDto = additionalDetailDto;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setStateResponseDto(WalletStateResponseDto stateResponseDto) {
        this.stateResponseDto = stateResponseDto;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so a new field must be
        // added at the same position in both.
        dest.writeString(registrationType);
        dest.writeByte((byte) (isAadhaarOtpFlow ? 1 : 0));
        dest.writeString(aadharNumber);
        dest.writeParcelable(stateResponseDto, flags);
        dest.writeString(docId);
        dest.writeParcelable(aadhaarDetail, flags);
        dest.writeInt(waitingTime);
        dest.writeParcelable(mMinKyc, flags);
        dest.writeParcelable(additionalDetailDto, flags);
    }

    public WalletRegistrationDto(JSONObject jsonObject) {
        parse(jsonObject);
    }

    /**
     * Only the type is set here; MinKyc and AadhaarDetail stay null until a parse call or a setter
     * fills them.
     */
    public WalletRegistrationDto(String registrationType) {
        this.registrationType = registrationType;
    }

    /**
     * Works like parse(JSONObject) but takes the type from the caller and ignores the
     * walletEligibility key in the JSON. With a non-null object, walletEligibility must be
     * non-null, or the equals call throws.
     */
    public void parse(JSONObject jsonObject, String walletEligibility) {
        if (jsonObject == null)
            return;

        this.registrationType = walletEligibility;
        if (walletEligibility.equals("FKY")) {
            aadhaarDetail = new AadhaarDetail(jsonObject, false);
        }

        mMinKyc = new WalletRegistrationDto.MinKyc(jsonObject);
    }

    public WalletRegistrationDto(JSONObject jsonObject, String walletEligibility) {
        parse(jsonObject, walletEligibility);
    }

    /**
     * KYC prefill data and validation rules for wallet registration, parsed from one eligibility
     * response and carried between screens as a Parcelable.
     */
    public static class MinKyc implements Parcelable {
        public static final Creator<MinKyc> CREATOR = new Creator<MinKyc>() {
            @Override
            public MinKyc createFromParcel(Parcel in) {
                return new MinKyc(in);
            }

            @Override
            public MinKyc[] newArray(int size) {
                return new MinKyc[size];
            }
        };
        private String fName;
        private String lName;
        private String dob;
        private String email;
        private String pincode;
        private boolean isShowPincode;
        private boolean isPinCodeMandatory;
        private String defaultPincode;
        private String aadhaarRegex;
        private String panRegex;
        /**
         * This flag is never read from JSON; only setAddToBackStack and the Parcel constructor set
         * it.
         */
        private boolean addToBackStack = false;
        /**
         * Stays null unless config.MINKYC holds a non-empty walletreg_poi string, so
         * getDocumentMap can return null.
         */
        private LinkedHashMap<String, POIDto> documentMap;

        public MinKyc(JSONObject jsonObject) {
            parse(jsonObject);
        }

        private void parse(JSONObject jsonObject) {
            // When customerDetails is missing, the five fields stay null; when it is present but a
            // key is absent, that field becomes "".
            JSONObject customerDetail = jsonObject.optJSONObject(Keys.CUSTOMER_DETAILS);
            if (customerDetail != null) {
                fName = customerDetail.optString(Keys.fName);
                lName = customerDetail.optString(Keys.lName);
                dob = customerDetail.optString(Keys.dob);
                email = customerDetail.optString(Keys.email);
                pincode = customerDetail.optString(Keys.pincode);
            }
            JSONObject configJOBJ = jsonObject.optJSONObject(Keys.CONFIG);
            if (configJOBJ != null) {
                JSONObject gstJSON = configJOBJ.optJSONObject(Keys.GST);
                JSONObject minKycJSON = configJOBJ.optJSONObject(Keys.MINKYC);

                if (gstJSON != null) {
                    // optBoolean yields false when the key is missing, so a missing GST block and
                    // missing flags both mean the pincode is hidden and optional.
                    isShowPincode = gstJSON.optBoolean(Keys.SHOW_PINCODE);
                    isPinCodeMandatory = gstJSON.optBoolean(Keys.PINCODE_MANDATORY);
                    defaultPincode = gstJSON.optString(Keys.DEFAULT_PINCODE);
                }

                if (minKycJSON != null) {
                    String walletReg = minKycJSON.optString(Keys.WALLETREG_POI);
                    // optString never returns null, so the isEmpty check is what decides; an
                    // absent key gives "".
                    if (walletReg != null && !walletReg.isEmpty()) {
                        parseWalletRegData(walletReg);
                    }
                    // Fall back to the default regexes when the config has none
                    if (minKycJSON.has(Keys.AADHAAR_REGEX)) {
                        aadhaarRegex = minKycJSON.optString(Keys.AADHAAR_REGEX);
                        if (ValidationUtils.isEmpty(aadhaarRegex))
                            aadhaarRegex = "^[2-9]{1}[0-9]{11}$";
                    } else
                        aadhaarRegex = "^[2-9]{1}[0-9]{11}$";

                    // The same fallback rule as for the Aadhaar regex, with its own fixed default
                    // pattern.
                    if (minKycJSON.has(Keys.PAN_REGEX)) {
                        panRegex = minKycJSON.optString(Keys.PAN_REGEX);
                        if (ValidationUtils.isEmpty(panRegex))
                            panRegex = "^[A-Za-z]{3}[Pp]{1}[A-Za-z]{1}[0-9]{4}[A-Za-z]$";
                    } else
                        panRegex = "^[A-Za-z]{3}[Pp]{1}[A-Za-z]{1}[0-9]{4}[A-Za-z]$";
                }
            }
        }

        /**
         * Builds a new map on each call, keyed by document name in input order.
         */
        private void parseWalletRegData(String walletReg) {
            // Entries are separated by '#', each as NAME:DOC_CODE:DOC_REGEX
            documentMap = new LinkedHashMap<>();
            // A string made only of separators, such as "##", splits into an empty array, which
            // leaves the map empty but non-null.
            String arr[] = walletReg.split("#");
            if (arr.length > 0) {
                for (int i = 0; i < arr.length; i++) {
                    POIDto poiDto = new POIDto();
                    String slices[] = arr[i].split(":");
                    // For "A:X1:^x$#B:Y2", the first entry has three slices and maps "A" to a
                    // POIDto with code "X1" and regex "^x$", while the second has only two slices
                    // and is skipped. Any slices after the third are dropped.
                    if (slices.length < 3)
                        continue;
                    poiDto.setDocCode(slices[1]);
                    poiDto.setDocRegex(slices[2]);
                    // A repeated name replaces the earlier POIDto but keeps the name's first
                    // position in the LinkedHashMap.
                    documentMap.put(slices[0], poiDto);
                }
            }
        }

        /**
         * Reads fields in the same order that writeToParcel below writes them.
         */
        public MinKyc(Parcel in) {
            fName = in.readString();
            lName = in.readString();
            dob = in.readString();
            email = in.readString();
            pincode = in.readString();
            isShowPincode = in.readByte() != 0;
            isPinCodeMandatory = in.readByte() != 0;
            defaultPincode = in.readString();
            aadhaarRegex = in.readString();
            panRegex = in.readString();
            addToBackStack = in.readByte() != 0;
            // TODO: check if POI dto should implement parcelable
            documentMap = (LinkedHashMap<String, POIDto>) in.readSerializable();
        }

        public boolean isAddToBackStack() {
            return addToBackStack;
        }

        public void setAddToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
        }

        public String getAadhaarRegex() {
            return aadhaarRegex;
        }

        public String getDefaultPincode() {
            return defaultPincode;
        }

        public String getDob() {
            return dob;
        }

        public LinkedHashMap<String, POIDto> getDocumentMap() {
            return documentMap;
        }

        public String getEmail() {
            return email;
        }

        public String getPanRegex() {
            return panRegex;
        }

        public String getPincode() {
            return pincode;
        }

        public String getfName() {
            return fName;
        }

        public String getlName() {
            return lName;
        }

        public boolean isPinCodeMandatory() {
            return isPinCodeMandatory;
        }

        public boolean isShowPincode() {
            return isShowPincode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fName);
            dest.writeString(lName);
            dest.writeString(dob);
            dest.writeString(email);
            dest.writeString(pincode);
            dest.writeByte((byte) (isShowPincode ? 1 : 0));
            dest.writeByte((byte) (isPinCodeMandatory ? 1 : 0));
            dest.writeString(defaultPincode);
            dest.writeString(aadhaarRegex);
            dest.writeString(panRegex);
            dest.writeByte((byte) (addToBackStack ? 1 : 0));
            // TODO: check if POI dto should implement parcelable
            dest.writeSerializable(documentMap);
        }
    }
}
