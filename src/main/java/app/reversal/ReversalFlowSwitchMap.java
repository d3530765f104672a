/*
 * A lookup table that maps each listed TransactionRequestDetailFlowType to a fixed switch case
 * number from 1 to 15.
 */
package app.reversal;

import com.zalmevex.africa.selfcare.feature.reversals.enums.TransactionRequestDetailFlowType;

public abstract class ReversalFlowSwitchMap {

   /**
    * Indexed by ordinal: INITIATE_REVERSAL gives 1 and PAYMENT_OPTION gives 15. A constant not
    * listed here reads 0.
    */
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Sized from values() at runtime, so the table always has a slot for every constant, even
      // ones not listed.
      int[] mapping = new int[TransactionRequestDetailFlowType.values().length];
      // Each lookup has its own try, so a constant missing at runtime (NoSuchFieldError) leaves
      // only its own slot at 0.
      try {
         // Case numbers follow the order of these statements, not the enum's ordinals, so
         // reordering the enum leaves the numbers unchanged.
         mapping[TransactionRequestDetailFlowType.INITIATE_REVERSAL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.APPROVE_REVERSAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.REJECT_REVERSAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.MERCHANT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.MERCHANT_PAYCODE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.ATM_WITHDRAW.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.AGENT_CASHOUT.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.CASHOUT.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.CASHOUT_AGENT.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.PAY_BILL.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.ASK_MONEY.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.SC_WALLET.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.SC_BANK.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransactionRequestDetailFlowType.EXT_BANK.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         // The last listed constant takes 15; adding a case means adding another block here with
         // the next number.
         mapping[TransactionRequestDetailFlowType.PAYMENT_OPTION.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }
      // Published only after every slot is filled, as the final step of class initialisation.
      $EnumSwitchMapping$0 = mapping;
   }
}
