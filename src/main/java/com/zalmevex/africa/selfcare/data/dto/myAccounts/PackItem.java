/*
 * Contract for a priced pack that exposes an id, a price, a subtitle, a subscription state and a
 * proposition; getProvId has no matching setter.
 */
package com.zalmevex.africa.selfcare.data.dto.myAccounts;

public interface PackItem {

    public String getPackId();
    public double getPrice();
    public String getSubtitle();
    public String getProvId();
    public boolean isSubscribed();
    public String getProposition();

    public void setProposition(String proposition);
    public void setPackId(String id);
    public void setPrice(double price);
    public void setSubtitle(String subtitle);
    public void setSubscribed(boolean subscribed);


}
