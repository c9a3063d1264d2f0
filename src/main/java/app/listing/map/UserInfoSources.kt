package app.listing.map

import app.config.AppConfig
import app.login2.UserManager
import app.results.ResultHelper
import app.settings.AdUseCase
import app.usecase.AppServiceLocator
import app.usecase.SearchUseCase
import io.sentry.clientreport.a_2
import search.repository.SearchRepository

/**
 * The signed-in user's info as the map of saved ads reads it: the user read through
 * [clientReport] each time it changes, as its user info (the same chain as the application
 * component's feature router); [fastMode] is passed on as is.
 */
fun ResultHelper.create(
    clientReport: a_2,
    userManager: UserManager,
    config: AppConfig,
    searchRepository: SearchRepository,
    fastMode: Boolean,
): AdUseCase = AdUseCase(SearchUseCase(clientReport, userManager, config, searchRepository, io.sentry.hints.i_2(21)), fastMode)

/** The app configuration, as the map of saved ads reads the conditions of its user info from it. */
fun AppServiceLocator.conditionParser(): AppConfig = getConfig()
