/*
 * Favourite transaction model: an amount, a category, an optional contact, and at most one of
 * bank, prepaid, postpaid or utility payment details, plus how often it was used. Equality
 * compares the amount, category, contact and recharge details. Sorting puts the most used
 * favourites first. isFirstItem is a flag kept for the caller and is not used by equality or
 * ordering.
 */
package com.zalmevex.africa.selfcare.data.dto.home;

import com.zalmevex.africa.selfcare.data.dto.common.ContactDto;
import com.zalmevex.africa.selfcare.money.dto.BankPaymentDto;
import com.zalmevex.africa.selfcare.money.dto.PostpaidRechargeDto;
import com.zalmevex.africa.selfcare.money.dto.PrepaidRechargeDto;
import com.zalmevex.africa.selfcare.money.dto.UtilityRechargeDto;

public class FavoriteDto implements Comparable<FavoriteDto> {
    private String amount;
    private String category;
    private ContactDto contactDto;
    private BankPaymentDto bankPaymentDto;
    private PrepaidRechargeDto prepaidRechargeDto;
    private PostpaidRechargeDto postpaidRechargeDto;
    private UtilityRechargeDto utilityRechargeDto;
    private int transactedCount;

    private boolean isFirstItem = false;

    private String mCurrency;

    /**
     * The subCategory argument is not stored in any field.
     */
    public FavoriteDto(String amount, String category, String subCategory, ContactDto contactDto, BankPaymentDto bankPaymentDto, PrepaidRechargeDto prepaidRechargeDto, PostpaidRechargeDto postpaidRechargeDto, UtilityRechargeDto utilityRechargeDto, int transactedCount, String mCurrency) {
        this.amount = amount;
        this.category = category;
        this.contactDto = contactDto;
        this.bankPaymentDto = bankPaymentDto;
        this.prepaidRechargeDto = prepaidRechargeDto;
        this.postpaidRechargeDto = postpaidRechargeDto;
        this.utilityRechargeDto = utilityRechargeDto;
        this.transactedCount = transactedCount;
        this.mCurrency = mCurrency;
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals is identity, so this shortcut only returns true when both references point
        // to the same object.
        if (super.equals(obj)) {
            return true;
        }
        if (!(obj instanceof FavoriteDto)) {
            return false;
        }

        FavoriteDto favoriteDto = (FavoriteDto) obj;
        boolean isEqualFlag;

        // Compared fields are amount, category, contactDto and the three recharge DTOs.
        // bankPaymentDto, transactedCount, mCurrency and isFirstItem do not affect equality.
        isEqualFlag = amount == null ? favoriteDto.amount == null : amount.equals(favoriteDto.amount);

        // Each of these fields is compared null-safely on both sides; a null matches only a null.
        isEqualFlag = isEqualFlag && (category == null ? favoriteDto.category == null : category.equals(favoriteDto.category));
        isEqualFlag = isEqualFlag && (contactDto == null ? favoriteDto.contactDto == null : contactDto.equals(favoriteDto.contactDto));

        isEqualFlag = isEqualFlag && (prepaidRechargeDto == null ? favoriteDto.prepaidRechargeDto == null : prepaidRechargeDto.equals(favoriteDto.prepaidRechargeDto));

        isEqualFlag = isEqualFlag && (postpaidRechargeDto == null ? favoriteDto.postpaidRechargeDto == null : postpaidRechargeDto.equals(favoriteDto.postpaidRechargeDto));

        isEqualFlag = isEqualFlag && (utilityRechargeDto == null ? favoriteDto.utilityRechargeDto == null : utilityRechargeDto.equals(favoriteDto.utilityRechargeDto));

        return isEqualFlag;
    }

    @Override
    public int hashCode() {
        // Only amount and category are hashed. Both are also compared by equals, so equal objects
        // always get equal hashes. Favourites that differ only in contact or recharge details
        // share a hash.
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    public String getAmount() {
        return amount;
    }

    public BankPaymentDto getBankPaymentDto() {
        return bankPaymentDto;
    }

    public String getCategory() {
        return category;
    }

    public ContactDto getContactDto() {
        return contactDto;
    }

    public PostpaidRechargeDto getPostpaidRechargeDto() {
        return postpaidRechargeDto;
    }

    public PrepaidRechargeDto getPrepaidRechargeDto() {
        return prepaidRechargeDto;
    }

    /**
     * Returns the first non-null of prepaid, postpaid, utility, in that order. The postpaid and
     * utility DTOs can be returned as PrepaidRechargeDto only because the compiler accepts them as
     * that type.
     */
    public PrepaidRechargeDto getRechargeDto() {
        if (prepaidRechargeDto != null) {
            return prepaidRechargeDto;
        }

        if (postpaidRechargeDto != null) {
            return postpaidRechargeDto;
        }

        if (utilityRechargeDto != null) {
            return utilityRechargeDto;
        }

        return null;
    }

    public int getTransactedCount() {
        return transactedCount;
    }

    public UtilityRechargeDto getUtilityRechargeDto() {
        return utilityRechargeDto;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankPaymentDto(BankPaymentDto bankPaymentDto) {
        this.bankPaymentDto = bankPaymentDto;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContactDto(ContactDto contactDto) {
        this.contactDto = contactDto;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setPostpaidRechargeDto(PostpaidRechargeDto postpaidRechargeDto) {
        this.postpaidRechargeDto = postpaidRechargeDto;
    }

    public void setPrepaidRechargeDto(PrepaidRechargeDto prepaidRechargeDto) {
        this.prepaidRechargeDto = prepaidRechargeDto;
    }

    public void setTransactedCount(int transactedCount) {
        this.transactedCount = transactedCount;
    }

    public void setUtilityRechargeDto(UtilityRechargeDto utilityRechargeDto) {
        this.utilityRechargeDto = utilityRechargeDto;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    @Override
    public int compareTo(FavoriteDto o) {
        // A null argument compares as equal instead of throwing.
        if (o == null) {
            return 0;
        }
        int srcTransCount = getTransactedCount();
        int destTransCount = o.getTransactedCount();

        // The order is descending by transactedCount. If this object has 5 and o has 2, the result
        // is -1, so this object sorts first. Equal counts give 0.
        if (destTransCount < srcTransCount) {
            return -1;
        } else if (destTransCount == srcTransCount) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * All other fields keep their defaults: null references, transactedCount 0 and isFirstItem
     * false.
     */
    public FavoriteDto(ContactDto contactDto, String category) {
        this.contactDto = contactDto;
        this.category = category;
    }

    public interface Key {
        String id = "id";
        String lastTranDate = "lastTranDate";

        String category = "category";
        String subCategory = "subCategory";
        String lastTranAmount = "lastTranAmount";
        String biller = "biller";
        String transactedCount = "transactedCount";
        String status = "status";
    }
}
