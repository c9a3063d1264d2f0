/*
 * Sentry event processor that adds the current user, extra context and a provider tag to each
 * event. When the user lookup throws IllegalStateException, no user is attached, but the tag is
 * still added.
 */
package telemetry

import app.geo.CursorUtils
import helpers.ThemeHelper
import helpers.ThemeModes
import io.sentry.Hint
import io.sentry.SentryEvent
import io.sentry.y_2
import it.mivenia.android.model.entity.User

class UserScopeEnricher : y_2 {

    override fun h(event: SentryEvent, hint: Hint): SentryEvent {
        // Only IllegalStateException is caught; any other exception propagates out of the
        // processor.
        val user: User? = try {
            SentryDependencies.userManager.user
        } catch (e: IllegalStateException) {
            null
        }

        user?.let {
            val sentryUser = io.sentry.protocol.User()

            // Who's using the app
            if (it.isLoggedIn)
                // The full name is sent only for logged-in users, while the uuid is sent whenever
                // it is non-null.
                sentryUser.a = it.fullName

            it.uuid?.let { uuid ->
                sentryUser.b = uuid
            }

            val extras = mutableMapOf<String, String?>()
            // is_anonymous is nullable, so null counts as not anonymous and takes the else branch.
            if (it.is_anonymous == true) {
                extras.putAll(
                    mapOf(
                        "anonymous" to "yes",
                        "country" to CursorUtils.getCountryCode()
                    )
                )
            } else {
                extras.putAll(
                    mutableMapOf(
                        "anonymous" to "no",
                        "country" to it.country
                    ).also { args ->
                        it.messagingUserId?.let { messagingId ->
                            args["messaging.uuid"] = messagingId
                        }
                    }
                )
            }

            // Add on top the app theme, unless it is the default one
            val appTheme = ThemeHelper.currentTheme()
            if (appTheme != ThemeModes.DEFAULT) {
                // The cast throws if the theme value is not a String.
                extras["darkMode"] = appTheme.value as String
            }

            // The Sentry user is attached even when neither name nor uuid was set.
            event.i = sentryUser
            event.c(extras)
        }

        // Tag every event with the provider
        event.b("provider", "google")

        return event
    }
}
