/*
 * Keeps two process-wide ordered lists of card-group identifiers, one for the bank home screen and
 * one for the other home screen, filled once in the static initializer from the PriorityType
 * constants. Callers reorder them in place through the two synchronized update methods, which swap
 * a named type into a given index; the change lasts as long as the class stays loaded.
 */
package com.zalmevex.africa.selfcare.data.dto.common;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Ordering of the card sections of Bank Home and My Airtel Home.
 */

public class CardPriorityTypes {

    /**
     * Starts with 13 entries and the list below with 11; the update methods only swap, so they
     * never change the sizes.
     */
    public static final ArrayList<String> BANK_HOME_ORDERING_LIST = new ArrayList<>();
    public static final ArrayList<String> MY_AIRTEL_HOME_RANK_LIST = new ArrayList<>();

    static {

        //Bank Home ordering list
        Collections.addAll(BANK_HOME_ORDERING_LIST, PriorityType.PAGER_BANNER, PriorityType.ACCOUNT,
                PriorityType.THANKS_BANNER, PriorityType.MYHOME_CARD);
        Collections.addAll(BANK_HOME_ORDERING_LIST, PriorityType.QUICK_ACTION, PriorityType.CARD_REGISTER_AND_PAY,
                PriorityType.PRODUCTS, PriorityType.CARD_CAROUSEL);
        Collections.addAll(BANK_HOME_ORDERING_LIST, PriorityType.CARD_VPA, PriorityType.TRANSACTION,
                PriorityType.CARD_DYNAMIC,PriorityType.CARD_CUSTOM);
        BANK_HOME_ORDERING_LIST.add(PriorityType.HOME_FOOTER);

        //My Airtel Home ordering list
        Collections.addAll(MY_AIRTEL_HOME_RANK_LIST, PriorityType.PAGER_BANNER, PriorityType.THANKS_BANNER,
                PriorityType.ACCOUNT, PriorityType.MYHOME_CARD);
        Collections.addAll(MY_AIRTEL_HOME_RANK_LIST, PriorityType.QUICK_ACTION, PriorityType.PRODUCTS,
                PriorityType.CARD_CAROUSEL, PriorityType.CARD_DYNAMIC);
        MY_AIRTEL_HOME_RANK_LIST.add(PriorityType.CARD_CUSTOM);
        MY_AIRTEL_HOME_RANK_LIST.add(PriorityType.HOME_FOOTER);
        MY_AIRTEL_HOME_RANK_LIST.add(PriorityType.CARD_AIRTEL_TV);
    }

    public synchronized static void updatePriorityList(int pos, String cardGroupType) {
        // Skips unknown types and indexes at or past the end; a pos of -1 is also a no-op. For
        // example, pos 0 with "account" on the initial list finds it at index 2 and swaps, putting
        // account first and pager_banner at index 2.
        if (MY_AIRTEL_HOME_RANK_LIST.size() > pos && MY_AIRTEL_HOME_RANK_LIST.contains(cardGroupType)) {
            //Swap the value at index "pos" with "cardGroupType" in MY_AIRTEL_HOME_RANK_LIST
            if (pos != -1) {
                Collections.swap(MY_AIRTEL_HOME_RANK_LIST, pos,
                        MY_AIRTEL_HOME_RANK_LIST.indexOf(cardGroupType));
            }
        }
    }

    public synchronized static void updatePriorityListForBankHome(int pos, String cardGroupType) {
        // Same swap rule as updatePriorityList, applied to the bank list, where "account" starts
        // at index 1.
        if (BANK_HOME_ORDERING_LIST.size() > pos && BANK_HOME_ORDERING_LIST.contains(cardGroupType)) {

            //Swap the value at index "pos" with "cardGroupType" in BANK_HOME_ORDERING_LIST
            if (pos != -1) {
                Collections.swap(BANK_HOME_ORDERING_LIST, pos,
                        BANK_HOME_ORDERING_LIST.indexOf(cardGroupType));
            }
        }
    }

    /**
     * Identifier strings that the update methods compare with equals against cardGroupType.
     */
    public interface PriorityType {
        String PAGER_BANNER = "pager_banner";
        String ACCOUNT = "account";
        String THANKS_BANNER = "thanks_banner";
        String MYHOME_CARD = "myhome_card";
        String QUICK_ACTION = "quick_action";
        String PRODUCTS = "products";
        String CARD_REGISTER_AND_PAY = "register_and_pay";
        String CARD_CAROUSEL = "card_carousel";
        String CARD_DYNAMIC = "dynamic_card";
        String CARD_CUSTOM = "custom_card";
        String CARD_VPA = "card_vpa";
        String CARD_AIRTEL_TV = "airtel_tv";
        String HOME_FOOTER = "home_footer";
        String TRANSACTION = "transaction";
    }

}
