package com.zalmevex.africa.selfcare.data.dto;

import java.io.Serializable;

/**
 * A proof-of-identity document accepted at wallet registration: its document code and the regex
 * its number must match.
 */
public class POIDto implements Serializable {
    private String docCode;
    private String docRegex;

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getDocRegex() {
        return docRegex;
    }

    public void setDocRegex(String docRegex) {
        this.docRegex = docRegex;
    }
}
