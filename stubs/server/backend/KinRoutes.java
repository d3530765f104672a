// Part of the stand-in backend: the next of kin of a signed-in account (UpdateKinDetailActivity,
// route "allerix", with AlleRixFragment's form). The form's PIN sheet (PinViewModel, flow
// FETCH_KIN_DETAILS) posts { device headers..., pin } and gets the FetchAlleRixResponse that
// ReceiverDispatchFunction case 12 reads: once the PIN is checked, the account's own next of kin
// (the store's "nextOfKin" of the account: firstName, lastName, msisdn; empty when none is kept)
// with the account's customerId. Saving (flow UPDATE_KIN_DETAILS) posts { device headers..., pin,
// customerId, firstName, lastName, msisdn }: the PIN and the customerId checked, the names and the
// number (10 digits) kept as the account's next of kin; the UpdateAlleRixResponse of case 21
// carries the message that the success screen shows. A wrong PIN gets status false and the message
// that the sheet shows, as the other PIN-sheet steps do.
package backend;

import static backend.Store.text;

import com.google.gson.JsonObject;

final class KinRoutes {
  /** R.string.fetch_kin_details_api_url: the signed-in user's next of kin, after the PIN. */
  static final String FETCH_KIN = "/kin/v1/details";
  /** R.string.update_kin_details_api_url: keep the signed-in user's next of kin, after the PIN. */
  static final String UPDATE_KIN = "/kin/v1/update";

  private KinRoutes() {
  }

  static void register(StandInBackend backend) {
    backend.route(FETCH_KIN, request -> fetch(backend.store, request));
    backend.route(UPDATE_KIN, request -> update(backend.store, request));
  }

  private static JsonObject fetch(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject data = pinRefused(account, request.json());
    if (data != null) {
      return StandInBackend.success(data);
    }
    JsonObject kin = account.has("nextOfKin") ? account.getAsJsonObject("nextOfKin") : new JsonObject();
    data = new JsonObject();
    data.addProperty("status", true);
    data.addProperty("userBarred", false);
    data.addProperty("customerId", text(account, "msisdn"));
    data.addProperty("firstName", text(kin, "firstName"));
    data.addProperty("lastName", text(kin, "lastName"));
    data.addProperty("msisdn", text(kin, "msisdn"));
    return StandInBackend.success(data);
  }

  private static JsonObject update(JsonObject store, StandInBackend.Request request) {
    JsonObject account = Store.user(store, request);
    if (account == null) {
      return StandInBackend.failure("401", "Your session has expired. Please log in again.");
    }
    JsonObject body = request.json();
    JsonObject data = pinRefused(account, body);
    if (data != null) {
      return StandInBackend.success(data);
    }
    data = new JsonObject();
    String firstName = text(body, "firstName").trim();
    String lastName = text(body, "lastName").trim();
    String msisdn = text(body, "msisdn").trim();
    if (!text(body, "customerId").equals(text(account, "msisdn"))) {
      data.addProperty("status", false);
      data.addProperty("message", "These kin details are not of your wallet. Please try again.");
    } else if (firstName.isEmpty() || lastName.isEmpty() || !msisdn.matches("[0-9]{10}")) {
      data.addProperty("status", false);
      data.addProperty("message", "Please enter the name and a valid mobile number of your next of kin.");
    } else {
      JsonObject kin = new JsonObject();
      kin.addProperty("firstName", firstName);
      kin.addProperty("lastName", lastName);
      kin.addProperty("msisdn", msisdn);
      account.add("nextOfKin", kin);
      data.addProperty("status", true);
      data.addProperty("message", "Your next of kin " + firstName + " " + lastName + " is saved.");
    }
    return StandInBackend.success(data);
  }

  /** The reply to a wrong PIN (status false and the sheet's message), or null when the PIN is the account's. */
  private static JsonObject pinRefused(JsonObject account, JsonObject body) {
    if (text(body, "pin").equals(text(account, "pin"))) {
      return null;
    }
    JsonObject data = new JsonObject();
    data.addProperty("status", false);
    data.addProperty("userBarred", false);
    data.addProperty("message", "Incorrect PIN. Please try again.");
    return data;
  }
}
