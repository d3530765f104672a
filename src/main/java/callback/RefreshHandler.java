package callback;

/** A binding that reloads its screen when the user asks to refresh or retry. */
public interface RefreshHandler {
    void onRefresh();
}
