package com.zalmevex.africa.selfcare.data.launchconfig;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.Country;

import java.util.List;

/** The launch configuration as stored in preferences: the countries the app can be set up for. */
public class LaunchConfigDto {

    @SerializedName("countries")
    public List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }
}
