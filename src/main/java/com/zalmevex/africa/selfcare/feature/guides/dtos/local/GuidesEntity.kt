/*
 * Parcelable holder, generated by Parcelize, for a nullable Guides list, a newUser flag and a
 * hashCode string.
 */
package com.zalmevex.africa.selfcare.feature.guides.dtos.local

import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.guides.dtos.Guides
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuidesEntity(
    val list: ArrayList<Guides>?,
    val newUser: Boolean?,
    val hashCode: String?
) : Parcelable
