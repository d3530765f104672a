package api;

public enum ApiAction {
    API_CHANGE_MPIN,
    API_FETCH_FAVORITES;

    /** Returns the lower-case constant name of the action. */
    public static String getAPI(ApiAction action) {
        return action.name().toLowerCase();
    }
}
