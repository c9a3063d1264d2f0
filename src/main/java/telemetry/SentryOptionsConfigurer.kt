/*
 * Fills Sentry Android options from AppConfig: DSN, environment, a 30-second connection timeout,
 * breadcrumbs off, debug and session tracking tied to the debug flag, and UserScopeEnricher added.
 */
package telemetry

import app.config.AppConfig
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.r1_2

class SentryOptionsConfigurer(private val config: AppConfig) : r1_2 {

    override fun a(options: SentryOptions) {
        val sentryAndroidOptions = options as SentryAndroidOptions

        sentryAndroidOptions.apply {
            dsn = config.flavor
            environment =config.helpUrl
            connectionTimeoutMillis = 30000
            isEnableSystemEventBreadcrumbs = false
            isEnableAppComponentBreadcrumbs = false
            // Session tracking runs only when debug is off, the inverse of the next setting.
            isEnableAutoSessionTracking = !config.isDebug

            isDebug = config.isDebug

            addEventProcessor(UserScopeEnricher())
        }
    }

}
