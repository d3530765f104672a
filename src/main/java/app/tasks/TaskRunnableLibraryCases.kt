/*
 * Runs one small deferred action chosen by an integer kind against an untyped target; each branch
 * casts the target to the type that kind expects and then cancels, closes, dispatches, hides,
 * relays out or restarts it. A target of the wrong type for its kind fails with ClassCastException
 * at the cast. Kind 11 is the largest branch. It diffs the current semantics tree against the
 * previous pass by walking an open-addressed map eight slots per control word. It reports changed
 * first text values through appendDiff. It then rebuilds newMap and lastSnapshot so that the next
 * run compares against this one.
 */
package app.tasks

// Library-internal branches moved unchanged out of TaskRunnable.kt. R8 had merged runnables of
// Material (SideSheetBehavior, TextInputLayout), Lottie, ProcessLifecycleOwner, Fragment, Compose
// accessibility internals and other shrinker-renamed library classes into that one class; only
// library code creates them, with kinds 0-3, 5-15, 18-28 and the else branch.
// This file is kept out of the build (not listed in build/sources.txt).

import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.fragment.app.A_2
import androidx.fragment.app.X_2
import androidx.lifecycle.N_2
import app.activity.ActivityCallbacks
import app.activity.ActivityRestarter
import app.binding.adapters.BindingAdapterHolder
import app.callback2.CallbackItem
import app.callback2.CallbackTask
import app.callback2.CloseableCallback
import app.callback2.TaskMap
import app.common.SharedWellaNorCreateBaseBinding
import app.compose.SemanticsNodeSnapshot
import app.compose.SemanticsNodeWrapper
import app.deferred.DeferredTask
import app.dispatch.Dispatcher
import app.errors.Failures
import app.flush.SnapshotFlusher
import app.futures.PendingFuture
import app.media.processing.MixedTaskHandler
import app.nodes.DrawScopeReceiver
import app.nodes.SemanticsKeys
import app.providers.ViewModelProviderImpl
import app.semantics.SemanticsTreeUpdater
import app.sidesheet.SideSheetTask
import app.tasks2.DispatchRunnable
import app.ui.Cleaner
import app.ui.RunnableSlot
import app.util2.ConfigLookup
import app.utils.ErrorLogger
import app.utils.StreamCloser
import com.airbnb.lottie.u_2
import com.airbnb.lottie.z_2
import com.appsflyer.AFLogger
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import java.io.InputStream
import kotlin.jvm.functions.Function1
import util.PopupPanelHolder
import util.ProgressTask

/**
 * Returns nothing and reports no outcome, so callers see only the side effects of the chosen
 * branch. Kinds 4, 16 and 17 have no branch of their own and reach the else branch.
 */
private fun taskRunnableLibraryCases(target: Any, kind: Int) {
        when (kind) {
            0 -> {
                // The cast chain fails if target or dialogUtils has another type. A null
                // loggerDelegate skips the branch.
                val delegate = ((target as ButtonClickListener).dialogUtils as DialogUtils).loggerDelegate as LoggerDelegate?
                if (delegate != null) {
                    val loader = delegate.loader
                    loader.javaClass
                    SharedWellaNorCreateBaseBinding.ensureInitialized()
                    // The request flag is set at most once: if the loader is already loaded or
                    // already requested, the run changes nothing, so repeated runs have no further
                    // effect.
                    if (!loader.loaded && !loader.requested) {
                        loader.requested = true
                        loader.source.javaClass
                    }
                }
            }
            1 -> {
                val holder = target as PopupPanelHolder
                // The panel is hidden only while its mode is 4; in any other mode it is left as it
                // is.
                if (holder.panel.mode == 4) {
                    holder.panel.setPanelShown(false)
                }
            }
            2 -> {
                val task = target as MixedTaskHandler
                // Cancels only when the payload's state is 9. The payload is cast twice, so it
                // must be a ProgressTask at both reads.
                if ((task.payload as ProgressTask).state == 9) {
                    (task.payload as ProgressTask).cancelNow()
                }
            }
            // The true argument lets Future.cancel interrupt a computation that is already
            // running, not only one that has not started.
            3 -> (target as PendingFuture).cancel(true)
            5 -> {
                val task = target as SideSheetTask
                // pending is cleared before any check, so it ends false whichever path below is
                // taken.
                task.pending = false
                val behavior = task.behavior
                val slideDragHelper = (behavior as SideSheetBehavior<*>).i
                // While the drag helper is still settling, open is called again with the same
                // view. Once settling has stopped and behavior.h is 2, w is called with the view
                // instead. When neither holds, nothing more happens.
                if (slideDragHelper != null && slideDragHelper.continueSettling()) {
                    task.open(task.view)
                } else if (behavior.h == 2) {
                    behavior.w(task.view)
                }
            }
            6 -> (target as CloseableCallback).close()
            7 -> {
                val task = target as CallbackTask
                // cancelled is set before finish runs, so finish already sees the flag.
                task.cancelled = true
                task.finish()
            }
            8 -> {
                // Kinds 8 and 10 share this logic on different owners. A null map dispatches
                // nothing, and every value in the map must be a CallbackItem.
                val map = (target as ViewModelProviderImpl).taskMap as TaskMap<*, *>?
                if (map != null) {
                    for (i in map.values) {
                        (i as CallbackItem).dispatch()
                    }
                }
            }
            9 -> {
                val deferred = target as DeferredTask
                // stopped is set before finish runs, in the same order as kind 7.
                deferred.stopped = true
                deferred.finish()
            }
            10 -> {
                val map = (target as DialogUtils).taskMap as TaskMap<*, *>?
                if (map != null) {
                    for (i in map.values) {
                        (i as CallbackItem).dispatch()
                    }
                }
            }
            11 -> {
                val helper = target as SemanticsTreeUpdater
                // When canUpdate is false the branch does nothing, and lastSnapshot, newMap and
                // dirty keep their old values.
                if (helper.canUpdate()) {
                    val view = helper.view
                    // Layout is brought up to date before the semantics root is read, and both
                    // collect calls compare that root with lastSnapshot.
                    view.measureAndLayout(true)
                    helper.collectAdded(view.semanticsOwner.getRootNode(), helper.lastSnapshot)
                    helper.collectRemoved(view.semanticsOwner.getRootNode(), helper.lastSnapshot)
                    val snapshot = helper.snapshot()
                    val _metadata = snapshot.keys
                    val _groups = snapshot.metadata
                    // _size is the index of the last group word to scan. With 4 metadata words,
                    // _size is 2 and groups 0 to 2 are visited; with fewer than 2 words it is
                    // negative and the scan below is skipped.
                    val _size = _groups.size - 2
                    // newMap still holds the previous pass's nodes at this point, because it is
                    // cleared and rebuilt only in the block after this scan.
                    val newNodes = helper.newMap

                    if (_size >= 0) {
                        var groupIndex: Int = 0

                        while (true) {
                            var group = _groups[groupIndex]

                            // Skip groups whose slots are all empty or deleted
                            if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L == -9187201950435737472L) {
                                // A skipped final group must still end the loop, because the
                                // bottom-of-loop exits are not reached after continue.
                                if (groupIndex == _size) {
                                    break
                                }
                                groupIndex++
                                continue
                            }

                            // Always 8 except on the final group (groupIndex == _size), where it is 7.
                            // With _size = 2, groups 0 and 1 scan 8 slots each and group 2 scans
                            // 7.
                            val bitCount: Int = 8 - ((groupIndex - _size).inv() ushr 31)
                            var slot = 0
                            while (slot < bitCount) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot. The word is shifted right by 8 after each slot, so the
                                // next slot's byte is always the low byte.
                                if ((group and 0xffL) < 128L) {
                                    // Each group covers 8 slots, so this slot of group groupIndex is at
                                    // index groupIndex * 8 + slot in the keys and values arrays.
                                    val index: Int = (groupIndex shl 3) + slot
                                    val key = _metadata[index]

                                    // oldNode is null for keys that were not present in the
                                    // previous pass, which routes them to the new-node branch
                                    // below.
                                    val oldNode =
                                        newNodes[key] as SemanticsNodeSnapshot?
                                    val wrapper2 =
                                        snapshot[key] as SemanticsNodeWrapper?
                                    val newNode = wrapper2?.node
                                    // A key whose wrapper or node is missing aborts the whole
                                    // action: Failures.fail runs and then a NullPointerException
                                    // is thrown, so lastSnapshot and dirty are left unchanged.
                                    if (newNode == null) {
                                        Failures.fail("no value for specified key")
                                        throw NullPointerException()
                                    }
                                    val id: Int = newNode.id
                                    val d: DrawScopeReceiver = newNode.config

                                    // A new node reports its text for every text entry. An
                                    // existing node reports only when its first text value
                                    // changed. Example: old first text "a" and new "b" gives
                                    // appendDiff(id, "b"), while "a" and "a" gives nothing.
                                    if (oldNode == null) {
                                        for (e in d) {
                                            val key2 = e.key
                                            if (key2 == SemanticsKeys.text) {
                                                val list2 = ConfigLookup.getOrNull(d, SemanticsKeys.text) as List<*>?
                                                helper.appendDiff(id, list2?.firstOrNull().toString())
                                            }
                                        }
                                    } else {
                                        for (e in d) {
                                            val key2 = e.key
                                            if (key2 == SemanticsKeys.text) {
                                                val list2 = ConfigLookup.getOrNull(oldNode.config, SemanticsKeys.text) as List<*>?
                                                val firstOrNull: Any? = list2?.firstOrNull()
                                                val value: Any? = (ConfigLookup.getOrNull(d, SemanticsKeys.text) as List<*>?)?.firstOrNull()
                                                // != uses equals, so equal strings held in different
                                                // list instances count as unchanged.
                                                if (firstOrNull != value) {
                                                    helper.appendDiff(id, value.toString())
                                                }
                                            }
                                        }
                                    }
                                }

                                slot++
                                group = group shr 8
                            }
                            // Only the final group scans fewer than 8 slots, so a short count
                            // means the last group has just been handled.
                            if (bitCount != 8) {
                                break
                            }
                            // When the last group holds a full 8 slots, this index check is what
                            // ends the scan.
                            if (groupIndex == _size) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    // newMap is cleared and then refilled from the current snapshot. This drops
                    // keys that no longer exist and gives the next run's oldNode lookups this
                    // pass's nodes.
                    metadataDiff@ run {
                        helper.newMap.clear()
                        val snapshot5 = helper.snapshot()
                        val snapshot5metadata = snapshot5.keys
                        val wrappers = snapshot5.values
                        val snapshot5groups = snapshot5.metadata
                        val groupsSize = snapshot5groups.size - 2
                        if (groupsSize >= 0) {
                            var index = 0
                            while (true) {
                                var group = snapshot5groups[index]
                                // Skip groups whose slots are all empty or deleted
                                if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                    val bitCount = 8 - ((index - groupsSize).inv() ushr 31)
                                    var bitIndex = 0
                                    while (bitIndex < bitCount) {
                                        if (group and 0xffL < 128L) {
                                            val offset = index shl 3
                                            val key = snapshot5metadata[offset + bitIndex]
                                            val wrapper = wrappers[offset + bitIndex]
                                            val node = (wrapper as SemanticsNodeWrapper).node
                                            // Each stored SemanticsNodeSnapshot gets the result of
                                            // its own fresh snapshot() call.
                                            helper.newMap.put(
                                                key,
                                                SemanticsNodeSnapshot(node, helper.snapshot())
                                            )
                                        }
                                        group = group shr 8
                                        bitIndex += 1
                                    }
                                    if (bitCount != 8) break
                                }
                                if (index == groupsSize) break
                                index += 1
                            }
                        }
                    }

                    // These fields are updated last, only after both walks have finished without
                    // throwing.
                    helper.lastSnapshot =
                        SemanticsNodeSnapshot(view.semanticsOwner.getRootNode(), helper.snapshot())
                    helper.dirty = false
                }
            }
            12 -> (target as SnapshotFlusher).flush()
            13 -> (target as Dispatcher).dispatchAll()
            14 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the activity is recreated directly. Below that, the reflective
                    // relaunch is tried only when its hooks were found.
                    if (sdkInt >= 28) {
                        val activityClass = ActivityRestarter.activityClass
                        activity.recreate()
                    } else {
                        val activityClass = ActivityRestarter.activityClass
                        // b forces recreate in two cases: on API 26 or 27 when applyMethod is
                        // null, or on any API when both stop methods are null. Example: API 25
                        // with stopMethod set gives false, and the reflective path runs.
                        val b =
                            (sdkInt == 26 || sdkInt == 27) && ActivityRestarter.applyMethod == null || ActivityRestarter.stopMethod == null && ActivityRestarter.legacyStopMethod == null
                        if (b) {
                            activity.recreate()
                        } else {
                            // Relaunch through the reflective hooks; any failure falls back to recreate()
                            try {
                                // Both reflective fields must read non-null; otherwise control
                                // falls through to the recreate call at the end.
                                val n = ActivityRestarter.activityField[activity]
                                if (n != null) {
                                    val n2 = ActivityRestarter.tokenField[activity]
                                    if (n2 != null) {
                                        val b2: Application = activity.application
                                        // The callbacks are registered before the relaunch. Kind
                                        // 10 is posted from finally, so it is queued even when the
                                        // reflective invoke throws.
                                        val activityCallbacks = ActivityCallbacks(activity)
                                        b2.registerActivityLifecycleCallbacks(activityCallbacks)
                                        ActivityRestarter.handler.post(
                                            DispatchRunnable(
                                                9, activityCallbacks, n
                                            )
                                        )
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // The !! holds because of the earlier check: on API
                                                // 26 or 27 with a null applyMethod, b was true and
                                                // the recreate path was taken instead.
                                                ActivityRestarter.applyMethod!!.invoke(
                                                    n2,
                                                    n,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            ActivityRestarter.handler.post(
                                                DispatchRunnable(
                                                    10, b2, activityCallbacks
                                                )
                                            )
                                        }
                                        // Returning here keeps the fallback recreate below from
                                        // running a second time.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                            // Reached when either reflective field is null or when any throwable
                            // escapes the reflective block, including one thrown after the
                            // callbacks were registered.
                            activity.recreate()
                        }
                    }
                }
            }
            15 -> (target as BindingAdapterHolder).pending.set(true)
            18 -> {
                val fragment = target as A_2
                fragment.W0.f.w(fragment.d)
                fragment.d = null
            }
            19 -> {
                val handles = target as X_2
                for (i in handles.o) {
                    i.javaClass
                }
            }
            20 -> {
                val state = target as N_2
                val started = state.b
                val registry = state.f
                // ON_PAUSE is dispatched only when b is 0, and ON_STOP only when a is 0 and c is
                // true. Because c is set just before ON_PAUSE, one run can dispatch both events,
                // pause first.
                if (started == 0) {
                    state.c = true
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (state.a == 0 && state.c) {
                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    state.d = true
                }
            }
            21 -> {
                val slot = target as RunnableSlot
                val runnable = slot.runnable
                // The runnable runs before the slot is cleared, so if it throws, the slot still
                // holds it.
                if (runnable != null) {
                    runnable.run()
                    slot.runnable = null
                }
            }
            22 -> Cleaner.cleanUp(target as Cleaner)
            23 -> StreamCloser.close(target as InputStream)
            24 -> {
                val task = target as u_2
                val semaphore = task.I
                val compositionLayer = task.o
                if (compositionLayer != null) {
                    // The progress is copied from the animated value while the semaphore is held.
                    // An InterruptedException is swallowed and the run ends.
                    try {
                        semaphore.acquire()
                        compositionLayer.setProgress(task.b.getAnimatedValue())
                    } catch (ignored: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
            25 -> {
                val result = target as z_2
                val listenerHolder = result.d
                if (listenerHolder != null) {
                    val value = listenerHolder.a
                    if (value != null) {
                        // Listeners are copied into a new list under the lock and called from the
                        // copy, so a listener that changes the set does not disturb the loop. A
                        // non-null value goes to the success listeners. Otherwise the throwable
                        // goes to the failure listeners, or is logged when there are none.
                        synchronized(result) {
                            for (listener in ArrayList(result.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val throwable = listenerHolder.b
                        synchronized(result) {
                            val snapshot = ArrayList(result.b)
                            if (snapshot.isEmpty()) {
                                ErrorLogger.log(
                                    "Lottie encountered an error but no failure listener was added:", throwable
                                )
                            } else {
                                for (listener in snapshot) {
                                    listener.onResult(throwable)
                                }
                            }
                        }
                    }
                }
            }
            26 -> AFLogger.a(target as Function1<*, *>)
            27 -> (target as c_2).t(true)
            28 -> {
                val editText = target as i_2
                // The popup's showing state is both passed to t and stored in m, so both hold the
                // same value after the run.
                val popupShowing = editText.h.isPopupShowing()
                editText.t(popupShowing)
                editText.m = popupShowing
            }
            else -> (target as TextInputLayout).d.requestLayout()
        }
}
