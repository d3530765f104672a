/*
 * Tracks the constraints of a set of work specs across seven constraint controllers and acts as
 * their listener. replace reassigns which work specs every controller watches and rewires each
 * controller's callback to this tracker. isConstrained asks the controllers about one id, and
 * reset drops their ids and detaches them from their trackers. All three run under one lock, so
 * they never interleave.
 */
package app.work;

import android.content.Context;

import app.constraints.ConstraintController;
import app.constraints.ConstraintListener;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.SwitchingConstraintController;
import app.executor.BackgroundExecutor;
import app.trackers.Accessibility;
import app.trackers.ConnectivityHandler;
import app.trackers.PrimaryStateTracker;
import app.trackers.ResourceStateTracker;
import app.trackers.SecondaryStateTracker;
import app.worker.WorkLogger;

import java.util.Collection;

public final class WorkConstraintsTracker implements ConstraintListener {
   public static final String TAG = WorkLogger.tagFor("WorkConstraintsTracker");

   public final WorkConstraintsCallback listener;

   public final ConstraintController[] trackers;

   public final Object lock;

   public WorkConstraintsTracker(Context context, BackgroundExecutor taskExecutor, WorkConstraintsCallback listener) {
      Context applicationContext = context.getApplicationContext();
      this.listener = listener;
      // Four controllers read the connectivity tracker. Array order is the order in which
      // isConstrained checks them, and only the first matching controller is logged.
      this.trackers = new ConstraintController[]{
            new SwitchingConstraintController((PrimaryStateTracker) Accessibility.getInstance(applicationContext, taskExecutor).primary, 0),
            new SwitchingConstraintController((SecondaryStateTracker) Accessibility.getInstance(applicationContext, taskExecutor).secondary, 1),
            new SwitchingConstraintController((ResourceStateTracker) Accessibility.getInstance(applicationContext, taskExecutor).resource, 4),
            new SwitchingConstraintController((ConnectivityHandler) Accessibility.getInstance(applicationContext, taskExecutor).connectivity, 2),
            new SwitchingConstraintController((ConnectivityHandler) Accessibility.getInstance(applicationContext, taskExecutor).connectivity, 3), new NetworkNotRoamingController((ConnectivityHandler) Accessibility.getInstance(applicationContext, taskExecutor).connectivity), new NetworkMeteredController((ConnectivityHandler) Accessibility.getInstance(applicationContext, taskExecutor).connectivity)
      };
      this.lock = new Object();
   }

   /**
    * Trackers whose state is still null are skipped. The loop logs and returns at the first
    * tracker that both matches this id and reports a constraint. So true means that all of the
    * id's constraints are met, which is what ConstraintController.notifyListener reads from it.
    */
   public final boolean isConstrained(String workSpecId) {
      synchronized (this.lock) {
         for (ConstraintController tracker : this.trackers) {
            Object state = tracker.state;
            // The null check comes first, so a tracker's isConstrained is never given a null
            // state.
            if (state != null && tracker.isConstrained(state) && tracker.matchingWorkSpecIds.contains(workSpecId)) {
               WorkLogger.get().info(TAG, "Work " + workSpecId + " constrained by " + tracker.getClass().getSimpleName());
               return false;
            }
         }
         return true;
      }
   }

   public final void replace(Collection workSpecs) {
      synchronized (this.lock) {
         // The first pass detaches this tracker from every controller that has a callback, telling
         // each one with updateCallback(null, state).
         for (ConstraintController controller : this.trackers) {
            if (controller.callback != null) {
               controller.callback = null;
               controller.updateCallback(null, controller.state);
            }
         }

         // Controllers take the new work specs while none has this tracker as its callback, and
         // they are reattached only after all of them hold the new set.
         for (ConstraintController controller : this.trackers) {
            controller.replace(workSpecs);
         }

         // Attaches this tracker to each controller not already using it and passes along that
         // controller's current state.
         for (ConstraintController controller : this.trackers) {
            if (controller.callback != this) {
               controller.callback = this;
               controller.updateCallback(this, controller.state);
            }
         }
      }
   }

   public final void reset() {
      synchronized (this.lock) {
         for (ConstraintController tracker : this.trackers) {
            // Controllers with no ids are skipped, so removeListener is called only for those that
            // had work; callbacks stay in place.
            if (!tracker.matchingWorkSpecIds.isEmpty()) {
               tracker.matchingWorkSpecIds.clear();
               tracker.tracker.removeListener(tracker);
            }
         }
      }
   }
}
