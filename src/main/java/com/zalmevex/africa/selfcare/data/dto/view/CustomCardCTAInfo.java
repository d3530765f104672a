/*
 * Adds a placeholder string, read from the placeHolder JSON key, to the fields ActionButtonInfo
 * reads from the same JSON object.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import org.json.JSONObject;

public class CustomCardCTAInfo extends ActionButtonInfo {

  public String placeholder;

  public CustomCardCTAInfo(JSONObject jsonObject) {
    super(jsonObject);
    parse(jsonObject);
  }

  private void parse(JSONObject jsonObject) {
    setPlaceholder(jsonObject.optString(Key.placeholder));
  }

  /**
   * Returns the placeholder, which is empty when the JSON lacks a placeHolder key.
   */
  public String getText() {
    return placeholder;
  }

  public void setPlaceholder(String placeholder) {
    this.placeholder = placeholder;
  }

  public interface Key {

    String placeholder = "placeHolder";
  }
}
