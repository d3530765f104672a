/*
 * Declares top-level string constants, reached from Java through a class named
 * WalletInitiateResponseKt.
 */
@file:JvmName("WalletInitiateResponseKt")

package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia

const val CITY_KEY = "City"

const val STATE_KEY = "State"

const val LGA_KEY = "LGA"

const val FACE_IMAGE_KEY = "Face Image"

const val DATE_TIME = "dateTime"

const val TEXT = "text"

const val LIST = "list"
