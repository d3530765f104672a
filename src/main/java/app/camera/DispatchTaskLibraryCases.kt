/*
 * Runs one task body chosen by an integer kind against a single target object, each branch casting
 * target to the type it drives: UI widgets, WorkManager workers, LiveData, Room's invalidation
 * tracker, an executor queue and several analytics and upload holders. The secondary constructors
 * fix the kind, so choosing a constructor chooses the branch that later runs. Most branches return
 * right after their work. Two helpers at the end carry the longer logic: drainSequentialQueue for
 * kind 3 and collectInvalidatedTableIds for kind 18. Where a branch touches shared state it takes
 * that state's own lock (the queue, LiveData's data lock, the database close lock, the observer
 * map) and releases it before running outside code.
 */
package app.camera

// Library-internal cases moved unchanged out of DispatchTask.kt (R8-merged library code:
// Room, WorkManager, TextInputLayout, FastScroller, Glide, LiveData, analytics SDKs, ...).
// No app code constructs DispatchTask with these kinds. This file stays out of the build.

import app.task.MenuPresenterCallback
import app.core2.Country2
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.widget.g_2
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.FastScroller
import androidx.room.InvalidationTracker
import androidx.room.i_2
import androidx.viewpager.widget.ViewPager
import androidx.work.CoroutineWorker
import androidx.work.Worker
import com.bumptech.glide.RequestManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.m_2
import app.core2.MultiRoleHolder

import app.analytics2.ActivityTracker
import app.analytics2.AppAnalyticsHolder
import app.analytics2.AppContext
import app.analytics2.AppLogger
import app.analytics2.AppSettings
import app.analytics2.DelayedRunner
import app.analytics2.MeasurementCore
import app.analytics2.SessionConfig
import app.analytics2.SessionController
import app.analytics2.SessionTracker
import app.analytics2.UploadController

import app.callback2.AmplitudeHolder
import app.callback2.EventClient
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.callback2.UploadHolder
import app.executor.DelayedHolder
import app.analytics2.DiagnosticsLogger
import app.executor.SequentialHolder
import app.feedback.FeedbackHolder
import app.futures.CancellationState
import app.handler.HandlerTaskHolder
import app.http.FormBuilder
import app.http.FormPayload
import app.http.RequestFactory
import app.loader.LoaderTask
import app.sqlite.framework.FrameworkOpenHelper
import app.startup.InitToken
import app.wrapper.MultiDelegate
import org.json.JSONArray
import app.util.Preconditions

/**
 * Holds secondary constructors, the branches of a when on kind, and the helper members those
 * branches call.
 */
private fun dispatchTaskLibraryCases() {
    // constructors
    constructor(controller: UploadController, flag: Boolean) : this(controller, 27)
    // Kind 29 matches no branch below, so this constructor leads to the else branch that
    // initialises the AppAnalyticsHolder.
    constructor(service: AppAnalyticsHolder, token: InitToken) : this(service, 29)

    // when (kind) branches
            24 -> {
                // The click runs before jumpDrawablesToCurrentState, so the listener's drawables
                // finish in their new state at once instead of animating.
                val listener = (target as TextInputLayout).c.g
                listener.performClick()
                listener.jumpDrawablesToCurrentState()
                return
            }
            27 -> {
                (target as UploadController).service.runPending()
                return
            }
            // Asks the layout manager to check its spans for gaps.
            17 -> {
                (target as StaggeredGridLayoutManager).checkForGaps()
                return
            }
            7 -> {
                // Clears both references held by the target.
                val holder = target as Country2
                holder.secondary = null
                holder.primary = null
                return
            }
            23 -> {
                // The request manager registers itself as a listener on its own lifecycle.
                val holder = target as RequestManager
                holder.lifecycle.addListener(holder)
                return
            }
            25 -> {
                // The coroutine job is cancelled only when the future already holds a
                // CancellationState; any other value leaves the job running.
                if ((target as CoroutineWorker).future.value is CancellationState) {
                    target.job.cancel(null)
                }
                return
            }
            // Either doWork's result or the exception it throws completes mFuture, so a waiter on
            // the future is released on every outcome.
            26 -> {
                val holder = target as Worker
                try {
                    val result = holder.doWork()
                    holder.mFuture.set(result)
                } catch (e: Throwable) {
                    holder.mFuture.setException(e)
                }
                return
            }
            22 -> {
                val holder = target as FeedbackHolder
                // The scheduled flag is cleared before update() runs.
                holder.scheduled = false
                holder.update()
                return
            }
            16 -> {
                val runnable = target as FastScroller
                // State 1 means an animator is running and is cancelled first; state 2 goes
                // straight on; any other state returns without animating.
                when (runnable.mAnimationState) {
                    1 -> runnable.mShowHideAnimator.cancel()
                    2 -> {}
                    else -> return
                }
                runnable.mAnimationState = 3
                // The animator starts from its current animated value, so a half-finished
                // animation continues toward 0 without a jump, over 500 ms.
                runnable.mShowHideAnimator.setFloatValues(runnable.mShowHideAnimator.getAnimatedValue() as Float, 0.0f)
                runnable.mShowHideAnimator.setDuration(500L)
                runnable.mShowHideAnimator.start()
            }
            14 -> {
                val helper = target as g_2
                // Only acts while o is set; a finished or failed run clears o, so later calls do
                // nothing until o is set again.
                if (helper.o) {
                    val needsReset = helper.m
                    val scroller = helper.a
                    // When m is set, the timing fields are reset to the current time once, and m
                    // is cleared so the reset is not repeated.
                    if (needsReset) {
                        helper.m = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = now
                        scroller.g = -1L
                        scroller.f = now
                        scroller.h = 0.5f
                    }
                    // Stops when the deadline in scroller.g plus scroller.i has passed (g must be
                    // positive) or when e() returns false.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.e()) {
                        helper.o = false
                    } else {
                        val needsCancel = helper.n
                        val scrollTarget = helper.c
                        // A synthetic event with action 3 at the current uptime is sent once to
                        // scrollTarget, then recycled; clearing n keeps it from being sent again.
                        if (needsCancel) {
                            helper.n = false
                            val uptime = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0)
                            scrollTarget.onTouchEvent(event)
                            event.recycle()
                        }
                        // scroller.f is set in the reset above, so a zero here means the reset
                        // never ran and the delta has no base time.
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentTime)
                        val elapsed = currentTime - scroller.f
                        scroller.f = currentTime
                        // Example: value 0.5 gives 4*0.5 - 4*0.25 = 1.0; with 16 ms elapsed and
                        // scroller.d = 2 the list scrolls 32 pixels. Values 0 and 1 both give 0.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                        helper.q.scrollListBy(delta)
                        // Reposts this task on the next animation frame, so scrolling continues
                        // until the stop test above clears o.
                        scrollTarget.postOnAnimation(this)
                    }
                }
                return
            }
            6 -> {
                (target as LoaderTask).cancel(true)
                return
            }
            13 -> {
                val activity = target as ToolbarActionBar
                val delegateCallback = activity.mWindowCallback
                val inMenuModeField = activity.mMenuCallbackSet
                val wrapper = activity.mDecorToolbar

                // Menu callbacks are set on the toolbar only on the first run; mMenuCallbackSet
                // keeps them from being replaced later.
                if (!inMenuModeField) {
                    wrapper.setMenuCallbacks(
                        MenuPresenterCallback(activity),
                        MultiRoleHolder(activity, 16)
                    )
                    activity.mMenuCallbackSet = true
                }
                val menu = wrapper.getMenu()
                val mb = if (menu is MenuBuilder) menu else null

                // Item-change dispatch is paused while the menu is rebuilt, so listeners get at
                // most one update for the whole rebuild.
                mb?.stopDispatchingItemsChanged()

                try {
                    menu.clear()
                    // If either callback returns false the menu is cleared again, so a partly
                    // built menu is never shown.
                    if (!delegateCallback.onCreatePanelMenu(0, menu)
                        || !delegateCallback.onPreparePanel(0, null, menu)
                    ) {
                        menu.clear()
                    }
                } finally {
                    // Runs in finally so dispatch resumes even when a callback throws.
                    mb?.startDispatchingItemsChanged()
                }
                return
            }
            19 -> {
                val client = (target as AmplitudeHolder).payload as EventClient
                // Uploads with the client's own limitedUpload setting.
                client.uploadEvents(client.limitedUpload)
                return
            }
            20 -> {
                val client = target as EventClient
                // The uploading flag is cleared first, so the uploadEvents call just after it is
                // not skipped as already in progress; it always passes true.
                client.uploading.set(false)
                client.uploadEvents(true)
                return
            }
            15 -> {
                val liveData = target as LiveData<Any?>
                // The pending value is taken and reset to NOT_SET under mDataLock, so a later post
                // sees NOT_SET and schedules a new run instead of only overwriting this value.
                val pending = synchronized(liveData.mDataLock) {
                    val value = liveData.mPendingData
                    liveData.mPendingData = LiveData.NOT_SET
                    value
                }
                // setValue runs outside the lock, so observers are never called while mDataLock is
                // held.
                liveData.setValue(pending)
                return
            }
            3 -> {
                try {
                    drainSequentialQueue()
                    return
                } catch (t: Error) {
                    // If the drain throws an Error, workerState is set to 1 under the queue lock
                    // before rethrowing, so the next drain is not stopped by the state-4 check.
                    synchronized((target as SequentialHolder).queue) {
                        target.workerState = 1
                    }
                    throw t
                }
            }
            2 -> {
                val surrogate = target as HandlerTaskHolder
                // getAndSet(null) lets only the first caller that finds a task remove it; a second
                // run sees null and does nothing.
                val swapped = (surrogate.task as DelayedHolder).reference.getAndSet(null)
                if (swapped != null) {
                    (surrogate.handler as android.os.Handler).removeCallbacks(surrogate.task as DelayedHolder)
                }
                return
            }
            10 -> {
                ((target as m_2).d as ThreadLocal<Boolean>).set(java.lang.Boolean.TRUE)
                return
            }
            12 -> {
                val pager = target as ViewPager
                // Scroll state 0 is set before populate() rebuilds the pages.
                pager.setScrollState(0)
                pager.populate()
                return
            }
            18 -> {
                val tracker = target as InvalidationTracker
                // The close lock is held for the whole refresh, so the database cannot be closed
                // while the log table is read.
                val lock = tracker.database.getCloseLock()
                lock.lock()
                var invalidatedTables: Set<Int>? = null
                try {
                    // compareAndSet takes the pending-refresh flag at most once, so of several
                    // runs queued for one change only one queries.
                    if (tracker.ensureInitialization() && tracker.pendingRefresh.compareAndSet(true, false)) {
                        // The refresh is skipped while the database is inside a transaction.
                        if (!tracker.database.inTransaction()) {
                            val supportDb = (tracker.database.getOpenHelper() as FrameworkOpenHelper).getWritable()
                            supportDb.beginNonExclusive()
                            try {
                                // Run query
                                invalidatedTables = collectInvalidatedTableIds()
                                supportDb.setSuccessful()
                            } finally {
                                supportDb.endTransaction()
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Both catches log and carry on; invalidatedTables stays null, so no observer
                    // is notified.
                    android.util.Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: android.database.sqlite.SQLiteException) {
                    android.util.Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    lock.unlock()
                }

                // Observers are called only when at least one table id came back, under the
                // observerMap lock so the map is not changed while iterated.
                if (invalidatedTables?.isNotEmpty() == true) {
                    val t = target as InvalidationTracker
                    synchronized(t.observerMap) {
                        for (observerWrapper in t.observerMap) {
                            (observerWrapper.value as i_2).a(invalidatedTables!!)
                        }
                    }
                }
                return
            }
            21 -> {
                val uploader = target as UploadHolder
                if (!uploader.eventKeys.isEmpty()) {
                    // Events are gathered in eventKeys order; a key with no entry in eventsByKey
                    // adds null, which becomes a JSON null in the array.
                    val eventList = ArrayList<Any?>(uploader.eventKeys.size)
                    for (key in uploader.eventKeys) {
                        eventList.add(uploader.eventsByKey[key])
                    }
                    var eventArray = JSONArray(eventList).toString()
                    if (!StringUtils.isEmpty(eventArray)) {
                        val builder = FormBuilder()
                        // The form carries four fields: v set to 1, the client key, the JSON event
                        // array and the current time in milliseconds.
                        builder.add("v", "1")
                        builder.add("client", uploader.clientKey)
                        builder.add("e", eventArray)
                        builder.add("upload_time", System.currentTimeMillis().toString())

                        val formBody = FormPayload(builder.names, builder.values)
                        val reqBuilder = RequestFactory()
                        reqBuilder.url(uploader.uploadUrl)
                        reqBuilder.method("POST", formBody)
                        val uploadRequest = reqBuilder.build()

                        try {
                            val response = uploader.httpClient.newCall(uploadRequest)
                            // Both stores are cleared only when the body is exactly "success"; any
                            // other reply or any caught exception keeps the events for a later
                            // upload.
                            if (response.execute().body.string() == "success") {
                                uploader.eventsByKey.clear()
                                uploader.eventKeys.clear()
                            }
                        } catch (e: AssertionError) {
                            // no-op
                        } catch (e: Exception) {
                            // no-op
                        }
                    }
                }
                return
            }
            28 -> {
                val holder = target as AmplitudeHolder
                val sessionTracker = holder.payload as SessionTracker
                (sessionTracker.tracker as ActivityTracker).verifyThread()
                val activityTracker = sessionTracker.tracker as ActivityTracker
                val log = (activityTracker.core as MeasurementCore).log
                MeasurementCore.requireLog(log)
                log.verbose.log("Application going to the background")
                val core = activityTracker.core as MeasurementCore
                val prefs = core.prefs
                MeasurementCore.requirePrefs(prefs)
                // The background flag is stored in the preferences before the closing event is
                // logged.
                prefs.backgroundState.set(true)
                val bundle = Bundle()
                // Unless the config is suppressed, the session timer's delayed runner is cancelled
                // and b() is given the holder's elapsed time.
                if (!core.config.isSuppressed()) {
                    val timer = activityTracker.sessionTimer
                    (timer.c as DelayedRunner).cancel()
                    timer.b(holder.elapsedTime, false, false)
                }
                val eventLogger = core.eventLogger
                MeasurementCore.requireEventLogger(eventLogger)
                // Logs "_ab" with origin "auto" at the holder's event time, carrying an empty
                // bundle.
                eventLogger.logEvent(holder.eventTime, bundle, "auto", "_ab")
                return
            }
            else -> {
                val app = target as AppAnalyticsHolder
                // The worker thread is checked before any component is built and again after
                // initialized is set.
                app.worker().checkThread()

                // Components are built in a fixed order; componentConfig.source needs a non-null
                // scheduler, or checkNotNull throws before the settings exist.
                app.delegate = MultiDelegate(app)
                val sessionConfig = SessionConfig(app)
                sessionConfig.initialize()
                app.sessionConfig = sessionConfig
                val componentConfig = app.componentConfig()
                val scheduler = app.scheduler
                Preconditions.checkNotNull(scheduler)
                componentConfig.source = scheduler
                val appSettings = AppSettings(app)
                appSettings.initialize()
                app.settings = appSettings
                val sessionController = SessionController(app)
                sessionController.initialize()
                app.sessionController = sessionController

                val appContext = AppContext(app, 1)
                appContext.initialize()
                app.appContext = appContext
                val logger = AppLogger(app)
                logger.initialize()
                app.logger = logger
                app.controller = UploadController(app)

                // A mismatch between registered and initialized counts is only logged;
                // initialisation still finishes.
                if (app.registeredComponents != app.initializedComponents) {
                    val log = app.log()
                    log.error.logArgs(app.registeredComponents, "Not all upload components initialized", app.initializedComponents)
                }

                app.initialized = true
                app.worker().checkThread()
                val config = app.sessionConfig
                AppAnalyticsHolder.requireInitialized(config)
                config.prepare()

                // firstRunTime is written only while it is 0, so the first recorded run time is
                // kept across later runs.
                if (app.settings.firstRunTime.get() == 0L) {
                    val firstRunTime = app.settings.firstRunTime
                    app.clock()
                    firstRunTime.set(System.currentTimeMillis())
                }

                // Pending work queued before initialisation runs last, once every component is in
                // place.
                app.runPending()
                return
            }

    // helper members

    fun collectInvalidatedTableIds(): Set<Int> {
        val room = target as InvalidationTracker
        val invalidatedTableIds = mutableSetOf<Int>()
        // Reads column 0 of every log row marked invalidated = 1; no rows gives an empty set and
        // no update.
        room.database.query(SharedHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use { cursor ->
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0))
            }
        }
        if (invalidatedTableIds.isNotEmpty()) {
            // When ids were found the cleanup statement must exist; it is run to reset the log
            // rows just read.
            if (room.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.".toString())
            }
            val stateSyncer = room.cleanupStatement ?: throw IllegalArgumentException("Required value was null.".toString())
            stateSyncer.executeUpdate()
        }
        return invalidatedTableIds
    }

    fun drainSequentialQueue() {
        // currentlyEntered makes the state check and runCount increment happen once per drain, not
        // once per task.
        var currentlyEntered = false
        var workInterrupted = false
        try {
            while (true) {
                val task: Runnable
                synchronized((target as SequentialHolder).queue) {
                    if (!currentlyEntered) {
                        // A workerState of 4 at entry means the queue is already marked as being
                        // drained, so this call returns without running anything.
                        if (target.workerState == 4) {
                            return
                        }
                        target.runCount += 1L
                        target.workerState = 4
                        currentlyEntered = true
                    }
                    val polled = target.queue.poll() as Runnable?
                    if (polled == null) {
                        target.workerState = 1
                        return
                    }
                    task = polled
                }
                // Thread.interrupted() clears the interrupt flag before each task, so one task's
                // interrupt does not reach the next; the flag is restored in finally.
                workInterrupted = workInterrupted or Thread.interrupted()
                try {
                    task.run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from a task is logged and the loop goes on with the next
                    // task; an Error leaves the loop and reaches kind 3's handler.
                    DiagnosticsLogger.d("SequentialExecutor", "Exception while executing runnable $task", e)
                }
            }
        } finally {
            if (workInterrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
