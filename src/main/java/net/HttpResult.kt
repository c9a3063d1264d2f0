package net

/** The answer of a plain HTTP request: its status [code] and its [body] as text (null if none). */
data class HttpResult(
    val code: Int,
    val body: String?,
    val kind: Int,
)
