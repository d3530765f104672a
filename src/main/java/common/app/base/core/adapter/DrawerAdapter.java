/*
 * Feeds an ExpandableListView from items: each drawer entry is a group whose row shows its
 * action's title, and the action's sub actions are that group's children. getGroup and childrenOf
 * both go through actionOf, so an entry whose binding data is not a drawer action shows an empty
 * group row with no children. Rows are reused when the list passes them back, and bindTitle
 * rewrites both the title and the uri tag on every bind.
 */
package common.app.base.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.home.DrawerResponse;
import com.zalmevex.africa.selfcare.data.dto.view.ActionButtonInfo;

import java.util.ArrayList;
import java.util.List;

import common.app.base.core.drawer.ItemList;

import drawer.DrawerListItem;

/**
 * Navigation drawer list: each entry is a group, and its sub actions are the group's children.
 * The list is shared with the activity, which changes it in place and notifies this adapter.
 */
public class DrawerAdapter extends BaseExpandableListAdapter {
    public final ItemList items;
    /** Unread notification count, kept for the notification entry. */
    public int unreadCount;

    public DrawerAdapter(ItemList items, int unreadCount) {
        this.items = items;
        this.unreadCount = unreadCount;
    }

    /** The action of a drawer entry, or null for an entry of another kind. */
    public static DrawerResponse.DrawerActionItem actionOf(DrawerListItem item) {
        // instanceof is false for null binding data as well, so a null item, an item without
        // binding data and a non-action item all give null here.
        return item != null && item.getBindingData() instanceof DrawerResponse.DrawerActionItem
                ? (DrawerResponse.DrawerActionItem) item.getBindingData() : null;
    }

    /**
     * Never returns null: a non-action entry or an action without sub actions gives a new empty
     * list, so getChildrenCount is 0 and the list does not ask getChild for that group.
     */
    public List<ActionButtonInfo> childrenOf(int groupPosition) {
        DrawerResponse.DrawerActionItem action = actionOf(items.get(groupPosition));
        List<ActionButtonInfo> children = action == null ? null : action.getSubActionButtonInfoArrayList();
        return children == null ? new ArrayList<ActionButtonInfo>() : children;
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenOf(groupPosition).size();
    }

    @Override
    public ActionButtonInfo getGroup(int groupPosition) {
        DrawerResponse.DrawerActionItem action = actionOf(items.get(groupPosition));
        return action == null ? null : action.getActionButtonInfo();
    }

    @Override
    public ActionButtonInfo getChild(int groupPosition, int childPosition) {
        return childrenOf(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat in every group, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot false because the list itself adds the returned view to
        // parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_item_parent, parent, false);
        bindTitle(view, getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_list_item_child, parent, false);
        bindTitle(view, getChild(groupPosition, childPosition));
        return view;
    }

    public final void bindTitle(View view, ActionButtonInfo info) {
        TextView title = view.findViewById(R.id.tv_drawer_action);
        if (title != null) {
            title.setText(info == null ? null : info.getTitle());
        }
        // Written even when null, so a reused row never keeps the uri of the entry it showed
        // before.
        view.setTag(R.id.uri, info == null ? null : info.getUri());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
