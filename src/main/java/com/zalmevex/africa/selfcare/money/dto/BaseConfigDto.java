/*
 * Flattens the top-level keys of a JSON config object into a String-to-String map.
 */
package com.zalmevex.africa.selfcare.money.dto;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class BaseConfigDto {
    private HashMap<String, String> configMap = new HashMap<>();

    public BaseConfigDto(JSONObject configJson) {
        parse(configJson);
    }

    public HashMap<String, String> getConfigMap() {
        return configMap;
    }

    /**
     * A null object leaves the map unchanged; nested objects are kept as JSON text, and keys from
     * later calls overwrite earlier ones.
     */
    public void parse(JSONObject configJson) {
        if (configJson == null) {
            return;
        }
        for (Iterator<String> iter = configJson.keys(); iter.hasNext(); ) {
            String key = iter.next();
            String value = configJson.optString(key);
            configMap.put(key, value);
        }
    }
}
