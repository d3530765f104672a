/*
 * Parses a free-data service response JSON into a header text and a list of claim history items,
 * each carrying a HistoryState that supplies a drawable id and a hex colour string. Parsing runs
 * once, from the constructor. Each field is read inside its own try block, so a missing or wrongly
 * typed key leaves only that field null and does not stop the rest of the object from being
 * filled.
 */
package com.zalmevex.africa.selfcare.data.dto;

import com.fentedex.smartcash.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeDataResponse {


    public interface Keys {
        String headerText = "headerText";
        String claimHistory = "claimHistory";
    }

    public String headerText;
    public ArrayList<HistoryItem> historyItems;

    public FreeDataResponse(JSONObject serviceResponse) {
        parse(serviceResponse);
    }

    /**
     * headerText and claimHistory are read independently, so a response without headerText still
     * gets its history parsed.
     */
    private void parse(JSONObject serviceResponse) {

        try {
            setHeaderText(serviceResponse.getString(Keys.headerText));
        } catch (JSONException e) {
            //do nothing
        }

        try {
            // If claimHistory is absent or is not an array, historyItems stays null instead of
            // becoming an empty list, so callers of getHistoryItems must check for null.
            JSONArray historyArray = serviceResponse.getJSONArray(Keys.claimHistory);
            ArrayList<HistoryItem> historyItems = new ArrayList<>();
            for (int i = 0; i < historyArray.length(); i++)
                try {
                    JSONObject historyObject = historyArray.getJSONObject(i);
                    historyItems.add(new HistoryItem(historyObject));
                } catch (JSONException e) {
                    //do nothing
                }
            setHistoryItems(historyItems);
        } catch (JSONException e) {
            //Do nothing
        }
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public ArrayList<HistoryItem> getHistoryItems() {
        return historyItems;
    }

    public void setHistoryItems(ArrayList<HistoryItem> historyItems) {
        this.historyItems = historyItems;
    }

    public static class HistoryItem {

        public interface Keys {
            String status = "statusCode";
            String popupTitle = "popupTitle";
            String overlayText = "overlayText";
        }

        /**
         * Builds an item with only a state, leaving snackTitle and overlayText null.
         */
        public HistoryItem(HistoryState state) {
            this.state = state;
        }

        public HistoryState state;
        public String snackTitle;
        public String overlayText;

        public String getOverlayText() {
            return overlayText;
        }

        public String getSnackTitle() {
            return snackTitle;
        }

        public HistoryState getState() {
            return state;
        }

        public void setOverlayText(String overlayText) {
            this.overlayText = overlayText;
        }

        public void setSnackTitle(String snackTitle) {
            this.snackTitle = snackTitle;
        }

        public void setState(HistoryState state) {
            this.state = state;
        }

        /**
         * Builds an item from one claimHistory entry; each key that is missing leaves its own
         * field null while the other fields are still read.
         */
        public HistoryItem(JSONObject serviceResponse) {
            parse(serviceResponse);
        }

        private void parse(JSONObject serviceResponse) {
            try {
                // statusCode is upper-cased before lookup, so "success" maps to SUCCESS. A value
                // that names no HistoryState throws IllegalArgumentException, which is caught
                // and leaves state null.
                setState(HistoryState.valueOf(serviceResponse.getString(Keys.status).toUpperCase()));
            } catch (JSONException | IllegalArgumentException e) {
                //do nothing
            }

            try {
                // The snackTitle field is filled from the popupTitle key, not from a key of its
                // own name.
                setSnackTitle(serviceResponse.getString(Keys.popupTitle));
            } catch (JSONException e) {
                //do nothing
            }

            try {
                setOverlayText(serviceResponse.getString(Keys.overlayText));
            } catch (JSONException e) {
                //do nothing
            }
        }
    }

    public enum HistoryState {
        /**
         * UNCLAIMED and EMPTY pass 0 in place of a drawable resource id, while SUCCESS, FAILURE
         * and MISSED each pass a vector drawable.
         */
        SUCCESS(R.drawable.vector_freedata_consumed, "#69AC00"), UNCLAIMED(0, "#999999"), FAILURE(R.drawable.vector_freedata_failed, "#EE6A55"), MISSED(R.drawable.vector_freedata_missed, "#EE6A55"), EMPTY(0, "#E5E5E5");
        public int drawableId;
        public String hexColor;

        HistoryState(int drawableId, String hexColor) {
            this.drawableId = drawableId;
            this.hexColor = hexColor;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getHexColor() {
            return hexColor;
        }
    }
}
