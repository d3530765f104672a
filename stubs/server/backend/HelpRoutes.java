// Part of the stand-in backend: help and support (HelpAndSupportActivity, opened by the "more"
// menu's Help & support). The help home asks for its configuration (HSConfigResponse: the search
// limit and the categories a question can be about, srCategories); a category's questions and
// answers are asked for by its parentCategory (FaqResponse). Both are read from the store's "help"
// block: each category holds its sub-categories and its faqs. The help search (its screen's
// submitted text, { searchText }) answers with the sub-categories whose title holds that text
// (SRSubCategoryResponse), none when nothing matches. A sub-category opens the support request
// form: its fields are asked for by the sub-category's id (HSLayoutResponse: the sub-category's
// "layout", none when it has no fields), and the form's submit ({ categoryId, comment,
// serviceRequest }) is kept on the account under "serviceRequests" with a new request number, its
// time and the status "Open" (SRSubmitResponse); a categoryId that is no sub-category is refused.
// Only a signed-in user (found as HomeRoutes finds one) gets an answer.
package backend;

import static backend.Store.list;
import static backend.Store.query;
import static backend.Store.text;
import static backend.Store.user;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Function;

final class HelpRoutes {
  /** string_7f14093c (2132019516): the help home's configuration and categories. */
  static final String CONFIG = "/help/v1/config";
  /** string_7f14093d (2132019517): the questions and answers of a category (?parentCategory=). */
  static final String FAQS = "/help/v1/faqs";
  /** string_7f140940 (2132019520): the help search's sub-categories that match its text. */
  static final String SEARCH = "/help/v1/search";
  /** string_7f14093f (2132019519): the support request form of a sub-category (?categoryId=). */
  static final String LAYOUT = "/help/v1/layout";
  /** string_7f14098b (2132019595): a support request sent from that form. */
  static final String REQUEST = "/help/v1/service-request";

  private HelpRoutes() {
  }

  static void register(StandInBackend backend) {
    JsonObject store = backend.store;
    backend.route(CONFIG, request -> signedIn(store, request, account -> config(store)));
    backend.route(FAQS, request -> signedIn(store, request, account -> faqs(store, query(request, "parentCategory"))));
    backend.route(SEARCH, request -> signedIn(store, request, account -> search(store, text(request.json(), "searchText"))));
    backend.route(LAYOUT, request -> signedIn(store, request, account -> layout(store, query(request, "categoryId"))));
    backend.route(REQUEST, request -> signedIn(store, request, account -> keepRequest(store, account, request.json())));
  }

  private static JsonObject signedIn(JsonObject store, StandInBackend.Request request,
      Function<JsonObject, JsonObject> answer) {
    JsonObject account = user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    return answer.apply(account);
  }

  private static JsonObject help(JsonObject store) {
    return store.has("help") ? store.getAsJsonObject("help") : new JsonObject();
  }

  /** HSConfigResponse: the search limit and each category without its faqs. */
  private static JsonObject config(JsonObject store) {
    JsonObject help = help(store);
    JsonArray categories = new JsonArray();
    for (JsonElement element : list(help, "categories")) {
      JsonObject category = element.getAsJsonObject().deepCopy();
      category.remove("faqs");
      categories.add(category);
    }
    JsonObject data = new JsonObject();
    data.addProperty("searchTextLimit", help.has("searchTextLimit") ? help.get("searchTextLimit").getAsInt() : 0);
    data.add("srCategories", categories);
    return StandInBackend.success(data);
  }

  /** FaqResponse: the faqs of the category named parentCategory, none for an unknown one. */
  private static JsonObject faqs(JsonObject store, String parentCategory) {
    JsonArray faqs = new JsonArray();
    for (JsonElement element : list(help(store), "categories")) {
      JsonObject category = element.getAsJsonObject();
      if (text(category, "parentCategory").equals(parentCategory)) {
        faqs = list(category, "faqs").deepCopy();
      }
    }
    JsonObject data = new JsonObject();
    data.add("faqs", faqs);
    return StandInBackend.success(data);
  }

  /** The sub-category whose id is [id], null for none. */
  private static JsonObject subCategory(JsonObject store, String id) {
    for (JsonElement element : list(help(store), "categories")) {
      for (JsonElement sub : list(element.getAsJsonObject(), "subCategory")) {
        if (text(sub.getAsJsonObject(), "id").equals(id)) {
          return sub.getAsJsonObject();
        }
      }
    }
    return null;
  }

  /** HSLayoutResponse: the fields of the sub-category's form, none for a sub-category without. */
  private static JsonObject layout(JsonObject store, String categoryId) {
    JsonObject sub = subCategory(store, categoryId);
    JsonObject data = new JsonObject();
    data.add("layout", sub == null ? new JsonArray() : list(sub, "layout").deepCopy());
    return StandInBackend.success(data);
  }

  /** SRSubmitResponse: the request kept on the account, numbered after every request kept so far. */
  private static JsonObject keepRequest(JsonObject store, JsonObject account, JsonObject body) {
    JsonObject sub = subCategory(store, text(body, "categoryId"));
    if (sub == null) {
      return StandInBackend.failure("400", "Choose what your request is about.");
    }
    long number = 5000;
    for (JsonElement element : list(store, "accounts")) {
      number += list(element.getAsJsonObject(), "serviceRequests").size();
    }
    number++;
    JsonObject kept = new JsonObject();
    kept.addProperty("srNumber", number);
    kept.addProperty("categoryId", text(sub, "id"));
    kept.addProperty("comment", text(body, "comment"));
    kept.add("serviceRequest", body.has("serviceRequest") ? body.get("serviceRequest").deepCopy() : new JsonArray());
    kept.addProperty("createdDate", System.currentTimeMillis());
    kept.addProperty("srStatus", "Open");
    JsonArray requests = list(account, "serviceRequests");
    requests.add(kept);
    account.add("serviceRequests", requests);
    JsonObject data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("message", "We have your request about " + text(sub, "title") + ".");
    data.addProperty("srNumber", number);
    data.add("createdDate", kept.get("createdDate"));
    data.addProperty("srStatus", "Open");
    return StandInBackend.success(data);
  }

  /** SRSubCategoryResponse: every category's sub-categories whose title holds [text], in any case. */
  private static JsonObject search(JsonObject store, String text) {
    String wanted = text.trim().toLowerCase(java.util.Locale.ROOT);
    JsonArray found = new JsonArray();
    for (JsonElement element : list(help(store), "categories")) {
      for (JsonElement sub : list(element.getAsJsonObject(), "subCategory")) {
        if (!wanted.isEmpty() && text(sub.getAsJsonObject(), "title").toLowerCase(java.util.Locale.ROOT).contains(wanted)) {
          found.add(sub.deepCopy());
        }
      }
    }
    JsonObject data = new JsonObject();
    data.add("subCategory", found);
    return StandInBackend.success(data);
  }
}
