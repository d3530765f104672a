/*
 * Holds a key and title fixed at construction, plus a cta that stays null until setCta is called.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

public class TextItem {


    public String cta;
    public String key;
    public String title;

    public TextItem(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getCta() {
        return cta;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }
}
