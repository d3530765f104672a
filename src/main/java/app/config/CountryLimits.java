/*
 * Provides per-country minimum and maximum amounts for add money, agent cashout, merchant paycode,
 * P2P, recharge and merchant pay, read from JSON stored under the ConfigCountryData preference.
 * Every method reads the preference and parses it with Gson on each call, so nothing is cached and
 * a newly saved config applies on the next call. A stored 0 counts as unset. Max methods then fall
 * back to 100000 and min methods to 100.
 */
package app.config;

import com.google.gson.Gson;

import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.google.gson.JsonSyntaxException;

public abstract class CountryLimits {
  /**
   * Returns the configured add-money ceiling. For example, a stored 50000 gives 50000, while a
   * stored 0 or an unreadable config gives 100000. Failures are swallowed silently.
   */
  public static double maxAddMoney() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      // If parsing yields no model, this call throws NullPointerException, and the catch leaves
      // result at its default.
      double maxAddMoney = model.getMaxAddMoney();
      // The exact comparison with 0.0 treats only zero as unset. Negative or fractional values are
      // returned as stored.
      if (maxAddMoney != 0.0d) {
        result = model.getMaxAddMoney();
      }
    } catch (Exception e) {
      // ignore
    }
    return result;
  }

  /**
   * Agent cashout ceiling, using the same read, parse and fallback as maxAddMoney. Errors are
   * ignored without logging.
   */
  public static double maxAgentCashout() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double maxAgentCashout = model.getMaxAgentCashout();
      if (maxAgentCashout != 0.0d) {
        result = model.getMaxAgentCashout();
      }
    } catch (Exception e) {
      // ignore
    }
    return result;
  }

  /**
   * Merchant paycode ceiling, default 100000. Unlike the add-money and cashout readers, it prints
   * a stack trace before falling back.
   */
  public static double maxMerchantPaycode() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double maxMerchantPaycode = model.getMaxMerchantPaycode();
      if (maxMerchantPaycode != 0.0d) {
        result = model.getMaxMerchantPaycode();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * P2P transfer ceiling, default 100000. Failures are logged with printStackTrace.
   */
  public static double maxP2P() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double maxP2P = model.getMaxP2P();
      if (maxP2P != 0.0d) {
        result = model.getMaxP2P();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * The merchant payment's maximum (maxPayMerchant), with the same default as maxMerchantPaycode().
   */
  public static double maxMerchantPaycodeRetry() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      // The local variable is named after the paycode limit but holds maxPayMerchant.
      double maxMerchantPaycode = model.getMaxPayMerchant();
      if (maxMerchantPaycode != 0.0d) {
        result = model.getMaxPayMerchant();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Recharge ceiling, default 100000. Failures are logged.
   */
  public static double maxRecharge() {
    double result = 100000.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double maxRecharge = model.getMaxRecharge();
      if (maxRecharge != 0.0d) {
        result = model.getMaxRecharge();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Add-money floor, default 100. Each min and max is read independently, so nothing keeps min at
   * or below max. For example, a stored min of 200000 with no stored max gives 200000 here against
   * 100000 from maxAddMoney.
   */
  public static double minAddMoney() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minAddMoney = model.getMinAddMoney();
      if (minAddMoney != 0.0d) {
        result = model.getMinAddMoney();
      }
    } catch (Exception e) {
      // ignore
    }
    return result;
  }

  /**
   * Agent cashout floor, default 100. Errors are ignored without logging.
   */
  public static double minAgentCashout() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minAgentCashout = model.getMinAgentCashout();
      if (minAgentCashout != 0.0d) {
        result = model.getMinAgentCashout();
      }
    } catch (Exception e) {
      // ignore
    }
    return result;
  }

  /**
   * Merchant paycode floor, default 100. Failures are logged.
   */
  public static double minMerchantPaycode() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minMerchantPaycode = model.getMinMerchantPaycode();
      if (minMerchantPaycode != 0.0d) {
        result = model.getMinMerchantPaycode();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * P2P floor, default 100. Errors are swallowed without logging.
   */
  public static double minP2P() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minP2P = model.getMinP2P();
      if (minP2P != 0.0d) {
        result = model.getMinP2P();
      }
    } catch (Exception e) {
      // ignore
    }
    return result;
  }

  /**
   * The merchant payment's minimum (minPayMerchant), with the same default as minMerchantPaycode().
   */
  public static double minMerchantPaycodeFallback() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minMerchantPaycode = model.getMinPayMerchant();
      if (minMerchantPaycode != 0.0d) {
        result = model.getMinPayMerchant();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Recharge floor, default 100. Failures are logged.
   */
  public static double minRecharge() {
    double result = 100.0d;
    try {
      String json = PrefUtils.getDefaultString("ConfigCountryData", "");
      AppConfigCountryDataModel model =
          (AppConfigCountryDataModel) new Gson()
              .fromJson(json, AppConfigCountryDataModel.class);
      double minRecharge = model.getMinRecharge();
      if (minRecharge != 0.0d) {
        result = model.getMinRecharge();
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
