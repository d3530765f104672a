/*
 * Holds one wheel entry made of a mutable, nullable colour, bitmap and text.
 */
package com.zalmevex.africa.selfcare.feature.luckywheel.dto

import android.graphics.Bitmap

data class WheelItem(var color: Int? = 0, var bitmap: Bitmap? = null, var text: String? = null)
