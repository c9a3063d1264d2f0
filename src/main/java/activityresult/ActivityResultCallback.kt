package activityresult

/**
 * Receives the result a registered activity result, fragment result or event callback delivers.
 */
interface ActivityResultCallback {
    fun handleResult(result: Any?)
}
