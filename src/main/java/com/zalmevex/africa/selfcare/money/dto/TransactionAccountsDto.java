package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.utils.SubscriptionType;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.ValidationUtils;

import com.zalmevex.africa.selfcare.data.dto.myAccounts.objects.ProductSummary;

import java.util.ArrayList;

/**
 * Links an si number to its line of business and primary flag. filterCode and the product summary
 * are optional and stay null in the three-argument constructor.
 */
public class TransactionAccountsDto {

    public String filterCode;
    public final String mSiNumber;
    public final SubscriptionType mLOBName;
    public final boolean isPrimary;
    public ProductSummary mProductSummary;

    /**
     * @param filterCode - filter code
     * @param siNumber - si number
     * @param lob        - line of business
     */
    public TransactionAccountsDto(final String filterCode, final String siNumber, final String lob, final boolean isPrimary, final ProductSummary productSummary) {
        this(siNumber, SubscriptionType.getLobType(lob), isPrimary);
        mProductSummary = productSummary;
        this.filterCode = filterCode;
    }


    /**
     * @param siNumber
     * @param lob
     */
    public TransactionAccountsDto(final String siNumber, final SubscriptionType lob, boolean isPrimary) {
        super();
        mSiNumber = siNumber;
        mLOBName = lob;
        this.isPrimary = isPrimary;
    }


    /**
     * @param filterCode   - filter code
     * @param siNumber - si number
     * @param lob      - line of business
     */
    public TransactionAccountsDto(final String filterCode, final String siNumber, final SubscriptionType lob, boolean isPrimary) {
        this(siNumber, lob, isPrimary);
        this.filterCode = filterCode;
    }

    public String getFilterCode() {
        return filterCode;
    }

    /**
     * @return the display name of the line of business
     */
    public String getLOBName() {
        return mLOBName.getLobDisplayName();
    }

    /**
     * @return the mLOBName
     */
    public SubscriptionType getLob() {
        return mLOBName;
    }

    /**
     * @return the mProductSummary
     */
    public ProductSummary getProductSummary() {
        return mProductSummary;
    }

    /**
     * @return the mSiNumber
     */
    public String getSiNumber() {
        return mSiNumber;
    }

    public boolean isPrimary() {
        return isPrimary;
    }


    /**
     * Find TransactionAccountsDto by {@link TransactionAccountsDto#getFilterCode} from a list
     * @param filterCode - filter code
     * @param accountList - transaction account
     * @return - {@link TransactionAccountsDto}
     */

    public static TransactionAccountsDto getByFilterCode(String filterCode, ArrayList<TransactionAccountsDto> accountList) {
        if (ValidationUtils.isEmptyList(accountList)) {
            return null;
        }
        for (TransactionAccountsDto transactionAccount : accountList) {
            if (filterCode.equalsIgnoreCase(transactionAccount.getFilterCode())) {
                return transactionAccount;
            }
        }
        return null;
    }

    /**
     * Same rules as getByFilterCode, applied to the si number. siNumber must not be null.
     */
    public static TransactionAccountsDto getByNumber(final String siNumber, ArrayList<TransactionAccountsDto> accountList ) {
        if (ValidationUtils.isEmptyList(accountList)) {
            return null;
        }
        for (TransactionAccountsDto transactionAccount : accountList) {
            if (siNumber.equalsIgnoreCase(transactionAccount.getSiNumber())) {
                return transactionAccount;
            }
        }
        return null;
    }

}
