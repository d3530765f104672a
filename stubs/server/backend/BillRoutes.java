// Part of the stand-in backend: bill payments (PaybillActivity and its screens).
// The bills screen lists the store's bill categories ("billCategories": code, title, description);
// a category lists its billers ("billers", each with the categoryCode it belongs to).
// A biller's details give the biller form its one look-up field (the biller's referenceLabel); the
// look-up checks the typed reference against the biller's referenceRegex and its "customers" (an
// unknown one is refused; a reminder's "Pay now" looks its reference up the same way) and answers with the customer's name and the biller's "products" as the
// bundles to pick from, or, for a biller whose "plans" hold its products, the plans as nested bundles (a plan, then its
// sub-bundles); the payment itself goes through PaymentRoutes.
package backend;

import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BillRoutes {
  /** string_7f140953 (2132019539): the bill categories (PaybillApi.fetchPaybillActions). */
  static final String CATEGORIES = "/billpay/v1/categories";
  /** string_7f14092e (2132019502): the billers of a category (PaybillApi.fetchBillerList). */
  static final String BILLERS = "/billpay/v1/category/billers";
  /** R.string.LI_PAYBILL_DETAILS: a biller's form (PaybillApi.fetchBillerDetails). */
  static final String DETAILS = "/billpay/v1/biller/details";
  /** R.string.LI_PAYBILL_LOOKUP: the look-up of a customer reference (PaybillApi.fetchLookUp). */
  static final String LOOKUP = "/billpay/v1/biller/lookup";
  /** The key of the look-up field that the form sends back (Fields.parentHierarchy). */
  private static final String REFERENCE = "customerReference";

  private BillRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CATEGORIES, request -> categories(store));
    backend.route(BILLERS, request -> billers(store, query(request, "categoryCode")));
    backend.route(DETAILS, request -> details(store, query(request, "billerCode")));
    backend.route(LOOKUP, request -> lookup(store, request.json()));
  }

  /** PaybillActionsListResponse: each category as a quick action (title, name, code, description). */
  private static JsonObject categories(JsonObject store) {
    JsonArray items = new JsonArray();
    for (JsonElement element : list(store, "billCategories")) {
      JsonObject category = element.getAsJsonObject();
      JsonObject item = new JsonObject();
      item.addProperty("title", text(category, "title"));
      item.addProperty("name", text(category, "title"));
      item.addProperty("code", text(category, "code"));
      item.addProperty("description", text(category, "description"));
      items.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("billers", items);
    return StandInBackend.success(data);
  }

  /** BillerListResponse: the billers of [category] (all of them when none is named). */
  private static JsonObject billers(JsonObject store, String category) {
    JsonArray billers = new JsonArray();
    for (JsonElement element : list(store, "billers")) {
      JsonObject biller = element.getAsJsonObject();
      if (!category.isEmpty() && !category.equals(text(biller, "categoryCode"))) {
        continue;
      }
      JsonObject item = new JsonObject();
      item.addProperty("code", text(biller, "code"));
      item.addProperty("title", text(biller, "title"));
      item.addProperty("categoryCode", text(biller, "categoryCode"));
      billers.add(item);
    }
    JsonObject data = new JsonObject();
    data.add("billers", billers);
    return StandInBackend.success(data);
  }

  static JsonObject biller(JsonObject store, String code) {
    for (JsonElement element : list(store, "billers")) {
      if (code.equals(text(element.getAsJsonObject(), "code"))) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  /** BillerDetailsResponse: the reference is looked up first (prefetch MANDATORY); the amount comes from the picked bundle. */
  private static JsonObject details(JsonObject store, String code) {
    JsonObject biller = biller(store, code);
    if (biller == null) {
      return StandInBackend.failure("404", "Unknown biller");
    }
    JsonObject reference = new JsonObject();
    reference.addProperty("key", REFERENCE);
    reference.addProperty("name", text(biller, "referenceLabel"));
    reference.addProperty("displayText", text(biller, "referenceLabel"));
    reference.addProperty("type", "text");
    reference.addProperty("parentHierarchy", REFERENCE);
    reference.addProperty("displayOrder", 1);
    reference.addProperty("show", true);
    reference.addProperty("mandatory", true);
    reference.addProperty("isEditable", true);
    JsonArray lookupFields = new JsonArray();
    lookupFields.add(reference);
    JsonObject amount = new JsonObject();
    amount.addProperty("key", "amount");
    amount.addProperty("name", "Amount");
    amount.addProperty("parentHierarchy", "amount");
    amount.addProperty("show", false);
    JsonArray processFields = new JsonArray();
    processFields.add(amount);
    JsonObject data = new JsonObject();
    data.addProperty("code", text(biller, "code"));
    data.addProperty("title", text(biller, "title"));
    data.addProperty("prefetch", "MANDATORY");
    data.addProperty("showLookupFields", true);
    data.addProperty("showProcessFields", false);
    data.add("lookupFields", lookupFields);
    data.add("processFields", processFields);
    return StandInBackend.success(data);
  }

  /** LookUpResponse: the customer of the typed reference and the biller's products as bundles. */
  private static JsonObject lookup(JsonObject store, JsonObject body) {
    JsonObject biller = biller(store, text(body, "billerCode"));
    if (biller == null) {
      return StandInBackend.failure("404", "Unknown biller");
    }
    // The biller form sends the reference as its field's key; a reminder's "Pay now" (the home's
    // reminder card) sends it as customerReferenceNo.
    String reference = text(body, body.has(REFERENCE) ? REFERENCE : "customerReferenceNo").trim();
    JsonObject customers = biller.getAsJsonObject("customers");
    if (!reference.matches(text(biller, "referenceRegex")) || customers == null || !customers.has(reference)) {
      return StandInBackend.failure("400", "No customer with " + text(biller, "referenceLabel").toLowerCase(java.util.Locale.ROOT) + " " + reference);
    }
    JsonObject data = new JsonObject();
    data.addProperty("accountName", customers.get(reference).getAsString());
    data.addProperty("customerName", customers.get(reference).getAsString());
    data.addProperty("referenceNumber", reference);
    if (biller.has("plans")) {
      // A biller whose plans hold the products: each plan is a bundle type with its sub-bundles.
      JsonArray plans = new JsonArray();
      for (JsonElement element : list(biller, "plans")) {
        JsonObject plan = new JsonObject();
        plan.addProperty("bundleType", text(element.getAsJsonObject(), "title"));
        plan.add("packs", bundles(element.getAsJsonObject()));
        plans.add(plan);
      }
      data.add("nestedBundles", plans);
    } else {
      data.add("bundles", bundles(biller));
    }
    return StandInBackend.success(data);
  }

  /** The "products" of [owner] (a biller or one of its plans) as bundles. */
  private static JsonArray bundles(JsonObject owner) {
    JsonArray bundles = new JsonArray();
    for (JsonElement element : list(owner, "products")) {
      JsonObject product = element.getAsJsonObject();
      double amount = Double.parseDouble(text(product, "amount"));
      JsonObject bundle = new JsonObject();
      bundle.addProperty("productCode", text(product, "productCode"));
      bundle.addProperty("title", text(product, "title"));
      bundle.addProperty("displayText", text(product, "title"));
      bundle.addProperty("amount", text(product, "amount"));
      bundle.addProperty("currency", "NGN");
      bundle.addProperty("currencySymbolAndAmountText", String.format(java.util.Locale.ROOT, "\u20a6%,.2f", amount));
      bundles.add(bundle);
    }
    return bundles;
  }
}
