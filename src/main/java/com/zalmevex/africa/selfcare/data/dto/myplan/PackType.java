/*
 * Lists the plan pack types, each with an upper-cased lookup name and a drawable resource ID. A
 * text name is resolved to its constant through a static map that is built once when the enum
 * loads, and UNKNOWN is the fallback.
 */
package com.zalmevex.africa.selfcare.data.dto.myplan;

import android.text.TextUtils;

import com.fentedex.smartcash.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration constants that map to each pack type. This provides local resource IDs.
 */
public enum PackType {
    TWO_G("myplan_2g", R.drawable.vector_myplan_2g),
    THREE_G("myplan_3g", R.drawable.vector_myplan_3g),
    DATA("myplan_internet", R.drawable.vector_myplan_internet),
    FOUR_G("myplan_4g", R.drawable.vector_myplan_4g),

    LOCAL_MOBILE("myplan_local", R.drawable.vector_myplan_local),
    STD_MOBILE("myplan_std", R.drawable.vector_myplan_std),
    ISD_MOBILE("myplan_isd", R.drawable.vector_myplan_isd),
    ROAMING("myplan_roaming", R.drawable.vector_myplan_roaming),
    A2A("myplan_airte2airtel", R.drawable.vector_myplan_airte2airtel),
    SMS("myplan_sms", R.drawable.vector_myplan_sms),

    WYNK_MUSIC("myplan_wynk", R.drawable.vector_myplan_wynk),
    WYNK_MOVIES("myplan_wynkmovies", R.drawable.vector_myplan_wynkmovies),
    AIRTEL_SECURE("myplan_airtel_secure", R.drawable.vector_myplan_airtel_secure),
    MY_PLAN_FAMILY("myplan_mpf", R.drawable.vector_myplan_family),
    LIVE_TV("myplan_livetv", R.drawable.vector_myplan_live_tv),

    UNKNOWN("myplan_undefined",R.drawable.vector_graphic_unavailable);

    //--------------------------------------------------------------------------------------------//

    public static Map<String,PackType> map = null;

    static {
        // Keys are upper-cased names, so lookups ignore case. The constructor has already
        // upper-cased each name, so this second toUpperCase changes nothing.
        map = new HashMap<>();

        for(PackType type : PackType.values()) {
            map.put(type.getName().toUpperCase(), type);
        }
    }

    public static PackType getPackTypeByName(String name) {
        // Null input, empty input and names not in the map all give UNKNOWN, so the result is
        // never null. Example: "myplan_sms" becomes "MYPLAN_SMS" and maps to SMS.
        if(TextUtils.isEmpty(name)) {
            return PackType.UNKNOWN;
        }

        if(map.get(name.toUpperCase())==null) {
            return PackType.UNKNOWN;
        } else {
            return map.get(name.toUpperCase());
        }
    }

    public String name;
    public int drawable;

    PackType(String name, int drawable) {
        // The name is stored upper-cased, so getName returns "MYPLAN_2G" rather than the text
        // passed in.
        this.name = name.toUpperCase();
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * This changes the shared constant for the whole process. The map keeps the key built at class
     * load, so lookups still match the old name.
     */
    public void setName(String name) {
        this.name = name;
    }

}
