package it.mivenia.android.presentation

import ad2.AdRepository
import android.content.Context
import app.di.AppComponent2
import com.google.android.gms.internal.measurement.s1_2
import components.GeneratedComponentOwner
import limits.PageLimit

/**
 * The ads repository the sync worker reads the user's ads through: the application component's
 * instance (its provider number 25). The ads are synced whole, so [pageLimit] (the page size the application passes) is
 * not read.
 */
fun s1_2.n(context: Context, pageLimit: PageLimit): AdRepository =
    ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
        .provideRankingFetchServiceProvider.get() as AdRepository
