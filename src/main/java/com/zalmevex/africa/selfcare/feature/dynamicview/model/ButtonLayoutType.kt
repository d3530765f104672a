/*
 * Two sides a button can be laid out on, named in lowercase.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

enum class ButtonLayoutType {
    left,right
}
