package app.main.core.common.feature.apps.home;

import com.zalmevex.africa.selfcare.fragment.MyAirtelHomeFragment;

/**
 * The "apps" page of the home pager. It shows the card home screen with its own presenter, which
 * also handles back presses on this page.
 */
public class AppsFragment extends MyAirtelHomeFragment {
}
