/*
 * Represents one state with an id, name and alias. It is built either empty, for use with the
 * setters, or from JSON, where all three keys are required.
 */
package com.zalmevex.africa.selfcare.data.dto;

import org.json.JSONException;
import org.json.JSONObject;

public class States {
    private int    StateId;
    private String StateName;
    private String StateAlias;


    public States(){

    }

    /**
     * Throws JSONException if stateId, stateName or stateAlias is missing or stateId is not
     * numeric, so no object is returned for incomplete JSON. getInt also accepts a numeric string
     * such as "12".
     */
    public States(JSONObject jsonObject) throws JSONException{
        setInfo(jsonObject);
    }

    private void setInfo(JSONObject jsonObject) throws JSONException{
        setStateId(jsonObject.getInt(Keys.stateId));
        setStateName(jsonObject.getString(Keys.stateName));
        setStateAlias(jsonObject.getString(Keys.stateAlias));
    }

    public String getStateAlias() {
        return StateAlias;
    }

    public int getStateId() {
        return StateId;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateAlias(String stateAlias) {
        StateAlias = stateAlias;
    }

    public void setStateId(int stateId) {
        StateId = stateId;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    /**
     * Returns only the name, so anything that renders the object as text shows the state name.
     * This is null for an instance built with the empty constructor before setStateName is called.
     */
    @Override
    public String toString() {
        return StateName;
    }

    public interface Keys {
        String stateId = "stateId";
        String stateName = "stateName";
        String stateAlias = "stateAlias";

    }

}
