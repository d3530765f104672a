/*
 * Contact entry for a utility that holds five reference strings, the first also served as
 * getNumber.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.graphics.drawable.Drawable;

import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;

public class UtilityDto extends ContactDto {

    /**
     * Always five slots; the constructor fills unused ones with "".
     */
    private String[] refs = new String[]{"", "", "", "", ""};


    /**
     * Copies at most five refs, e.g. ("a", "b") gives a, b, "", "", "", and any sixth argument is
     * dropped.
     */
    public UtilityDto(Drawable drawable, String displayName, final String... refs) {
        setDrawable(drawable);
        setDisplayName(displayName);
        for (int i = 0; i < this.refs.length; i++) {
            if (i < refs.length) {
                this.refs[i] = refs[i];
            } else {
                this.refs[i] = "";
            }
        }
    }

    @Override
    public String getNumber() {
        return refs[0];
    }

    /**
     * index must be 0 to 4.
     */
    public String getRef(int index) {
        return refs[index];
    }

    /**
     * Returns the internal array, so writes through it change this object.
     */
    public String[] getRefs() {
        return refs;
    }

    @Override
    public String toString() {
        return "UtilityDto{" +
                "displayName='" + getDisplayName() + '\'' +
                ", number='" + refs[0] + '\'' +
                ", drawable=" + getDrawable() +
                '}';
    }
}
