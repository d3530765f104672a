/*
 * Generic holder for one view-data value, held in a public field and also reachable through a
 * getter and setter.
 */
package com.zalmevex.africa.selfcare.data.dto.view;

abstract public class ViewData<V> {
    public V v;

    public ViewData() {
    }

    public V getViewData() {
        return v;
    }

    public void setViewData(V viewData) {
        this.v = viewData;
    }
}
