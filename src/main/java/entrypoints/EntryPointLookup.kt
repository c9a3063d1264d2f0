package entrypoints

/**
 * Looks up an entry point of a generated component: the component (or the component of the
 * component manager given) cast to [entryPoint].
 */
object EntryPointLookup {

    /** The [entryPoint] of [component]; see [EntryPointResolver.get]. */
    @JvmStatic
    fun <T> lookup(entryPoint: Class<T>, component: Any): T = EntryPointResolver.get(entryPoint, component)
}
