/*
 * Holds one stack entry as eight public fields with getters and setters. The JSON constructor
 * fills only title, subtitle and ctas. The other five stay null unless their setters are called,
 * and the no-argument constructor leaves every field null.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class StackItem {

    public String ctas;
    public String deeplink;
    public Bundle extras;
    public String icon;
    public String subtitle;
    public String tag;
    public String title;
    public String type;

    public StackItem() {
    }

    public StackItem(JSONObject jsonObject) {
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {
        // Each key is read in its own try block, so an absent key leaves only that field null and
        // the remaining keys are still read. getString throws rather than returning a fallback
        // when the key is missing.
        try {
            title = jsonObject.getString("title");
        } catch (JSONException e) {
        }
        try {
            subtitle = jsonObject.getString("subtitle");
        } catch (JSONException e) {
        }
        try {
            // ctas is stored as a single string, and nothing here splits it into separate actions.
            ctas = jsonObject.getString("ctas");
        } catch (JSONException e) {
        }
    }

    public String getCtas() {
        return this.ctas;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setCtas(String ctas) {
        this.ctas = ctas;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Key constants, where fragmentTag maps to "tag". parse uses literal strings with the same
     * values for title, subtitle and ctas rather than these constants, so changing a constant here
     * does not change what parse reads.
     */
    public interface Key {
        String ctas = "ctas";
        String fragmentTag = "tag";
        String subtitle = "subtitle";
        String title = "title";
        String type = "type";
    }
}
