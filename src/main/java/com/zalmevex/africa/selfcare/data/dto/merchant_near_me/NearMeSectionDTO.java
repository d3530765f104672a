/*
 * Pairs a section name with a selected flag; both come from the constructor and stay mutable
 * through the setters, so a caller can toggle selection on an existing instance.
 */
package com.zalmevex.africa.selfcare.data.dto.merchant_near_me;

public class NearMeSectionDTO {
    public NearMeSectionDTO(String sectionName, boolean isSelected) {
        this.sectionName = sectionName;
        this.isSelected = isSelected;
    }
    private String sectionName;
    private boolean isSelected;

    public String getSectionName() {
        return sectionName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
