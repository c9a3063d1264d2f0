package entrypoints

import dagger.hilt.EntryPoints

/**
 * Looks up the dependencies an Android class reaches through a Hilt entry point.
 */
object EntryPointResolver {

    /** The [entryPoint] of the component of [owner], an activity, fragment or application. */
    @JvmStatic
    fun <T> get(entryPoint: Class<T>, owner: Any): T = EntryPoints.get(owner, entryPoint)
}
