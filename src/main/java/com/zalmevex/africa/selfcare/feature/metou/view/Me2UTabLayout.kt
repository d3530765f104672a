/*
 * Gives the TrackRequestTab view its own class, inflatable from layout XML, with no added
 * behaviour.
 */
package com.zalmevex.africa.selfcare.feature.metou.view

import android.content.Context
import android.util.AttributeSet
import com.zalmevex.africa.selfcare.feature.helpandsupport.view.TrackRequestTab

class Me2UTabLayout : TrackRequestTab {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
