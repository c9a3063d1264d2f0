package util

import android.content.Context
import config.DefaultAppConfig

/**
 * The environment the app runs in: the base context and the configuration built for it.
 */
class AppEnvironment(
    @JvmField val context: Context,
    @JvmField val config: DefaultAppConfig
)
