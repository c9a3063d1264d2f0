package app.reactive

/**
 * Builds failed results for mapping steps that hand values on untyped; the value is an ordinary
 * Kotlin [Result], so a consumer reads the error back with exceptionOrNull.
 */
object Results {

    /** A failed result holding [exception]. */
    fun failure(exception: Throwable): Result<Nothing> = Result.failure(exception)
}
