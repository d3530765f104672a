/*
 * Records one ad trigger event. The constructor stamps the current time and the default time
 * zone's offset at that instant, the type is optional, and string parameters go into a map keyed
 * by the PARAM_NAME constants. Every field has a setter, so callers may replace any of them after
 * construction.
 */
package com.callator.mobile.model.ad.trigger.events;

import com.callator.mobile.sdk.model.DataObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds information about a trigger event
 */
public class AdTriggerEvent extends DataObject {

    public final static String TYPE_SHOW_ME_THE_OFFER = "SHOW_ME_THE_OFFER";
    private static final String LOG_TAG = "AdTriggerEvent"; // tag for logging

    /**
     * The stored key is the constant's string value, such as "param0", so code reading getParams
     * must look up entries by these constants.
     */
    public static final String PARAM_NAME_CALL_DURATION_IN_MILLIS = "param0";
    public static final String PARAM_NAME_CALL_DESTINATION_NUMBER = "terminationUuid";

    public static final String PARAM_NAME_WIFI_SSID = "param1";

    public static final String PARAM_NAME_PACKAGE_NAME = "param2";

    private Date timestamp;
    private AdTriggerEventType type;
    /**
     * Starts empty so addParam works without setup. After setParams, addParam writes into the
     * caller's map, and a null map makes addParam throw NullPointerException.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private int timeZoneOffset;


    public AdTriggerEvent() {
        timestamp = new Date();
        // Offset in milliseconds at the event instant, so daylight saving is included; a zone at
        // UTC+2 yields 7200000.
        timeZoneOffset = TimeZone.getDefault().getOffset(timestamp.getTime());
    }

    public AdTriggerEvent(AdTriggerEventType type) {
        // Delegates first so the timestamp and offset match the no-arg constructor.
        this();
        this.type = type;
    }


    /**
     * Add param into internal event params storage
     * @param name - param name
     * @param value - param value
     */
    public void addParam(String name, String value){
        // A repeated name overwrites the earlier value.
        params.put(name, value);
    }


    public Map<String, String> getParams() {
        // Returns the live map, so caller changes alter this event.
        return params;
    }

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public AdTriggerEventType getType() {
        return type;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setTimestamp(Date timestamp) {
        // The time zone offset is not recomputed here, so set both together to keep them
        // consistent.
        this.timestamp = timestamp;
    }

    public void setType(AdTriggerEventType type) {
        this.type = type;
    }



    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AdTriggerEvent [timestamp=");
        builder.append(timestamp);
        builder.append(", type=");
        builder.append(type);
        builder.append(", params=");
        builder.append(params);
        builder.append("]");
        return builder.toString();
    }


}
