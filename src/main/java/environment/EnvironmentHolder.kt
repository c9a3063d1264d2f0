package environment

import kotlinx.coroutines.CoroutineScope
import util.AppEnvironment

/**
 * Holds the app environment and the application-wide coroutine scope, set while the application
 * starts.
 */
object EnvironmentHolder {

    lateinit var environment: AppEnvironment

    lateinit var scope: CoroutineScope
}
