/*
 * Response type with a JSONObject body, built only through the shared builder.
 */
package com.zalmevex.africa.selfcare.network.response;

import org.json.JSONObject;

public class JsonResponse extends AbstractResponse<JSONObject> {

    public JsonResponse(Builder<JSONObject> builder) {
        super(builder);
    }

}
