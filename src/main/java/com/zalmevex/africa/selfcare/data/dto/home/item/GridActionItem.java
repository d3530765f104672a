/*
 * Holds one grid action entry read from a JSON object, together with the product state the caller
 * passes in. Most fields can be changed afterwards through setters, but the icon name and product
 * state keep their constructor values.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

import com.zalmevex.africa.selfcare.utils.AirtelProduct;
import com.zalmevex.africa.selfcare.utils.AccountUtils;

import org.json.JSONObject;

public class GridActionItem {
    /**
     * JSON key names used by the constructor. The icon name comes from the "icon" key and the SVG
     * name from "svg_name".
     */
    public interface Key {
        String uri = "uri";
        String title = "title";
        String show = "show";
        String iconUri = "iconUri";
        String icon = "icon";
        String svgName = "svg_name";
        String isNew = "isNew";
        String ucid = "ucid";
        String isComingSoon = "isComingSoon";
    }

    private boolean show;
    private String iconUri;
    private String title;
    private String uri;
    private String iconName;
    private String svgName;
    private boolean isNew;
    private String ucid;
    private boolean isComingSoon;

    /**
     * Stored exactly as passed to the constructor and has no setter.
     */
    private AirtelProduct appState;

    /**
     * Every field is read with an opt call, so a missing key gives an empty string for text fields
     * and false for flags instead of throwing. A null object throws NullPointerException at the
     * first read.
     */
    public GridActionItem(JSONObject object, AirtelProduct appState) {
        this.uri = object.optString(Key.uri);
        this.title = object.optString(Key.title);
        this.show = object.optBoolean(Key.show);
        this.iconUri = object.optString(Key.iconUri);
        this.iconName = object.optString(Key.icon);
        this.svgName = object.optString(Key.svgName);
        this.isNew = object.optBoolean(Key.isNew);
        this.ucid = object.optString(Key.ucid);
        this.isComingSoon = object.optBoolean(Key.isComingSoon);
        this.appState = appState;
    }

    public AirtelProduct getAppState() {
        return appState;
    }

    /**
     * Has no setter, so it always holds what the "icon" key gave at construction.
     */
    public String getIconName() {
        return iconName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getSvgName() {
        return svgName;
    }

    public String getTitle() {
        return title;
    }

    public String getUcid() {
        return ucid;
    }

    public String getUri() {
        return uri;
    }

    public boolean isComingSoon() {
        return isComingSoon;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Reports false when the JSON has no "show" key or a value that is not a boolean.
     */
    public boolean isShow() {
        return show;
    }

    public void setComingSoon(boolean comingSoon) {
        isComingSoon = comingSoon;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSvgName(String svgName) {
        this.svgName = svgName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
