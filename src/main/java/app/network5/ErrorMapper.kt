/*
 * Maps failures to a ResultState.Error whose Entity.Error holds a short code string and a string
 * resource id for the message shown. toError sorts a Throwable by type and sends HTTP failures to
 * errorForHttpCode, so the response status picks the message. Network failures become code "2"
 * with the server-unreachable text, while JSON parse errors and other throwables get the generic
 * text.
 */
package app.network5

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.Entity
import com.zalmevex.africa.selfcare.data.ResultState
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

object ErrorMapper {
    /**
     * Any status not listed, such as 500, falls to the else branch and yields code "2" with the
     * server-unreachable message; 404 instead yields "404" with the generic message.
     */
    fun errorForHttpCode(code: Int): ResultState.Error<Nothing> =
        when (code) {
            1 -> ResultState.Error(Entity.Error("1", R.string.something_wrong_txt))
            404 -> ResultState.Error(Entity.Error("404", R.string.something_wrong_txt))
            2 -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            403 -> ResultState.Error(Entity.Error("403", 2132019783))
            3 -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            4 -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            else -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
        }

    /**
     * Order matters because when stops at the first matching type: UnknownHostException is tested
     * before its supertype IOException.
     */
    fun toError(throwable: Throwable): ResultState.Error<Nothing> =
        when (throwable) {
            is HttpException -> errorForHttpCode(throwable.code())
            is UnknownHostException -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            is IOException -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            is ConnectException -> ResultState.Error(Entity.Error("2", R.string.error_server_unreachable_msg))
            is JsonSyntaxException -> ResultState.Error(Entity.Error("500", R.string.something_wrong_txt))
            else -> ResultState.Error(Entity.Error("5", R.string.something_wrong_txt))
        }
}
