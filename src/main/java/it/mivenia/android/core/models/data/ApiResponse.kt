package it.mivenia.android.core.models.data

import com.google.gson.JsonElement
import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * The envelope of the API's JSON answers: a [code] of 0 means success and [data] holds the
 * payload; otherwise [error] holds the message and [raw] the original data.
 */
@KeepGsonModel
class ApiResponse<T>(
    @get:JvmName("code")
    val code: Int = 0,
    @get:JvmName("data")
    val data: T? = null,
    @get:JvmName("error")
    val error: String? = null,
    val raw: JsonElement? = null,
) {
    @get:JvmName("successful")
    val isSuccess: Boolean get() = code == 0

    fun getCode(): Int = code

    fun getData(): T? = data

    fun getError(): String? = error

    fun isSuccess(): Boolean = isSuccess
}
