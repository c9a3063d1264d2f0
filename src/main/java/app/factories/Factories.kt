package app.factories

import android.content.Context
import app.di.AppComponent2
import app.settings.AdUseCase
import app.usecase.AppServiceLocator
import components.GeneratedComponentOwner
import app.config.AppConfig
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.login2.UserManager
import io.sentry.internal.debugmeta.c_2

/**
 * Builds the helpers that the screens built without Hilt share.
 */
object Factories {
    /** Reports the errors of a screen, with [context] for the app's details. */
    fun errorReporter(context: Context): c_2 = c_2(context.applicationContext)

    /**
     * The signed-in user's info as a saved ads screen reads it: the application component's, built
     * from the collections, the account, the config and the saved ads, not in fast mode.
     */
    @Suppress("UNUSED_PARAMETER")
    fun analyticsManager(
        collections: RenveLioRepository,
        account: UserManager,
        config: AppConfig,
        savedAds: PageRepository,
        fromNotification: Boolean,
    ): AdUseCase =
        ((AppServiceLocator.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent2).provideFeatureRouter()
}
