/*
 * Handles taps on top-level drawer entries. Entries that have children are left to the list's own
 * expand and collapse handling. Any other entry opens its link through the home activity.
 */
package common.app.base.core.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;

/**
 * A tap on a drawer entry: entries with sub actions expand as usual; the others open their link.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final HomeActivity activity;

    public GroupClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Returning false hands the tap back to the list, which expands or collapses an entry that
        // has sub actions. The same happens when no adapter is set.
        if (activity.drawerAdapter == null || activity.drawerAdapter.getChildrenCount(groupPosition) > 0) {
            return false;
        }
        ActionButtonInfo info = activity.drawerAdapter.getGroup(groupPosition);
        if (info != null) {
            activity.openTaggedUri(info.getTitle(), info.getUri());
        }
        // Consuming the tap here stops the list's default group handling for leaf entries.
        return true;
    }
}
