package app.loader

/** Told when the data of a load is ready, or when loading it failed. */
interface LoadCallback {

    /** [data] was loaded; null when the source had nothing. */
    fun onReady(data: Any?)

    /** Loading failed with [e]. */
    fun onFailed(e: Exception)
}
