/*
 * Marker interface for result types that must be Parcelable; it declares no members of its own.
 */
package com.zalmevex.africa.selfcare.payments.interfaces;

import android.os.Parcelable;

public interface Result extends Parcelable {
}
