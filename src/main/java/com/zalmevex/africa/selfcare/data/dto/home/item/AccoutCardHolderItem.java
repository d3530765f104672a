/*
 * Groups an account card, a home card and a thanks banner under one object with plain getters and
 * setters; any of the three may be null until it is set, and this class does not link them to each
 * other.
 */
package com.zalmevex.africa.selfcare.data.dto.home.item;

public class AccoutCardHolderItem {

    private AccountCardItem accountCardItem;

    private MyHomeCardItem homeCardItem;

    private ThanksBannerItems thanksBannerItems;

    public AccountCardItem getAccountCardItem() {
        return accountCardItem;
    }

    public MyHomeCardItem getHomeCardItem() {
        return homeCardItem;
    }

    public ThanksBannerItems getThanksBannerItems() {
        return thanksBannerItems;
    }

    public void setAccountCardItem(AccountCardItem accountCardItem) {
        this.accountCardItem = accountCardItem;
    }

    public void setHomeCardItem(MyHomeCardItem myHomeCardItem) {
        this.homeCardItem = myHomeCardItem;
    }

    public void setThanksBannerItems(ThanksBannerItems thanksBannerItems) {
        this.thanksBannerItems = thanksBannerItems;
    }
}
