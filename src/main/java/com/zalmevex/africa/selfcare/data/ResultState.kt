/*
 * The result of type T is loading or success with data, or an error holding an Entity.Error.
 */
package com.zalmevex.africa.selfcare.data

sealed class ResultState<out T>{
    data class Loading<out T>(val data : T) : ResultState<T>()
    data class Success<out T>(val data : T) : ResultState<T>()
    data class Error<out T>(val error: Entity.Error) : ResultState<T>()
}
