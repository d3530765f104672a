/*
 * A BaseTabLayout with no selected-tab indicator, since its height is set to zero at construction.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.util.AttributeSet;

import base.app.core.common.widgets.BaseTabLayout;

public class PayShopTabLayout extends BaseTabLayout {
    public PayShopTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        super.setSelectedTabIndicatorHeight(0);
    }
}
