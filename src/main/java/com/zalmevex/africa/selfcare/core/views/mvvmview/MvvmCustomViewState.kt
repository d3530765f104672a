/*
 * Marks view state types that must be writable into a Parcel.
 */
package com.zalmevex.africa.selfcare.core.views.mvvmview

import android.os.Parcelable

interface MvvmCustomViewState : Parcelable
