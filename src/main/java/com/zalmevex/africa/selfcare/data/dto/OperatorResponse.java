/*
 * Parses an operator-list JSON response into a list of OperatorInfo entries, each pairing a header
 * (Billers or States) with a child list. The constructor picks one of two parsers by isUtility.
 * The plain parser reads a flat array of billers, optionally with Circles children. The utility
 * parser reads an array of states, each carrying a billerList of Billers children. The BBPS flag
 * filters out entries whose Billers report BBPS disabled. Parse errors are logged and the failing
 * entry is skipped; a failure on the top-level array leaves operatorsList null.
 */
package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperatorResponse {

  private final String LOGTAG = "OperatorResponse";
  /**
   * Stays null when the top-level array lookup throws, so getOperatorList can return null rather
   * than an empty list.
   */
  private ArrayList<OperatorInfo> operatorsList;

  public OperatorResponse(JSONObject response, boolean isUtility, boolean isBBPsRequired) {
    if (isUtility) {
      parseUtilityOperatorResponse(response, isBBPsRequired);
    } else {
      parseOperatorResponse(response, isBBPsRequired);
    }
  }

  public List<OperatorInfo> getOperatorList() {
    return operatorsList;
  }

  private void parseOperatorResponse(JSONObject response, boolean isBBPSEnabled) {
    try {
      JSONArray billers;

      // walletResponse wins when present; a billers array in the same object is then ignored, and
      // if neither key exists getJSONArray throws to the outer catch.
      if (response.has(Keys.walletResponse)) {
        billers = response.getJSONArray(Keys.walletResponse);
      } else {
        billers = response.getJSONArray(Keys.billers);
      }

      // Only an initial capacity: filtered or failed entries make the final list shorter than
      // billers.length().
      operatorsList = new ArrayList<>(billers.length());

      for (int i = 0; i < billers.length(); i++) {
        JSONObject billerJSON = billers.getJSONObject(i);
        OperatorInfo operatorInfo = new OperatorInfo();

        try {
          // Two entry shapes are accepted: {"biller":{...},"circleList":[...]} with nested
          // circles, or the entry itself as a flat biller object with no children.
          if (billerJSON.has(Keys.biller)) {
            Billers header = new Billers(billerJSON.getJSONObject(Keys.biller));
            // optJSONArray yields null when the key is absent or not an array, which gives an
            // empty child list instead of an exception.
            JSONArray circleListArray = billerJSON.optJSONArray(Keys.circleList);
            ArrayList<Object> circleList = new ArrayList<>();

            if (circleListArray != null) {
              for (int j = 0; j < circleListArray.length(); j++) {
                // A bad circle is logged and dropped while the remaining circles and the biller
                // itself are kept.
                try {
                  circleList.add(new Circles(circleListArray.getJSONObject(j)));
                } catch (JSONException | NullPointerException e) {
                  AppLogger.logError(LOGTAG, e.getMessage());
                }
              }
            }

            operatorInfo.setHeader(header);
            operatorInfo.setChildList(circleList);
          } else {
            operatorInfo.setHeader(new Billers(billerJSON));
          }

          if (isBBPSEnabled) {
            // Both branches above set a Billers header, so this cast matches what was stored.
            Billers header = (Billers) operatorInfo.getHeader();
            if (header.isBBPSEnabled()) {
              operatorsList.add(operatorInfo);
            }
          } else {
            operatorsList.add(operatorInfo);
          }
        } catch (JSONException e) {
          AppLogger.logError(LOGTAG, e.getMessage());
        }
      }
    } catch (JSONException e) {
      AppLogger.logError("Operator", e.getMessage());
    }
  }

  /************************************* Utility Operator ************/

  private void parseUtilityOperatorResponse(JSONObject obj, boolean isBBPSEnabled) {
    try {
      JSONArray walletResponseArray = obj.getJSONArray(Keys.walletResponse);
      operatorsList = new ArrayList<>(walletResponseArray.length());

      if (isBBPSEnabled) {

        for (int i = 0; i < walletResponseArray.length(); i++) {
          JSONObject stateObject = walletResponseArray.getJSONObject(i);
          // This lookup sits outside the per-state try, so a missing billerList reaches the outer
          // catch and ends the loop; states added before it stay in the list.
          JSONArray bankList = stateObject.getJSONArray(Keys.billerList);
          OperatorInfo operatorInfo = new OperatorInfo();

          try {
            States header = new States(stateObject.getJSONObject(Keys.state));
            ArrayList<Object> utilityOperators = new ArrayList<>();

            for (int j = 0; j < bankList.length(); j++) {
              try {
                Billers addData = new Billers(bankList.getJSONObject(j));
                if (addData.isBBPSEnabled()) {
                  utilityOperators.add(addData);
                }
              } catch (JSONException e) {
                AppLogger.logError(LOGTAG, e.getMessage());
              }
            }

            operatorInfo.setHeader(header);
            operatorInfo.setChildList(utilityOperators);
            // A state whose billers are all BBPS-disabled is omitted; for example, a state with
            // three billers, none enabled, does not appear at all.
            if (utilityOperators.size() > 0) {
              operatorsList.add(operatorInfo);
            }
          } catch (JSONException | NullPointerException e) {
            AppLogger.logError(LOGTAG, e.getMessage());
          }
        }
      } else {
        for (int i = 0; i < walletResponseArray.length(); i++) {
          JSONObject stateObject = walletResponseArray.getJSONObject(i);
          JSONArray bankList = stateObject.getJSONArray(Keys.billerList);
          OperatorInfo operatorInfo = new OperatorInfo();

          try {
            States header = new States(stateObject.getJSONObject(Keys.state));
            ArrayList<Object> utilityOperators = new ArrayList<>();

            for (int j = 0; j < bankList.length(); j++) {
              try {
                utilityOperators.add(new Billers(bankList.getJSONObject(j)));
              } catch (JSONException e) {
                AppLogger.logError(LOGTAG, e.getMessage());
              }
            }
            operatorInfo.setHeader(header);
            operatorInfo.setChildList(utilityOperators);
            // Unlike the BBPS branch, every state is kept here, even one whose child list ended up
            // empty.
            operatorsList.add(operatorInfo);
          } catch (JSONException | NullPointerException e) {
            AppLogger.logError(LOGTAG, e.getMessage());
          }
        }
      }
    } catch (JSONException e) {
      AppLogger.logError(LOGTAG, e.getMessage());
    }
  }

  /**
   * JSON key names shared by both parsers.
   */
  public interface Keys {

    String biller = "biller";
    String billers = "billers";
    String circleList = "circleList";
    String state = "state";
    String walletResponse = "walletResponse";
    String billerList = "billerList";
  }
}
