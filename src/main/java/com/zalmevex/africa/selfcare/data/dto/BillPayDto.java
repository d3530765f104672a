/*
 * Holds one bill-payment entry (an id, amount, name, currency, five reference strings, and the
 * selected biller and circle) and passes it through Android Parcels. The static helpers map an
 * entry id to a tab number and a sub-category index using fixed switch tables over the Types
 * constants. CategoryNames and SubCategoryNames give the matching names by index. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, since Parcel data is
 * read back by position.
 */
package com.zalmevex.africa.selfcare.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class BillPayDto implements Parcelable {

    /**
     * Matches the five slots of refs; setRef checks against refs.length rather than this constant.
     */
    public static final int RECHARGE_REF_LIMIT = 5;

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, which must mirror writeToParcel.
     */
    public static final Creator<BillPayDto> CREATOR = new Creator<BillPayDto>()
    {
        @Override
        public BillPayDto createFromParcel(Parcel parcel) {
            return new BillPayDto(parcel);
        }

        @Override
        public BillPayDto[] newArray(int size) {
            return new BillPayDto[size];
        }
    };

    /**
     * Default id; getCategoryFromId maps it to Types.TAB1 (0, so "PREPAID") and
     * getSubCategoryFromId maps it to PREPAID_MOBILE, index 0.
     */
    private int id = 2131362503;
    private double amount = 0;
    private String name = "";
    private String currency;
    /**
     * Five slots that start as empty strings; setRef stores "" in place of null, and getNumber
     * returns slot 0.
     */
    private String[] refs = {"", "", "", "", ""};
    /**
     * Fresh instances by default, so getBillerCode and getBillerName work on a new object before
     * any biller is chosen.
     */
    private Billers biller = new Billers();
    private Circles circle = new Circles();

    private boolean isBillerSetByUser = false;
    private Billers.Meta meta = null;
    private int refSelected;

    /**
     * Field initializers still run, so every field except id keeps the defaults above.
     */
    public BillPayDto(int id) { super(); this.id = id; }

    public double getAmount() { return amount; }
    public Billers getBiller() { return biller; }
    public String getBillerCode() { return biller.getBillerCode(); }
    /**
     * Returns "" when biller is null, which a Parcel can produce if a null biller was written.
     */
    public String getBillerName() { return (getBiller() == null) ? "" : getBiller().getBillerName(); }
    public Circles getCircle() { return circle; }
    public String getCurrency() { return currency; }
    public int getId() { return id; }
    public String getName() { return name; }
    public String getNumber() { return refs[0]; }
    public int getRefSelected() { return refSelected; }
    /**
     * Returns the array itself, not a copy, so writes through it change this object.
     */
    public String[] getRefs() { return refs; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }

    /**
     * Positions at or past refs.length are ignored without error; a negative pos is not checked
     * and throws ArrayIndexOutOfBoundsException. Null is stored as "" so getNumber never gets null
     * from this setter.
     */
    public void setRef(int pos, String value) {
        if (pos >= refs.length)
            return;
        refs[pos] = (value != null) ? value : "";
    }

    public void setRefSelected(int refSelected) { this.refSelected = refSelected; }

    // Utility methods
    public static String getCategoryNameFromId(int id) {
        try {
            // An unknown id yields -1, and ALL[-1] throws ArrayIndexOutOfBoundsException, a
            // subclass of the caught type, so the result is "". Known ids index ALL by tab: 0
            // gives "PREPAID", 1 gives "POSTPAID", 2 gives "UTILITY".
            return CategoryNames.ALL[getCategoryFromId(id)];
        } catch (IndexOutOfBoundsException ex) {
            return "";
        }
    }

    /**
     * Splits the contiguous ids 2131362495 to 2131362513 into three tabs: the first four go to
     * TAB2, the next five to TAB1 and the last ten to UTILITY; any other id returns -1.
     */
    public static int getCategoryFromId(int id) {
        switch(id) {
            // postpaid entries
            case 2131362495:
            case 2131362496:
            case 2131362497:
            case 2131362498:
                return Types.TAB2;
            // prepaid entries
            case 2131362499:
            case 2131362500:
            case 2131362501:
            case 2131362502:
            case 2131362503:
                return Types.TAB1;
            // utility entries
            case 2131362504:
            case 2131362505:
            case 2131362506:
            case 2131362507:
            case 2131362508:
            case 2131362509:
            case 2131362510:
            case 2131362511:
            case 2131362512:
            case 2131362513:
                return Types.UTILITY;
            default:
                return -1;
        }
    }

    public static int getSubCategoryFromId(int id) {
        // UTILITY_OTHERS is the fallback that cases 2131362507 and 2131362513 keep, since they
        // break without assigning.
        int subCategory = Types.UTILITY_OTHERS;
        // Only the low four bits are returned: POSTPAID_MOBILE 0x0110 becomes 0, UTILITY_PAYSOLAR
        // 0x0128 becomes 8, and prepaid values 0 to 2 pass unchanged.
        switch(id) {
            case 2131362495:
            case 2131362497:
                subCategory = Types.POSTPAID_LANDLINE;
                break;
            case 2131362496:
                subCategory = Types.POSTPAID_DATACARD;
                break;
            case 2131362498:
                subCategory = Types.POSTPAID_MOBILE;
                break;
            case 2131362500:
                subCategory = Types.PREPAID_DATACARD;
                break;
            case 2131362501:
                subCategory = Types.PREPAID_DTH;
                break;
            case 2131362499:
            case 2131362502:
            case 2131362503:
                subCategory = Types.PREPAID_MOBILE;
                break;
            case 2131362504:
                subCategory = Types.UTILITY_ELECTRICITY;
                break;
            case 2131362505:
                subCategory = Types.UTILITY_GAS;
                break;
            case 2131362506:
                subCategory = Types.UTILITY_INSURANCE;
                break;
            case 2131362507:
            case 2131362513:
                break;
            case 2131362508:
                subCategory = Types.UTILITY_PAYSOLAR;
                break;
            case 2131362509:
                subCategory = Types.UTILITY_PAYTV;
                break;
            case 2131362510:
                subCategory = Types.UTILITY_SCHOOLFEES;
                break;
            case 2131362511:
                subCategory = Types.UTILITY_URA;
                break;
            case 2131362512:
                subCategory = Types.UTILITY_UTILITY;
                break;
            default:
                // -1 has every bit set, so after the final mask an unknown id returns 15.
                subCategory = -1;
                break;
        }
        // the low nibble is the index within the category
        return subCategory & 0xf;
    }

    public interface CategoryNames {
        String PREPAID   = "PREPAID";
        String POSTPAID  = "POSTPAID";
        String UTILITY   = "UTILITY";
        String CONTACT   = "CONTACT";
        /**
         * Indexed by tab number from Types, so CONTACT cannot be reached through ALL.
         */
        String[] ALL     = {PREPAID, POSTPAID, UTILITY};
    }

    public interface SubCategoryNames {
        String MOBILE          = "MOBILE";
        String DTH             = "DTH";
        String DATACARD        = "DATACARD";
        String ELECTRICITY     = "ELECTRICITY";
        String GAS             = "GAS";
        String INSURANCE       = "INSURANCE";
        String WATER           = "WATER";
        String OTHERS          = "OTHERS";
        String PAYSOLAR        = "PAYSOLAR";
        String PAYTV           = "PAYTV";
        String SCHOOLFEES      = "SCHOOLFEES";
        String URA             = "URA";
        String UTILITY         = "UTILITY";
        String LANDLINE        = "LANDLINE";
        /**
         * Rows have 3, 3, 5 and 6 names, so an index valid in one row can be out of range in
         * another.
         */
        String[][] ALL         = {{MOBILE, DTH, DATACARD},
                                  {MOBILE, LANDLINE, DATACARD},
                                  {UTILITY, INSURANCE, ELECTRICITY, GAS, WATER},
                                  {UTILITY, OTHERS, PAYSOLAR, PAYTV, SCHOOLFEES, URA}};
    }

    public interface Types {

        // Tab types
        int TAB1 = 0;
        int TAB2 = 1;
        int UTILITY = 2;

        int PREPAID = 0;
        int PREPAID_MOBILE = 0;
        int PREPAID_DTH = 1;
        int PREPAID_DATACARD = 2;

        int POSTPAID = 1;
        int POSTPAID_MOBILE = 0x0110;
        int POSTPAID_LANDLINE = 0x0111;
        int POSTPAID_DATACARD = 0x0112;

        int UTILITY_INSURANCE = 0x0121;
        int UTILITY_ELECTRICITY = 0x0122;
        int UTILITY_GAS = 0x0123;
        int UTILITY_WATER = 0x0124;
        /**
         * Shares 0x0124 with UTILITY_WATER, so both reduce to index 4 after getSubCategoryFromId's
         * mask.
         */
        int UTILITY_OTHERS = 0x0124;
        int UTILITY_PAYSOLAR = 0x0128;
        int UTILITY_PAYTV = 0x0125;
        int UTILITY_SCHOOLFEES = 0x0126;
        int UTILITY_URA = 0x0127;
        int UTILITY_UTILITY = 0x0120;

    }

    // Parcel serialization
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field; inserting or moving
        // one write shifts every later read.
        dest.writeInt(id);
        dest.writeDouble(amount);
        dest.writeString(name);
        dest.writeString(currency);
        dest.writeStringArray(refs);

        // Nested Parcelables are written with their class name and read back below using their own
        // class loaders.
        dest.writeParcelable(biller, 0);
        dest.writeParcelable(circle, 0);
        // The boolean travels as a single byte, 1 or 0, and is decoded by a != 0 test on read.
        dest.writeByte((byte) (isBillerSetByUser ? 1 : 0));
        dest.writeInt(refSelected);
    }

    public BillPayDto(Parcel source) {
        id = source.readInt();
        amount = source.readDouble();
        name = source.readString();
        currency = source.readString();
        refs = source.createStringArray();

        biller = source.readParcelable(Billers.class.getClassLoader());
        circle = source.readParcelable(Circles.class.getClassLoader());
        isBillerSetByUser = source.readByte() != 0;
        refSelected = source.readInt();
    }

}
