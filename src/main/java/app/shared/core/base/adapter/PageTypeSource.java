package app.shared.core.base.adapter;

/**
 * The adapter of a ViewPagerCustomButtons tells its page type; type 1 dims both buttons.
 */
public interface PageTypeSource {
    int getPageType();
}
