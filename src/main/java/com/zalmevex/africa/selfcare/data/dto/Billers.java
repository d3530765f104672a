/*
 * Models one biller from an operator JSON response and passes it through Android Parcels, with
 * writeToParcel and the Parcel constructor handling the same fields in the same order. Each of the
 * five reference strings is itself JSON text describing the entries for that reference. Meta turns
 * them into parallel per-slot lists: its constructor calls fillFromJSONString1 once per slot. That
 * method hands each config entry to fillSingleValidator, which appends a label, a regex validator,
 * an error message, an optional label-to-value map and the entry's dependencies. JSON errors
 * inside Meta are logged or replaced by match-all defaults rather than thrown to its caller.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.AppResources;
import com.zalmevex.africa.selfcare.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Billers implements Parcelable {

    /**
     * Raw Creator type; createFromParcel delegates to the Parcel constructor, so that constructor
     * and writeToParcel must stay in step.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Billers createFromParcel(Parcel in) {
            return new Billers(in);
        }

        @Override
        public Billers[] newArray(int size) {
            return new Billers[size];
        }
    };
    private int BillerCategoryId;
    private String BillerCode;
    private String BillerName;
    private int BillerId;
    private String UUID;
    /**
     * Reference1 to Reference5 hold raw JSON text, or null when the response lacks the key; Meta
     * parses them into slots 0 to 4.
     */
    private String Reference1;
    private String Reference2;
    private String Reference3;
    private String Reference4;
    private String Reference5;

    private boolean OnlineBillFetch;
    private boolean PartialPay;
    private boolean Charges;
    private int Priority;
    private int BillerType;
    private int VersionCode;
    private boolean IsBBPSEnabled;
    private boolean StatusBBPS;
    private boolean isRegNPay;
    private String formBuilderUrl;

    /**
     * Leaves every field at its Java default (null strings, zero ints and false flags), so
     * getBillerName returns null.
     */
    public Billers() {
    }

    /**
     * The biller of a saved favourite entry: the favourite names only its code and, when known,
     * its name; the other fields keep their defaults.
     */
    public Billers(JSONObject favorite, String billerCode, String billerName) {
        this.BillerCode = billerCode;
        this.BillerName = billerName;
    }

    /**
     * Reads a biller entry of an operator response. billerId, billerCode and billerName are
     * required; the other keys fall back to their defaults.
     */
    public Billers(JSONObject jsonObject) throws JSONException {
        // optInt and optBoolean fall back to 0 and false when a key is missing or not convertible,
        // whereas getInt and getString below throw JSONException and abort the whole constructor.
        this.BillerCategoryId = jsonObject.optInt("billerCategoryId");
        this.BillerId = jsonObject.getInt("billerId");
        this.BillerCode = jsonObject.getString("billerCode");
        this.BillerName = jsonObject.getString("billerName");
        // optString with a null fallback keeps a missing key as null rather than "", and
        // fillFromJSONString1 treats null and "" the same way.
        this.UUID = jsonObject.optString("uuid", null);
        this.Reference1 = jsonObject.optString("reference1", null);
        this.Reference2 = jsonObject.optString("reference2", null);
        this.Reference3 = jsonObject.optString("reference3", null);
        this.Reference4 = jsonObject.optString("reference4", null);
        this.Reference5 = jsonObject.optString("reference5", null);
        this.OnlineBillFetch = jsonObject.optBoolean("onlineBillFetch");
        this.PartialPay = jsonObject.optBoolean("partialPay");
        this.Charges = jsonObject.optBoolean("charges");
        this.Priority = jsonObject.optInt("priority");
        this.BillerType = jsonObject.optInt("billerType");
        this.VersionCode = jsonObject.optInt("versionCode");
        this.IsBBPSEnabled = jsonObject.optBoolean("isBBPSEnabled");
        this.StatusBBPS = jsonObject.optBoolean("statusBBPS");
        this.isRegNPay = jsonObject.optBoolean("isRegNPay");
        this.formBuilderUrl = jsonObject.optString("formBuilderUrl", null);
    }

    public Billers(Parcel parcel) {
        // Reads in exactly writeToParcel's order; BillerName comes before BillerCode here, as it
        // does there.
        this.BillerCategoryId = parcel.readInt();
        this.BillerId = parcel.readInt();
        this.BillerName = parcel.readString();
        this.BillerCode = parcel.readString();
        this.Reference1 = parcel.readString();
        this.Reference2 = parcel.readString();
        this.Reference3 = parcel.readString();
        this.Reference4 = parcel.readString();
        this.Reference5 = parcel.readString();
        this.OnlineBillFetch = parcel.readByte() != 0;
        this.PartialPay = parcel.readByte() != 0;
        this.Charges = parcel.readByte() != 0;
        this.Priority = parcel.readInt();
        this.BillerType = parcel.readInt();
        this.VersionCode = parcel.readInt();
        this.IsBBPSEnabled = parcel.readByte() != 0;
        this.StatusBBPS = parcel.readByte() != 0;
        this.isRegNPay = parcel.readByte() != 0;
        this.formBuilderUrl = parcel.readString();
    }

    /**
     * The static accessors take the biller as an argument; a null biller throws
     * NullPointerException, so Meta(String, Billers) needs a non-null biller.
     */
    public static String getReference1(Billers biller) {
        return biller.Reference1;
    }

    public static String getReference2(Billers biller) {
        return biller.Reference2;
    }

    public static String getReference3(Billers biller) {
        return biller.Reference3;
    }

    public static String getReference4(Billers biller) {
        return biller.Reference4;
    }

    public static String getReference5(Billers biller) {
        return biller.Reference5;
    }

    public String getBillerCode() {
        return BillerCode;
    }

    public String getBillerName() {
        return BillerName;
    }

    public boolean getOnlineBillFetch() {
        return OnlineBillFetch;
    }

    public String getUUID() {
        return UUID;
    }

    public boolean isBBPSEnabled(){
        return IsBBPSEnabled;
    }

    public boolean isStatusBBPS(){
        return StatusBBPS;
    }

    public void setBillerCode(String billerCode) {
        BillerCode = billerCode;
    }

    public void setBillerName(String billerName) {
        BillerName = billerName;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    @Override
    public String toString() {
        // Returns the name as it is, which is null on a biller built by the no-argument
        // constructor.
        return getBillerName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write here pairs with a read in the Parcel constructor at the same position;
        // changing one side alone misreads every field after it.
        parcel.writeInt(BillerCategoryId);
        parcel.writeInt(BillerId);
        parcel.writeString(BillerName);
        parcel.writeString(BillerCode);
        parcel.writeString(Reference1);
        parcel.writeString(Reference2);
        parcel.writeString(Reference3);
        parcel.writeString(Reference4);
        parcel.writeString(Reference5);

        // Booleans are written as single bytes, 1 or 0, and read back with a != 0 test.
        parcel.writeByte((byte) (OnlineBillFetch ? 1 : 0));
        parcel.writeByte((byte) (PartialPay ? 1 : 0));
        parcel.writeByte((byte) (Charges ? 1 : 0));

        parcel.writeInt(Priority);
        parcel.writeInt(BillerType);
        parcel.writeInt(VersionCode);
        parcel.writeByte((byte) (IsBBPSEnabled ? 1 : 0));
        parcel.writeByte((byte) (StatusBBPS ? 1 : 0));
        parcel.writeByte((byte) (isRegNPay ? 1 : 0));
        parcel.writeString(formBuilderUrl);
    }

    /**
     * Per-slot settings parsed from a biller's five references, with every array indexed 0 to 4 by
     * slot. fillFromJSONString1 fills all the ArrayList arrays. Of the plain arrays, the code here
     * writes only refHasConfig and, for empty references, refLabels.
     */
    public static class Meta implements Serializable {

        public String category = "";
        public String[] refLabels = {"", "", "", "", ""};
        /**
         * ".*" matches any input, so an unconfigured slot accepts everything.
         */
        public String[] refValidators = {".*", ".*", ".*", ".*", ".*"};
        public String[][] refAdapter = {null, null, null, null, null};
        public boolean[] refHasAdapter = {false, false, false, false, false};
        public boolean[] refHasConfig = {false, false, false, false, false};

        public String[] refErrorMsg = {null, null, null, null, null};
        public boolean[] refTypeNumeric = {false, false, false, false, false};


        public ArrayList<?>[] refLabels1 = {null, null, null, null, null};
        public ArrayList<?>[] refLableInfo = {null, null, null, null, null};
        public ArrayList<?>[] refDateFormat = {null, null, null, null, null};
        public ArrayList<?>[] refValidators1 = {null, null, null, null, null};
        public ArrayList<?>[] refTypes = {null, null, null, null, null};
        public ArrayList<?>[] refAdapter1 = {null, null, null, null, null};
        public ArrayList<?>[] refDependency = {null, null, null, null, null};

        public ArrayList<?>[] refHasAdapter1 = {null, null, null, null, null};

        public ArrayList<?>[] refErrorMsg1 = {null, null, null, null, null};
        public ArrayList<?>[] refTypeNumeric1 = {null, null, null, null, null};

        public ArrayList<?>[] refRightTitle = {null, null, null, null, null};
        public ArrayList<?>[] refRightLink = {null, null, null, null, null};

        public ArrayList<?>[] refFieldRegex = {null, null, null, null, null};
        public ArrayList<?>[] refFieldRegexMsg = {null, null, null, null, null};

        public Meta() {}

        /**
         * Parses reference into slot referenceId, which must be 0 to 4 or the array writes throw.
         * The text is either an object holding a "config" array, handled one element at a time, or
         * a single entry object handled directly.
         */
        private void fillFromJSONString1(int referenceId, String reference) {
            ArrayList<String> labelArrayList;
            ArrayList<String> labelInfo, dateFormat;
            ArrayList<Boolean> numericArrayList;
            ArrayList<String> typeArrayList, validatorArrayList, errorMsgArrayList;
            ArrayList<HashMap<String, String>> refAdapterArray, dependencyArrayList;
            ArrayList<String> rightTitleArray, rightLinkArray, refFieldRegexArray, refFieldRegexMsgArray;
            ArrayList<Boolean> hasAdapterArray;

            //handle null or Empty case
            if (reference == null || reference.isEmpty()) {
                // A null or empty reference gets one permissive entry: validator ".*", not
                // numeric, no adapter map and no error list. The label, type, link, regex and
                // dependency lists stay as they were (null on a new Meta), and refHasConfig is
                // left unchanged.
                refLabels[referenceId] = "";

                validatorArrayList = new ArrayList<String>();
                numericArrayList = new ArrayList<Boolean>();
                hasAdapterArray = new ArrayList<Boolean>();
                // add default values
                validatorArrayList.add(".*"); // to match everything
                numericArrayList.add(false);
                hasAdapterArray.add(false);

                refValidators1[referenceId] = validatorArrayList;
                refTypeNumeric1[referenceId] = numericArrayList;
                refAdapter1[referenceId] = null;
                refHasAdapter1[referenceId] = hasAdapterArray;
                refErrorMsg1[referenceId] = null;
                return;
            }
            try {
                // Text that is not a JSON object throws JSONException, which is caught below: it
                // is logged and none of this slot's lists are assigned.
                JSONObject jsonObject = new JSONObject(reference);
                JSONArray jsonArray = jsonObject.optJSONArray("config");

                // Fresh lists shared by every fillSingleValidator call for this slot, so the
                // validator, error, adapter and has-adapter lists each gain exactly one entry per
                // config element.
                labelArrayList = new ArrayList<String>();
                labelInfo = new ArrayList<>();
                dateFormat = new ArrayList<>();
                numericArrayList = new ArrayList<>();
                typeArrayList = new ArrayList<>();
                validatorArrayList = new ArrayList<String>();
                errorMsgArrayList = new ArrayList<String>();
                refAdapterArray = new ArrayList<HashMap<String, String>>();
                dependencyArrayList = new ArrayList<HashMap<String, String>>();
                rightTitleArray = new ArrayList<String>();
                rightLinkArray = new ArrayList<String>();
                hasAdapterArray = new ArrayList<>();
                refFieldRegexArray = new ArrayList<>();
                refFieldRegexMsgArray = new ArrayList<>();

                // check if multiple config data found
                if (jsonArray != null) {
                    // Set before the loop, so it stays true even when an element then fails and
                    // the lists are never assigned.
                    refHasConfig[referenceId] = true;
                    int l = jsonArray.length();
                    for (int i = 0; i < l; i++) {
                        JSONObject validObj = jsonArray.getJSONObject(i);
                        fillSingleValidator(validObj, labelArrayList, labelInfo, dateFormat,
                                numericArrayList, typeArrayList, validatorArrayList,
                                errorMsgArrayList, refAdapterArray, dependencyArrayList,
                                hasAdapterArray,rightTitleArray,rightLinkArray, refFieldRegexArray, refFieldRegexMsgArray);
                    }
                } else {
                    refHasConfig[referenceId] = false;
                    fillSingleValidator(jsonObject, labelArrayList, labelInfo, dateFormat,
                            numericArrayList, typeArrayList, validatorArrayList,
                            errorMsgArrayList, refAdapterArray, dependencyArrayList,
                            hasAdapterArray,rightTitleArray,rightLinkArray, refFieldRegexArray, refFieldRegexMsgArray);
                }
                // Lists are assigned only after every entry is read, so a JSONException outside
                // fillSingleValidator, such as a non-object config element, leaves the slot's
                // earlier values in place.
                refLabels1[referenceId] = labelArrayList;
                refLableInfo[referenceId] = labelInfo;
                refDateFormat[referenceId] = dateFormat;
                refTypeNumeric1[referenceId] = numericArrayList;
                refValidators1[referenceId] = validatorArrayList;
                refTypes[referenceId] = typeArrayList;
                refAdapter1[referenceId] = refAdapterArray;
                refHasAdapter1[referenceId] = hasAdapterArray;
                refErrorMsg1[referenceId] = errorMsgArrayList;
                refDependency[referenceId]= dependencyArrayList;
                refRightTitle[referenceId] = rightTitleArray;
                refRightLink[referenceId] = rightLinkArray;
                refFieldRegex[referenceId] = refFieldRegexArray;
                refFieldRegexMsg[referenceId] = refFieldRegexMsgArray;
            } catch (org.json.JSONException ex) {
                AppLogger.e("Billers", ex.getMessage());
            }
        }

        /**
         * Appends one entry's settings to the caller's lists. Label, info and date format always
         * gain one item, "" when the key is missing. Validator, error message, adapter map and
         * has-adapter flag gain exactly one item, both on success and in the JSONException catch.
         * The numeric flag, type and link lists grow only when a "validation" object exists, the
         * regex lists only when it has "regex", and the dependency list only on success.
         */
        private void fillSingleValidator(JSONObject jsonObject, ArrayList<String> labelArrayList,
                                         ArrayList<String> lableInfoArrayList, ArrayList<String> dateFormatArrayList,
                                         ArrayList<Boolean> numericArrayList, ArrayList<String> typesArrayList,
                                         ArrayList<String> validatorArrayList, ArrayList<String> errorMsgArrayList,
                                         ArrayList<HashMap<String, String>> refAdapterArray,
                                         ArrayList<HashMap<String, String>> dependencyArrayList,
                                         ArrayList<Boolean> hasAdapterArray,
                                         ArrayList<String> rightTitleArray,
                                         ArrayList<String> rightLinkArray,
                                         ArrayList<String> fieldRegexArray,
                                         ArrayList<String> fieldRegexMsgArray) {
            try {
                labelArrayList.add(jsonObject.optString("label", ""));
                lableInfoArrayList.add(jsonObject.optString("info", ""));
                dateFormatArrayList.add(jsonObject.optString("dateFormat",""));

                // getJSONObject throws when "validation" is missing or not an object, so such an
                // entry gets the match-all defaults in the catch.
                JSONObject validObj = jsonObject.getJSONObject("validation");
                String type = validObj.optString("type", "AN");
                // Type defaults to "AN" when absent; only "N" counts as numeric, though "CB" uses
                // the same digit class below.
                numericArrayList.add(type.equals("N"));

                typesArrayList.add(validObj.optString("type", "AN"));
                rightTitleArray.add(validObj.optString("linkTitle", ""));
                rightLinkArray.add(validObj.optString("link", ""));
                // A custom regex comes with its own message, falling back to a string resource
                // when errorMessage is missing or empty.
                if (validObj.has("regex")) {
                    String fieldRegex = validObj.optString("regex");
                    if (fieldRegex != null) {
                        fieldRegexArray.add(fieldRegex);
                        String errorMessage = validObj.optString("errorMessage");
                        if (!StringUtils.isNullOrEmpty(errorMessage)) {
                            fieldRegexMsgArray.add(errorMessage);
                        } else {
                            fieldRegexMsgArray.add(AppResources.resources.getString(2132018862));
                        }
                    }
                }

                JSONArray fixedArr;
                try{
                    // getJSONArray throws when "fixed" is absent or not an array; the resulting
                    // null lets the same key be read as text below, as in "fixed": 10 or "fixed":
                    // "A~B".
                    fixedArr = validObj.getJSONArray("fixed");
                } catch (JSONException ex){
                    fixedArr = null;
                }
                String base = null;
                // Digits for N and CB, printable ASCII from space to tilde for AN; any other type
                // leaves base null.
                if (type.equals("N") || type.equals("CB")) {
                    base = "[0-9]";
                } else if (type.equals("AN")) {
                    base = "[\\u0020-\\u007E]";
                }
                // Empty when "fixed" is absent, which selects the range check below.
                String fixed = validObj.optString("fixed", "");
                // Picks one of two string resources by the same N or CB test; the result fills the
                // length messages below.
                String typeName = type.equals("N") || type.equals("CB") ? AppResources.resources.getString(2132017804) : AppResources.resources.getString(2132017585);

                if (fixedArr != null) {
                    // Each element's label becomes both a regex alternative and a map key for its
                    // value: labels "Yes" and "No" give "^(Yes|No|)$" and a two-key map. A
                    // repeated label keeps its last value.
                    HashMap<String, String> entryMap = new HashMap<String, String>();
                    String validator = "";
                    int sl = fixedArr.length();
                    for (int j = 0; j < sl; j++) {
                        JSONObject entry = fixedArr.getJSONObject(j);
                        String label = entry.optString("label");
                        String value = entry.optString("value");
                        entryMap.put(label, value);
                        validator = validator + label + "|";
                    }
                    String refValidator = "^(" + validator + ")$";
                    validatorArrayList.add(refValidator);
                    errorMsgArrayList.add(AppResources.resources.getString(2132018881));
                    refAdapterArray.add(entryMap);
                    hasAdapterArray.add(true);
                } else if (!fixed.isEmpty()) {
                    // All digits means an exact length: fixed "10" with type N gives
                    // "^[0-9]{10}$", and the message resource is formatted with "10" and typeName.
                    if (fixed.matches("^\\d+$")) {
                        String refValidator = "^" + base + "{" + fixed + "}$";
                        validatorArrayList.add(refValidator);
                        Object[] args = {fixed, typeName};
                        errorMsgArrayList.add(AppResources.resources.getString(2132018559, args));
                        refAdapterArray.add(null);
                        hasAdapterArray.add(false);
                    } else {
                        // A tilde-separated list of allowed values: "~A~~B~" collapses to "~A~B~",
                        // loses its outer tildes to become "A~B", and yields "^(A|B)$" with the
                        // map {A=A, B=B}.
                        fixed = fixed.replaceAll("~~+", "~");
                        if(fixed.charAt(0) == '~') {
                            fixed = fixed.substring(1);
                        }
                        if(fixed.charAt(fixed.length()-1) == '~') {
                            fixed = fixed.substring(0, fixed.length()-1);
                        }
                        String refValidator = "^(" + fixed.replaceAll("~", "|") + ")$";
                        validatorArrayList.add(refValidator);

                        String[] points = fixed.split("~");

                        HashMap<String, String> entryMap = new HashMap<String, String>();
                        int sl = points.length;
                        for (int j = 0; j < sl; j++) {
                            String label = points[j];
                            String value = points[j];
                            entryMap.put(label, value);
                        }
                        refAdapterArray.add(entryMap);
                        hasAdapterArray.add(true);
                        errorMsgArrayList.add(AppResources.resources.getString(2132018881));
                    }
                } else {
                    // Validation check in a range
                    String min = validObj.optString("min", "0");
                    String max = validObj.optString("max", "100");

                    // A length range: min and max default to "0" and "100", so type N with min "4"
                    // and max "8" gives "^[0-9]{4,8}$".
                    String refValidator = "^" + base + "{" + min + "," + max + "}$";
                    Object[] args = {min, max, typeName};
                    validatorArrayList.add(refValidator);
                    errorMsgArrayList.add(AppResources.resources.getString(2132018560, args));
                    refAdapterArray.add(null);
                    hasAdapterArray.add(false);
                }

                // Copies whichever of reference1 to reference5 the entry object itself carries,
                // not its validation object; absent keys are skipped, so the map can be empty.
                HashMap<String, String> depMap = new HashMap<String, String>();
                String ref;
                for(int ix = 1; ix <= 5; ++ix) {
                    ref = "reference" + String.valueOf(ix);
                    if(jsonObject.optString(ref, null) != null) {
                        depMap.put(ref, jsonObject.getString(ref));
                    }
                }

                dependencyArrayList.add(depMap);
            } catch (JSONException e) {
                // Keeps the four always-filled lists aligned with the other entries by adding a
                // match-all validator, an empty message and no adapter map.
                validatorArrayList.add(".*");
                errorMsgArrayList.add("");
                refAdapterArray.add(null);
                hasAdapterArray.add(false);
            }
        }

        public Meta(String category, Billers biller) {
            // Fills slots 0 to 4 from Reference1 to Reference5 in order; a biller whose references
            // are all null ends up with five match-all slots.
            this.category = category;
            fillFromJSONString1(0, Billers.getReference1(biller));
            fillFromJSONString1(1, Billers.getReference2(biller));
            fillFromJSONString1(2, Billers.getReference3(biller));
            fillFromJSONString1(3, Billers.getReference4(biller));
            fillFromJSONString1(4, Billers.getReference5(biller));
        }
    }
}
