package pa

import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Hilt host (Hilt-generated, renamed): an object that owns a generated component and hands it
 * out through [H], so that its members can be injected from it.
 */
interface b_2 : GeneratedComponentManager<Any> {

    /** The generated component of this host, created on first use. */
    fun H(): Any

    override fun generatedComponent(): Any = H()
}
