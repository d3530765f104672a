package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.transactions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to an empty string and stays mutable after construction.
 */
class Ctas (
    @b_2("title")
    var title:String="",
    @b_2("position")
    var position:String="",
    @b_2("titleColor")
    var titleColor:String="",
)
