package com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a biller form (lookup, process or bouquet field) as the biller details describe it.
 */
public class Fields {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("type")
    private String type;

    @SerializedName("parentHierarchy")
    private String parentHierarchy;

    @SerializedName("length")
    private Integer length;

    @SerializedName("displayOrder")
    private Integer displayOrder;

    @SerializedName("show")
    private Boolean show;

    @SerializedName("mandatory")
    private Boolean mandatory;

    @SerializedName("isEditable")
    private Boolean isEditable;

    @SerializedName("isCustomerParameterField")
    private Boolean isCustomerParameterField;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getType() {
        return type;
    }

    public String getParentHierarchy() {
        return parentHierarchy;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public Boolean getShow() {
        return show;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Boolean isEditable() {
        return isEditable;
    }

    public Boolean isCustomerParameterField() {
        return isCustomerParameterField;
    }
}
