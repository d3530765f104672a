/*
 * Groups one header object with a list of child objects, both untyped. The child list starts
 * empty, and addChild appends to it in call order.
 */
package com.zalmevex.africa.selfcare.data.dto;

import java.util.ArrayList;
import java.util.List;

public class OperatorInfo {

    private Object mHeader;
    private List<Object> mChildList;

    public OperatorInfo() {
        mChildList = new ArrayList<>();
    }

    public void addChild(Object model) {
        mChildList.add(model);
    }

    public List<Object> getChildList() {
        return mChildList;
    }

    public Object getHeader() {
        return mHeader;
    }

    public void setChildList(List<Object> childList) {
        mChildList = childList;
    }

    public void setHeader(Object header) {
        mHeader = header;
    }
}
