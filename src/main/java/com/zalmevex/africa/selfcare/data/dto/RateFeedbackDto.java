/*
 * Reads a feedback response into a list of option strings from "feedbackList", exposed by
 * getValues, and a list of FAQ question and answer pairs from "faqs".
 */
package com.zalmevex.africa.selfcare.data.dto;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateFeedbackDto {

    private ArrayList<String> mValues = new ArrayList<>();
    private ArrayList<FAQItem> mFAQItems = new ArrayList<>();

    public RateFeedbackDto(JSONObject obj) {
        // optJSONArray returns null for a missing or non-array key, which leaves mValues empty.
        JSONArray array = obj.optJSONArray(Keys.feedbackList);

        if (array != null) {
            int i = 0;
            while (i < array.length()) {
                mValues.add(array.optString(i));

                new FAQItem().setQuestion(array.optString(i));
                i++;
            }
        }
        try {
            // getJSONArray throws when "faqs" is missing, and getJSONObject when an entry is not
            // an object; the catch logs once and keeps the FAQ items added before the failing
            // entry.
            JSONArray jsonArray = obj.getJSONArray(Keys.faqs);
            for (int arrayIndex = 0; arrayIndex < jsonArray.length(); arrayIndex++) {
                JSONObject object = jsonArray.getJSONObject(arrayIndex);
                FAQItem faqItem = new FAQItem();
                // A missing question or answer becomes an empty string.
                faqItem.setQuestion(object.optString(Keys.question));
                faqItem.setAnswer(object.optString(Keys.answer));
                mFAQItems.add(faqItem);
            }
        } catch (JSONException e) {
            AppLogger.e("JSON", "Error parsing FAQ list");
        }
    }

    public ArrayList<String> getValues() {
        return mValues;
    }

    public interface Keys {
        String feedbackList = "feedbackList";
        String faqs = "faqs";
        String question = "question";
        String answer = "answer";
    }


}

/*

	"faqs": [
		{
			"question": "Question 1?",
			"answer": "This is the answer."
		},
		{
			"question": "Question 2?",
			"answer": "This is the answer."
		}
	]

*/
