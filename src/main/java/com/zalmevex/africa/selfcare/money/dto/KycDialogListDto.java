/*
 * Builds a map from dialog identifiers to KycDialogDto objects out of one JSON object in a
 * response, and carries that map across a Parcel. The constructor picks the sub-object named by
 * its key. parse walks the UCID constants and turns each matching entry into a KycDialogDto using
 * the field names in Keys. getKycDialogListMap hands the map out, creating an empty one when
 * parsing never ran. Parceling writes the whole map as one Serializable, and the Parcel
 * constructor reads it back.
 */
package com.zalmevex.africa.selfcare.money.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.AppLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KycDialogListDto implements Parcelable {

	private static final String TAG = KycDialogListDto.class.getSimpleName();

	/**
	 * JSON field names read from each per-dialog object; renaming a constant changes which input
	 * field is read.
	 */
	public interface Keys {
		String dialogVisible = "dialogVisible";

		String dialogTitle = "dialogTitle";
		String dialogDescription = "dialogDescription";

		String btnPositiveTitle = "btnPositiveTitle";
		String btnNegativeTitle = "btnNegativeTitle";

		String btnPositiveAction = "btnPositiveAction";
		String btnNegativeAction = "btnNegativeAction";

		String deeplink = "deeplink";
		String deepLinkAndroidPositive = "deepLinkAndroidPositive";
		String deepLinkAndroidNegative = "deepLinkAndroidNegative";

		String dialogVisibilityCounter = "dialogVisibilityCounter";
	}

	/**
	 * Stays null when the response or its keyed object is missing; the getter replaces null with
	 * an empty map.
	 */
	private HashMap<String, KycDialogDto> kycDialogListMap;

	/**
	 * A null response, or one with no object under key, leaves the map null rather than failing.
	 */
	public KycDialogListDto(String key, JSONObject response) {
		if (response != null) {
			parse(response.optJSONObject(key));
		}
	}

	private void parse(JSONObject UCID_response) {
		if (UCID_response == null)
			return;
		// populate hash map
		kycDialogListMap = new HashMap<>();
		// Only keys equal to a UCID constant name are read, and any other key in the object is
		// ignored. A constant absent from the object simply gets no map entry.
		for (UCID c : UCID.values()) {
			if (UCID_response.has(c.name())) {
				String _s = UCID_response.optString(c.name());
				try {
					// The entry is read as a string and parsed again, so it works whether the
					// value is a nested object or a string holding JSON. A malformed entry throws
					// JSONException, which is logged, and only that entry is skipped.
					JSONObject response = new JSONObject(_s);
					KycDialogDto kycDialogDto = new KycDialogDto();
					// intern() makes the == against the literal compare content, so only the exact
					// string "1" makes the dialog visible; a missing field reads as "" and gives
					// false.
					kycDialogDto.setDialogVisible(response.optString(Keys.dialogVisible).intern() == "1");
					kycDialogDto.setDialogTitle(response.optString(Keys.dialogTitle));
					kycDialogDto.setDialogDescription(response.optString(Keys.dialogDescription));
					kycDialogDto.setBtnPositiveTitle(response.optString(Keys.btnPositiveTitle));
					kycDialogDto.setBtnNegativeTitle(response.optString(Keys.btnNegativeTitle));
					kycDialogDto.setBtnPositiveAction(response.optString(Keys.btnPositiveAction));

					// When the action is the word deeplink in any letter case, the real target is
					// taken from deepLinkAndroidPositive instead; the same swap follows for the
					// negative button.
					if(kycDialogDto.getBtnPositiveAction().equalsIgnoreCase(Keys.deeplink))
						kycDialogDto.setBtnPositiveAction(response.optString(Keys.deepLinkAndroidPositive));

					kycDialogDto.setBtnNegativeAction(response.optString(Keys.btnNegativeAction));

					if(kycDialogDto.getBtnNegativeAction().equalsIgnoreCase(Keys.deeplink))
						kycDialogDto.setBtnNegativeAction(response.optString(Keys.deepLinkAndroidNegative));

					if(kycDialogDto.getBtnPositiveAction() == null)
						kycDialogDto.setBtnPositiveAction("");
					if(kycDialogDto.getBtnNegativeAction() == null)
						kycDialogDto.setBtnNegativeAction("");

					// optInt yields 0 when the counter is missing or not numeric.
					kycDialogDto.setDialogVisibilityCounter(response.optInt(Keys.dialogVisibilityCounter));

					kycDialogListMap.put(c.name(), kycDialogDto);
				} catch (JSONException e) {
					AppLogger.error(TAG, e.getMessage());
				}
			}
		}
	}

	public HashMap<String, KycDialogDto> getKycDialogListMap() {
		if (kycDialogListMap == null)
			kycDialogListMap = new HashMap<>();
		return kycDialogListMap;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the map as a single Serializable, null included, so the Parcel constructor must
		// read back exactly one Serializable.
		dest.writeSerializable(kycDialogListMap);
	}

	@SuppressWarnings("unchecked")
	public KycDialogListDto(Parcel in) {
		kycDialogListMap = (HashMap<String, KycDialogDto>) in.readSerializable();
	}

	public static final Creator<KycDialogListDto> CREATOR = new Creator<KycDialogListDto>() {
		@Override
		public KycDialogListDto createFromParcel(Parcel in) {
			return new KycDialogListDto(in);
		}

		@Override
		public KycDialogListDto[] newArray(int size) {
			return new KycDialogListDto[size];
		}
	};

	/**
	 * Each constant's name is a key looked up in the keyed JSON object, so adding a constant makes
	 * parse read one more entry.
	 */
	public enum UCID {
		@SuppressWarnings("javadoc")
		LKY_HOME_V2,

		@SuppressWarnings("javadoc")
		LKY_P2P_V2,

		@SuppressWarnings("javadoc")
		LKY_P2B_V2,

		@SuppressWarnings("javadoc")
		LKY_LOADMONEY_HOME_V2,

		@SuppressWarnings("javadoc")
		LKY_LOADMONEY_JUMPFLOW_V2,

		@SuppressWarnings("javadoc")
		LKY_SENDTOBANK_HOME_V2,

		@SuppressWarnings("javadoc")
		LKY_LOADMONEY_V2,

		@SuppressWarnings("javadoc")
		NKY_HOME_V2,

		@SuppressWarnings("javadoc")
		NKY_P2P_V2,

		@SuppressWarnings("javadoc")
		NKY_P2B_V2,

		@SuppressWarnings("javadoc")
		NKY_LOADMONEY_HOME_V2,

		@SuppressWarnings("javadoc")
		NKY_LOADMONEY_JUMPFLOW_V2,

		@SuppressWarnings("javadoc")
		NKY_SENDTOBANK_HOME_V2,

		@SuppressWarnings("javadoc")
		NKY_LOADMONEY_V2,
	}
}
