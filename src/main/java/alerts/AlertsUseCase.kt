package alerts

import core.AppDispatchers

/**
 * Turns the alerts of saved searches on and off for the user of [appSession], through
 * [searchRepository], with the work on [dispatchers]; failures are told to [crashReporter].
 */
class AlertsUseCase(
    val appSession: Any?,
    val crashReporter: Any?,
    val searchRepository: Any?,
    val dispatchers: AppDispatchers,
)
