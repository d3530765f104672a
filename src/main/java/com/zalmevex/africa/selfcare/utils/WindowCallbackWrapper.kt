/*
 * Stands in for a window's callback and passes every window, menu and action-mode call straight to
 * the wrapped original, returning its result unchanged. The one addition is in touch dispatch,
 * which tells the activity about user interaction before the original sees the event. Installed as
 * a window's callback, it keeps the previous callback receiving all events through wrapped.
 */
package com.zalmevex.africa.selfcare.utils

import android.app.Activity
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

class WindowCallbackWrapper(originalCallback: Window.Callback, val activity: Activity?) : Window.Callback {
    /**
     * All delegation goes through this reference, fixed at construction.
     */
    val wrapped: Window.Callback = originalCallback

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean =
        wrapped.dispatchGenericMotionEvent(event)

    /**
     * Key events pass through without the interaction hook, so only touches reach
     * onUserInteraction from here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean = wrapped.dispatchKeyEvent(event)

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean =
        wrapped.dispatchKeyShortcutEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean =
        wrapped.dispatchPopulateAccessibilityEvent(event)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // event.action is compared whole, so only single-pointer down, move and up trigger the
        // hook; pointer down, pointer up and cancel do not, and each move fires it again.
        when (event.action) {
            // With a null activity the hook is skipped and the event is still delegated.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> activity?.onUserInteraction()
        }
        // The original's return value decides whether the touch counts as consumed.
        return wrapped.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean =
        wrapped.dispatchTrackballEvent(event)

    override fun onActionModeFinished(mode: ActionMode) {
        wrapped.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode) {
        wrapped.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        wrapped.onAttachedToWindow()
    }

    override fun onContentChanged() {
        wrapped.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean =
        wrapped.onCreatePanelMenu(featureId, menu)

    override fun onCreatePanelView(featureId: Int): View? = wrapped.onCreatePanelView(featureId)

    override fun onDetachedFromWindow() {
        wrapped.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean =
        wrapped.onMenuItemSelected(featureId, item)

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean =
        wrapped.onMenuOpened(featureId, menu)

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        wrapped.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean =
        wrapped.onPreparePanel(featureId, view, menu)

    override fun onSearchRequested(): Boolean = wrapped.onSearchRequested()

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) {
        wrapped.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        wrapped.onWindowFocusChanged(hasFocus)
    }

    /**
     * Both action-mode overloads and both onSearchRequested overloads pass through separately, so
     * each form reaches the original.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? =
        wrapped.onWindowStartingActionMode(callback)

    override fun onSearchRequested(searchEvent: SearchEvent): Boolean =
        wrapped.onSearchRequested(searchEvent)

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback,
        type: Int,
    ): ActionMode? = wrapped.onWindowStartingActionMode(callback, type)
}
