/*
 * Closed hierarchy whose Error case carries a code and an untyped message.
 */
package com.zalmevex.africa.selfcare.data

sealed class Entity {
    data class Error(val errorCode: String, val errorMessage: Any)  : Entity()
}
