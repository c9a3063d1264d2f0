package support

import app.config.AppConfig
import app.login2.UserManager
import app.settings.AdUseCase
import app.usecase.SearchUseCase
import io.sentry.clientreport.a_2
import search.repository.SearchRepository

/** Builds the use case that reads the signed-in user's info for the profile screen. */
object ContactHelperFactory {

    /** The user info of [userManager]'s user, searched through [searchRepository]; [fastMode] is passed on as is. */
    fun create(
        errorReporter: a_2,
        userManager: UserManager,
        config: AppConfig,
        searchRepository: SearchRepository,
        fastMode: Boolean,
    ): AdUseCase = AdUseCase(SearchUseCase(errorReporter, userManager, config, searchRepository, io.sentry.hints.i_2(21)), fastMode)
}
