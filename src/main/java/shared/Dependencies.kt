package shared

import coroutines.AppDispatchers
import errors.ErrorMapper
import network.RequestContext

/**
 * Process-wide dependencies set up by the application before any screen runs.
 */
object Dependencies {

    @JvmStatic
    lateinit var requestContext: RequestContext

    @JvmStatic
    lateinit var errorMapper: ErrorMapper

    @JvmStatic
    lateinit var dispatchers: AppDispatchers
}
