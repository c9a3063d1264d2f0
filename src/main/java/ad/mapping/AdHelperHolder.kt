package ad.mapping

import app.summary.EnvironmentHelper

/**
 * Wrapper class that holds [EnvironmentHelper]
 */
class AdHelperHolder(val adHelper: EnvironmentHelper)
