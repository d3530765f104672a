/*
 * Turns a tap on a child row of the drawer list into opening that child's link through the home
 * activity, using the activity's drawer adapter to find the tapped entry.
 */
package common.app.base.core.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalmevex.africa.selfcare.activity.HomeActivity;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;

/**
 * A tap on a drawer sub action opens its link.
 */
public class ChildClickListener implements ExpandableListView.OnChildClickListener {
    public final HomeActivity activity;

    public ChildClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // With no adapter the tap is not handled, so the list keeps its default behaviour.
        if (activity.drawerAdapter == null) {
            return false;
        }
        ActionButtonInfo info = activity.drawerAdapter.getChild(groupPosition, childPosition);
        if (info != null) {
            activity.openTaggedUri(info.getTitle(), info.getUri());
        }
        // The tap counts as handled even when no entry is found at that position.
        return true;
    }
}
