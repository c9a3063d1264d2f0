package app.di

import app.analytics2.UserAnalyticsTracker
import app.analytics5.BrazeAnalyticsTracker
import app.animation.ApplicationContextSource
import app.config.AppConfig
import app.consent.DidomiConsentManager
import app.helpers.Logout
import app.home.HomeComponent
import com.braze.Braze
import com.fenrorix.android.FenroRixApplication
import tracking.ConsentManager

/**
 * Creates the application-wide services lazily. An instance is the creation function for one
 * service, picked by [kind] (3: the Braze instance; 4 and 5: the logout of the signed-in user,
 * which the bearer token interceptor and authenticator run when a refresh is refused); the
 * companion builds the application's trackers.
 */
class ApplicationServiceFactory(
    private val application: FenroRixApplication,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        KIND_BRAZE -> Braze.getInstance(application)
        KIND_INTERCEPTOR_LOGOUT, KIND_AUTHENTICATOR_LOGOUT ->
            Logout(HomeComponent.of(application).viewModelComponent.singletonComponent.idUseCaseProvider.get())
        else -> throw IllegalArgumentException("No application service of kind $kind")
    }

    companion object {
        const val KIND_BRAZE = 3
        const val KIND_INTERCEPTOR_LOGOUT = 4
        const val KIND_AUTHENTICATOR_LOGOUT = 5

        /** The user-level tracker of the application: user/agent changes go to Braze. */
        @JvmStatic
        fun createAppSettings(application: FenroRixApplication): UserAnalyticsTracker =
            BrazeAnalyticsTracker(application)

        /**
         * The consent manager of the application: Didomi, set up with the build's Didomi key and
         * notice, handing the user's choices to the Firebase consent mode. Null when the build
         * asks no consent (the consent step is off or no Didomi key is configured).
         */
        @JvmStatic
        fun provideAppTagsHolder(application: FenroRixApplication): ConsentManager? {
            val config = AppConfig.get()
            val apiKey = config.didomiApiKey()
            if (!config.isConsentStepEnabled() || apiKey.isBlank()) {
                return null
            }
            return DidomiConsentManager(
                apiKey,
                config.didomiNoticeId(),
                false,
                ApplicationContextSource(application, config, PropertyValueMapper()),
                application,
            )
        }

        /** The consent handler of [application]: the consent manager the application holds. */
        @JvmStatic
        fun provideConsentHandler(application: FenroRixApplication): ConsentManager? =
            application.getDidomiComponent()
    }
}
