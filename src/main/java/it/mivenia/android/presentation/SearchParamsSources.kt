package it.mivenia.android.presentation

import ad.mapping.SearchParamsBuilderFactory
import android.content.Context
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2

/**
 * The search parameter builders of the app, on the application's context: the stored cities name
 * the places a search's filters hold, and the app's formatter gives its texts.
 */
fun s1_2.p(context: Context): SearchParamsBuilderFactory {
    val appContext = context.applicationContext
    return SearchParamsBuilderFactory(appContext, t1_2.q(appContext), s1_2.l(appContext))
}
