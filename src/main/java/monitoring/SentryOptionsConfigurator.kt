package monitoring

import app.config.AppConfig
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sets up the Sentry SDK from the app configuration: mode 0 is a debug build, where the SDK logs
 * what it does; any other mode is a release build.
 */
class SentryOptionsConfigurator(
    private val config: AppConfig,
    private val mode: Int,
) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        options.dsn = config.sentryDsn()
        options.isDebug = mode == 0
    }
}
