/*
 * Lets an implementer expose a replaceable list of tab items of type T.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

interface TabList<T> {
    var tabList: List<T>
}
