/*
 * Gson-mapped bundle holding a type string and a list of packs; both default to null, so absent
 * JSON keys leave them null.
 */
package com.zalmevex.africa.selfcare.feature.roaming.model

import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleDto (


  @field:SerializedName("bundleType")
  val bundleType: String? = null,

  @field:SerializedName("packs")
  val packs: List<PackDto>? = null
) : Parcelable
