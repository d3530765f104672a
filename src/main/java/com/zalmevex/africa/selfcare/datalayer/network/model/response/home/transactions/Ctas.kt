/*
 * Gson-mapped call-to-action entry with title, position and title colour as text; absent keys keep
 * their empty-string defaults.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.transactions

import com.google.gson.annotations.SerializedName

class Ctas (
    @SerializedName("title")
    var title:String="",
    @SerializedName("position")
    var position:String="",
    @SerializedName("titleColor")
    var titleColor:String="",
)
