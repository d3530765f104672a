/*
 * Pairs a load status with optional data, a message and an error code; each factory fills only the
 * fields that suit its status.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

class Wrapper<T>(val status: Status, val data: T?, val message: String?, val errorCode: Int?) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> success(data: T): Wrapper<T> {
            return Wrapper(Status.SUCCESS, data, null, null)
        }

        /**
         * Unlike the other factories, error keeps both a message and any data passed in.
         */
        fun <T> error(msg: String, errorCode: Int?, data: T?): Wrapper<T> {
            return Wrapper(Status.ERROR, data, msg, errorCode)
        }

        fun <T> loading(data: T?): Wrapper<T> {
            return Wrapper(Status.LOADING, data, null, null)
        }
    }

}
