package models

/** A mapped API response: the [data] it carried and whether the call succeeded. */
open class ResponseModel(
    val data: Any?,
    val success: Boolean = true,
)
