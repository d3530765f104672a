/*
 * Base for usage filters: it carries the label to display, and leaves equality between filters and
 * merging of filters to subclasses.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption.filters;

public abstract class BaseFilterSet {

    final public String displayText;

    public BaseFilterSet(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * This overloads Object.equals rather than overriding it, so collections that call
     * equals(Object) do not use it.
     */
    abstract public boolean equals(BaseFilterSet filterSet);

    abstract public void merge(BaseFilterSet filterSet);

}
