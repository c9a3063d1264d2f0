package result

/**
 * Told the result another screen handed back ([onResult]); null when that screen was left
 * without one.
 */
fun interface ResultCallback {

    fun onResult(result: Any?)
}
