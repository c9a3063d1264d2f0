package app.main

import app.config.AppConfig
import app.login2.UserManager
import app.search7.SearchLoaderFactory
import app.shared.TypedHelper
import app.usecase.AppServiceLocator
import search2.SearchComponentFactory

/**
 * The search loaders the main screen runs a saved search, or the search of a push, with: built
 * on the application, as the app component builds them (the filter environments, the session
 * helper and the user manager).
 */
internal val AppConfig.instance: SearchLoaderFactory
    get() {
        val context = AppServiceLocator.appContext()
        return SearchLoaderFactory(
            SearchComponentFactory(context),
            TypedHelper(AppServiceLocator.application(), 25),
            UserManager(context),
        )
    }
