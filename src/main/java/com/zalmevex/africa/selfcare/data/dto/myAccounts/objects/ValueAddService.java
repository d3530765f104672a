/*
 * Holds a value-added service's name, description and id as public fields with accessors.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts.objects;

public class ValueAddService {
    public String name;
    public String vasDesc;
    public String vasId;

    public ValueAddService() {

    }

    /**
     * Returns an empty string for every instance, whatever the fields hold.
     */
    public String getLinks() {
        return "";
    }

    public String getName() {
        return name;
    }

    public String getVasDesc() {
        return vasDesc;
    }

    public String getVasId() {
        return vasId;
    }

    public String getPricePoint() {
        return "";
    }

    /**
     * Returns the same constant for every instance, regardless of the fields.
     */
    public int getType() {
        return 2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVasDesc(String vasDesc) {
        this.vasDesc = vasDesc;
    }

    public void setVasId(String vasId) {
        this.vasId = vasId;
    }
}
