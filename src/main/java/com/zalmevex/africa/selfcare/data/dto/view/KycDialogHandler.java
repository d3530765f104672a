/*
 * Keeps one process-wide map from a label to a Counter, which tracks a current count against a
 * limit. getInstance creates the single instance on first use under a lock. initDialogLimits
 * registers a label once, and callers read or update counters through the returned map.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

import java.util.HashMap;

public class KycDialogHandler {

    private static KycDialogHandler kycDialogHandler = null;
    private HashMap<String, Counter> kycDialogCounterMap;

    /**
     * Counter is an inner, non-static class tied to its KycDialogHandler. It starts at 0, and
     * updateCurrentCounter only adds one, with no comparison against limit.
     */
    public class Counter {
        public int currentCount;
        public int limit;

        public Counter(int limit) {
            this.limit = limit;
            this.currentCount = 0;
        }

        public int getCurrentCount() {
            return this.currentCount;
        }

        public int getLimit() {
            return this.limit;
        }

        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void updateCurrentCounter() {
            this.currentCount++;
        }
    }

    private KycDialogHandler() {
        this.kycDialogCounterMap = new HashMap<>();
    }

    public static synchronized KycDialogHandler getInstance() {
        if (kycDialogHandler == null) {
            kycDialogHandler = new KycDialogHandler();
        }
        return kycDialogHandler;
    }

    public HashMap<String, Counter> getKycDialogCounterMap() {
        return this.kycDialogCounterMap;
    }


    public void initDialogLimits(String label, int maxVal) {
        // A label already present keeps its Counter, so a second call with a different maxVal
        // changes neither the count nor the limit.
        if (!this.kycDialogCounterMap.containsKey(label)) {
            this.kycDialogCounterMap.put(label, new Counter(maxVal));
        }
    }
}
