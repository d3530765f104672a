// Part of the stand-in backend: the app config of a country. After the PIN sign-in (and after a PIN
// or security-question set-up) the app asks GET <R.string.get_public_resource_management_app_config>
// ?countryCode=NGA (AuthRepository.fetchAppConfig) and stores the answer (LoginPreferences.saveAppConfig,
// pref AppConfigData / ConfigCountryData / inactiveLogoutTime ...); the home builds its bottom tabs
// from its "tabbar". The answer is the AppConfigResponse: "country" = the store's country record
// whose countryCode (or code) is the one asked for, and "tabbar" / "tabInfo" / "languageInfo" from
// the store's "appConfig" block. An unknown country gets a FAILURE. After the log-in the app's
// translations worker (LanguageTranslationWorker) asks for the translated texts, which the same
// block's "translations" hold (key to text), and keeps them.
package backend;

import static backend.Store.query;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppConfigRoutes {
  /** The value of R.string.get_public_resource_management_app_config. */
  static final String APP_CONFIG = "/config/v1/app-config";
  /** string_7f140907 (2132019463): the translated texts (?forceRefresh=). */
  static final String TRANSLATIONS = "/config/v1/translations";

  private AppConfigRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(APP_CONFIG, request -> appConfig(backend.store, query(request, "countryCode")));
    backend.route(TRANSLATIONS, request -> translations(backend.store));
  }

  private static JsonObject appConfig(JsonObject store, String countryCode) {
    JsonObject country = findCountry(store, countryCode);
    if (country == null) {
      return StandInBackend.failure("404", "The app is not available in this country yet.");
    }
    JsonObject config = store.has("appConfig") ? store.getAsJsonObject("appConfig") : new JsonObject();
    JsonObject data = new JsonObject();
    JsonObject countryData = country.deepCopy();
    // The app writes the operator prefixes (rechargeMapping) out unconditionally: none is an empty map.
    if (!countryData.has("rechargeMapping")) {
      countryData.add("rechargeMapping", new JsonObject());
    }
    data.add("country", countryData);
    // The app walks these lists without a null check: missing ones are empty.
    for (String list : new String[] {"tabbar", "tabInfo", "languageInfo"}) {
      data.add(list, config.has(list) ? config.get(list).deepCopy() : new JsonArray());
    }
    return StandInBackend.success(data);
  }

  /** The store's translated texts, key to text: the whole set, whether or not the app forces a refresh. */
  private static JsonObject translations(JsonObject store) {
    JsonObject config = store.has("appConfig") ? store.getAsJsonObject("appConfig") : new JsonObject();
    return StandInBackend.success(config.has("translations") ? config.get("translations").deepCopy() : new JsonObject());
  }

  private static JsonObject findCountry(JsonObject store, String countryCode) {
    if (countryCode.isEmpty() || !store.has("countries")) {
      return null;
    }
    for (JsonElement element : store.getAsJsonArray("countries")) {
      JsonObject country = element.getAsJsonObject();
      if (countryCode.equalsIgnoreCase(text(country, "countryCode")) || countryCode.equalsIgnoreCase(text(country, "code"))) {
        return country;
      }
    }
    return null;
  }
}
