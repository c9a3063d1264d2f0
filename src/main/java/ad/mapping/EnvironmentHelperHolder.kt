package ad.mapping

import app.summary.EnvironmentHelper

/**
 * Wrapper class that holds [EnvironmentHelper]
 */
class EnvironmentHelperHolder(val runtimeEnvironmentHelper: EnvironmentHelper)
