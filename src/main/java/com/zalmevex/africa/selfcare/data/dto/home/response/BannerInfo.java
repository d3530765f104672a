/*
 * Turns a home-screen banner section, given either as JSON or as ready BannerDto objects, into a
 * list of CardItem2 banner cards. It also keeps the section's rank and an aspect ratio derived
 * from its resolution. The JSON path keeps only banners whose navigators the supplied Navigator
 * reports as available, while the BannerDto path keeps every item. The list starts empty on every
 * path and is replaced wholesale by setList, so getList does not return null.
 */
package com.zalmevex.africa.selfcare.data.dto.home.response;

import android.text.TextUtils;

import app.core.shared.common.cards.CardItem2;
import app.core.shared.common.home.section.HomeSection;
import app.main.core.base.navigation.Navigator;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;

import com.zalmevex.africa.selfcare.data.dto.home.BannerDto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerInfo {

    private int rank;
    public float aspectRatio;
    public Navigator navigator;
    public ArrayList<CardItem2> list;


    public BannerInfo(Navigator navigator) {
        this.navigator = navigator;
        list = new ArrayList<>();
    }

    /**
     * navigator must be set before parse runs, because parse asks it which banners can be shown.
     */
    public BannerInfo(JSONObject jsonObject, Navigator navigator) {
        this(navigator);
        this.navigator = navigator;
        parse(jsonObject);
    }

    private void parse(JSONObject jsonObject) {
        if ((jsonObject == null) || (jsonObject.isNull(Keys.banners))) {
            return;
        }

        JSONArray jsonArray = jsonObject.optJSONArray(Keys.banners);
        // A missing rank yields -1.
        setRank(jsonObject.optInt(Keys.rank, -1));
        // Built separately and swapped in once the loop finishes, so the field only changes after
        // all banners are read.
        ArrayList<CardItem2> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            if (!jsonArray.isNull(i)) {
                BannerDto bannerDto = new BannerDto(jsonArray.optJSONObject(i));
                // Banners whose navigators are not available are dropped, so the card list can be
                // shorter than the JSON array.
                if (navigator.isAvailable(bannerDto.getNavigators()))
                    list.add(new CardItem2(HomeSection.GridItemKind.BANNER.name(), bannerDto));
            }
        }
        setList(list);
        calculateResolution(jsonObject.optString(Keys.resolution));
    }

    private void setList(ArrayList<CardItem2> list) {
        this.list = list;
    }

    public ArrayList<CardItem2> getList() {
        return list;
    }

    public BannerInfo(String resolution, List<BannerDto> bannerDtoList) {

        // Initialised before the null check, so a null bannerDtoList still leaves an empty list
        // rather than null.
        list = new ArrayList<>();
        calculateResolution(resolution);
        if (bannerDtoList == null)
            return;

        ArrayList<CardItem2> list = new ArrayList<>();
        for (BannerDto bannerDto : bannerDtoList) {
            list.add(new CardItem2(HomeSection.GridItemKind.BANNER.name(), bannerDto));
        }
        setList(list);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    // Resolution comes as "<width>x<height>"
    private void calculateResolution(String resolution) {
        if (!TextUtils.isEmpty(resolution)) {
            // Example: "1080x540" splits into ["1080", "540"], giving 540 / 1080 = 0.5. A value
            // with no "x", or with more than one, leaves aspectRatio at its default 0.
            String[] split = resolution.split("x");
            if ((split != null) && (split.length == 2)) {
                float width = AlertIdUtils.parseFloat(split[0]);
                float height = AlertIdUtils.parseFloat(split[1]);
                setAspectRatio(height / width);
            }
        }
    }

    public int getRank() {
        return rank;
    }

    private void setRank(int rank) {
        this.rank = rank;
    }

    public interface Keys {
        String banners = "banners";
        String resolution = "resolution";
        String rank = "rank";
    }
}
