/*
 * Base for controllers that pick work specs and report whether their constraint holds. replace()
 * keeps the ids of matching specs and registers or unregisters this controller with a shared
 * tracker. notifyListener() then turns the current state into a met or not-met callback.
 * Subclasses supply matches() to choose specs and isConstrained() to judge a state value.
 */
package app.constraints;

import app.work.ConstraintsCallback;
import app.work.WorkConstraintsTracker;

import app.worker.LogManager;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import trackers.ConstraintTracker;

public abstract class ConstraintController {
    /**
     * Ids of the specs that passed matches() in the last replace() call; the list is rebuilt from
     * scratch on each call.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final ConstraintTracker tracker;
    public ConstraintListener listener;
    /**
     * Last state copied from the tracker. It stays null until this controller is first added, and
     * a null state is reported as not met.
     */
    public Object state;

    public ConstraintController(ConstraintTracker constraintTracker) {
        this.tracker = constraintTracker;
    }

    public abstract boolean isConstrained(Object obj);

    public abstract boolean matches(WorkSpec workSpec);

    public final void replace(Collection collection) {
        this.matchingWorkSpecIds.clear();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            WorkSpec workSpec = (WorkSpec) it.next();
            if (matches(workSpec)) {
                this.matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching specs the controller leaves the tracker, and the notify call below
        // returns at once because the id list is empty.
        if (this.matchingWorkSpecIds.isEmpty()) {
            this.tracker.remove(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // add() returning true means this controller was newly added. A repeat replace()
                // while already registered skips the copy and notifies with the cached state.
                if (constraintTracker.controllers.add(this)) {
                    // The first registered controller starts the tracking
                    if (constraintTracker.controllers.size() == 1) {
                        constraintTracker.state = constraintTracker.calculateInitialState();
                        LogManager logger = LogManager.getInstance();
                        String str = ConstraintTracker.TAG;
                        logger.log(str, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.state));
                        constraintTracker.onControllersAdded();
                    }
                    this.state = constraintTracker.state;
                    // A newly added controller notifies here and again below, so its listener gets
                    // two callbacks for the same state.
                    notifyListener(this.listener, constraintTracker.state);
                }
            }
        }
        notifyListener(this.listener, this.state);
    }

    public final void notifyListener(ConstraintListener constraintListener, Object obj) {
        if (!this.matchingWorkSpecIds.isEmpty() && constraintListener != null) {
            // A null state, or one the subclass judges constrained, falls through to the not-met
            // branch.
            if (obj != null && !isConstrained(obj)) {
                ArrayList arrayList = this.matchingWorkSpecIds;
                WorkConstraintsTracker workConstraintsTracker = (WorkConstraintsTracker) constraintListener;
                synchronized (workConstraintsTracker.lock) {
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        String workSpecId = (String) it.next();
                        // Of the matching ids, only those the tracker's own check accepts are
                        // logged and reported as met. That list is built fresh while holding the
                        // tracker lock.
                        if (workConstraintsTracker.isConstrained(workSpecId)) {
                            LogManager logger = LogManager.getInstance();
                            String tag = WorkConstraintsTracker.TAG;
                            StringBuilder sb = new StringBuilder("Constraints met for ");
                            sb.append(workSpecId);
                            logger.log(tag, sb.toString());
                            arrayList2.add(workSpecId);
                        }
                    }
                    ConstraintsCallback constraintsCallback = workConstraintsTracker.listener;
                    if (constraintsCallback != null) {
                        constraintsCallback.onConstraintsMet(arrayList2);
                    }
                }
                return;
            }
            ArrayList arrayList3 = this.matchingWorkSpecIds;
            WorkConstraintsTracker workConstraintsTracker2 = (WorkConstraintsTracker) constraintListener;
            synchronized (workConstraintsTracker2.lock) {
                ConstraintsCallback constraintsCallback2 = workConstraintsTracker2.listener;
                if (constraintsCallback2 != null) {
                    // The not-met callback receives this controller's own id list object, not a
                    // copy.
                    constraintsCallback2.onConstraintsNotMet(arrayList3);
                }
            }
        }
    }
}
