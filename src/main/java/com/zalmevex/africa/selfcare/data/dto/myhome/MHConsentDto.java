/*
 * Builds a consent record from a JSON response and carries it between Android components as a
 * Parcelable. The JSON constructor runs parse, which reads the homes id and turns every key of the
 * error map into an account entry. It also keeps one message from that map and joins the account
 * names into one sentence fragment. The Parcel constructor reads back the four fields in the exact
 * order writeToParcel writes them, so the two must change together.
 */
package com.zalmevex.africa.selfcare.data.dto.myhome;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import com.fentedex.smartcash.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class MHConsentDto implements Parcelable {
  public static final Creator<MHConsentDto> CREATOR = new Creator<MHConsentDto>() {
    @Override
    public MHConsentDto createFromParcel(Parcel in) {
      return new MHConsentDto(in);
    }

    @Override
    public MHConsentDto[] newArray(int size) {
      return new MHConsentDto[size];
    }
  };
  private String homesId;
  private String errorMapMessage;
  private String consentMessage;
  private ArrayList<MHAccountDto> accountDtos = new ArrayList();

  public MHConsentDto() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private void parse(JSONObject jsonObject) {

    // isNull is true both for a missing key and for an explicit JSON null, so either case leaves
    // homesId null rather than an empty string.
    this.homesId = jsonObject.isNull(Keys.homesId) ? null : jsonObject
        .optString(Keys.homesId);

    JSONObject errorMap = jsonObject.optJSONObject(Keys.siNumberErrorMap);

    // Starts empty so that a response with no error map, or an empty one, yields "" rather than
    // null from getErrorMapMessage.
    errorMapMessage = "";

    if (errorMap != null) {
      for (Iterator<String> iter = errorMap.keys(); iter.hasNext(); ) {
        String key = iter.next();
        accountDtos
            .add(new MHAccountDto(MHAccountDto.MHAccountType.NONE, key));
        // This runs once per key, so when several keys are present only the message of the last
        // key visited survives, and JSONObject key order need not match the response text.
        setConsentMessage(errorMap.optString(key, ResourceUtils.getString(R.string.something_went_wrong)));
      }
    }

    // Joins the names with commas and an ampersand. One name A gives "A is" and two give "A & B
    // are". For A, B, C the message goes "A, " then "A, B", with no comma before the last name,
    // then "A, B & C are".
    for (int i = 0; i < accountDtos.size(); i++) {

      MHAccountDto dto = accountDtos.get(i);

      if (accountDtos.size() == 1) {
        errorMapMessage = dto.getName() + " is";
      } else if (accountDtos.size() == 2) {
        if (i == 0) {
          errorMapMessage = dto.getName() + " & ";
        } else {
          errorMapMessage =
              errorMapMessage + dto.getName() + " are";
        }
      } else if (accountDtos.size() > 2) {
        if (i == accountDtos.size() - 1) {
          errorMapMessage =
              errorMapMessage + " & " + dto.getName() + " are";

        } else {
          errorMapMessage =
              errorMapMessage + dto.getName() + (i == accountDtos.size() - 2 ? "" : ", ");

        }
      }
    }
  }

  public ArrayList<MHAccountDto> getAccountDtos() {
    return accountDtos;
  }

  public void setAccountDtos(ArrayList<MHAccountDto> accountDtos) {
    this.accountDtos = accountDtos;
  }

  public String getConsentMessage() {
    return consentMessage;
  }

  public void setConsentMessage(String consentMessage) {
    this.consentMessage = consentMessage;
  }

  public String getErrorMapMessage() {
    return errorMapMessage;
  }

  public void setErrorMapMessage(String errorMapMessage) {
    this.errorMapMessage = errorMapMessage;
  }

  public String getHomesId() {
    return homesId;
  }

  public void setHomesId(String homesId) {
    this.homesId = homesId;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.homesId);
    dest.writeString(this.errorMapMessage);
    dest.writeString(this.consentMessage);
    dest.writeTypedList(this.accountDtos);
  }


  public MHConsentDto(JSONObject jsonObject) {
    parse(jsonObject);
  }

  public MHConsentDto(Parcel in) {
    this.homesId = in.readString();
    this.errorMapMessage = in.readString();
    this.consentMessage = in.readString();
    this.accountDtos = in.createTypedArrayList(MHAccountDto.CREATOR);
  }

  public interface Keys {
    String homesId = "homesId";
    String siNumberErrorMap = "siNumberErrorMap";
  }
}
