package runtime

import services.PlayServicesClient

/**
 * The environment the app runs in, as told by Play services through [servicesClient].
 */
class RuntimeEnvironment(val servicesClient: PlayServicesClient?) : java.io.Closeable {

    /**
     * An environment opened around one piece of work, such as reading an ad detail response, with
     * no Play services client of its own.
     */
    constructor() : this(null)

    /** Ends the environment's piece of work; it holds nothing that needs releasing. */
    override fun close() {}
}
