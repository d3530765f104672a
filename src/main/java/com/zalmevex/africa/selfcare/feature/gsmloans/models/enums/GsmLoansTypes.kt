/*
 * Names the two loan kinds, DATA and AIRTIME.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models.enums

enum class GsmLoansTypes {
    DATA, AIRTIME;
}
