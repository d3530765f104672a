/*
 * Adds paging actions to an accessibility node from a semantics configuration. It only acts when
 * the configuration counts as accessible. It then looks up the page-up, page-down, page-left and
 * page-right entries in the configuration's properties, and for each entry present it registers an
 * action that pairs the matching Android platform action id with the stored action.
 */
package app.compose;

import accessibility.AccessibilityActionInfo;
import accessibility.AccessibilityNodeInfoHolder;

import app.util2.BaseRecyclerBinding;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import semantics.DrawScopeReceiver;
import semantics.SemanticsAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfigHolder;

public abstract class AccessibilityPageActions {
    /**
     * The holder is changed in place and nothing is returned, so a missing entry leaves the node
     * without that action.
     */
    @JvmStatic
    public static final void addAccessibilityActions(@NotNull AccessibilityNodeInfoHolder accessibilityNodeInfoHolder, @NotNull SemanticsConfigHolder semanticsConfigHolder) {
        // An inaccessible configuration gets no paging actions, even if page entries exist in its
        // properties.
        if (SemanticsUtils.isAccessible(semanticsConfigHolder)) {
            DrawScopeReceiver drawScopeReceiver = semanticsConfigHolder.properties;
            // A null lookup means there is no page-up entry. The four checks are independent, so
            // any subset can be added, always in the order up, down, left, right.
            SemanticsAction find = (SemanticsAction) BaseRecyclerBinding.find(drawScopeReceiver, SemanticsActions.pageUp);
            if (find != null) {
                accessibilityNodeInfoHolder.addAction(new AccessibilityActionInfo(android.R.id.accessibilityActionPageUp, find.action));
            }
            SemanticsAction find2 = (SemanticsAction) BaseRecyclerBinding.find(drawScopeReceiver, SemanticsActions.pageDown);
            if (find2 != null) {
                accessibilityNodeInfoHolder.addAction(new AccessibilityActionInfo(android.R.id.accessibilityActionPageDown, find2.action));
            }
            SemanticsAction find3 = (SemanticsAction) BaseRecyclerBinding.find(drawScopeReceiver, SemanticsActions.pageLeft);
            if (find3 != null) {
                accessibilityNodeInfoHolder.addAction(new AccessibilityActionInfo(android.R.id.accessibilityActionPageLeft, find3.action));
            }
            SemanticsAction find4 = (SemanticsAction) BaseRecyclerBinding.find(drawScopeReceiver, SemanticsActions.pageRight);
            if (find4 != null) {
                accessibilityNodeInfoHolder.addAction(new AccessibilityActionInfo(android.R.id.accessibilityActionPageRight, find4.action));
            }
        }
    }
}
