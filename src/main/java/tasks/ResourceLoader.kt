package tasks

/** Starts loading what [sites] asks for, and returns the pending result it will complete. */
fun interface ResourceLoader {
    fun loadResource(sites: Any?): Any?
}
