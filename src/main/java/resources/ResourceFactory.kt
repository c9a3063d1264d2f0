package resources

/** Opens a resource for one piece of work; the opener closes it when the work ends. */
fun interface ResourceFactory {
    fun create(): Any?
}
