package telviro

import android.content.Context
import app.core.LocalitySuggestionRepo
import app.usecase.AppServiceLocator

/**
 * The repository of the localities (suggestions, recent ones and their places) that the metro
 * search reads; the same as [AppServiceLocator.createRepositories].
 */
fun AppServiceLocator.provideGeoRepository(context: Context): LocalitySuggestionRepo =
    createRepositories(context)
