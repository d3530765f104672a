/*
 * Start and end date choices, each coded 0 or 1 in a mutable Int.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.enums

enum class DatePicker(var int: Int)
{
    START_DATE(0),
    END_DATE(1)
}
