package it.mivenia.android.presentation

import ad2.AdRepository
import app.json.GsonHolder
import app.logging2.Logger3
import app.summary.LocalizedFormatter
import android.content.Context
import app.contacts.ContactRepository
import app.di.AppComponent2
import app.di.contactRequestDao
import app.di.getInstance
import app.helpers.ApiClients
import app.leads.LeadsApi
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import components.GeneratedComponentOwner
import contacts.store.ContactDiskDataSource
import contacts.store.ContactSyncRepository
import contacts.store.LastSentMessageStore
import it.mivenia.android.database.MiveniaDb
import limits.PageLimit
import propertyrepo.AlertRepository

/**
 * The ads repository the sync worker reads the user's ads through: the application component's
 * instance (its provider number 25). The ads are synced whole, so [pageLimit] (the page size the
 * application passes) is not read.
 */
fun s1_2.n(context: Context, pageLimit: PageLimit): AdRepository =
    ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
        .provideRankingFetchServiceProvider.get() as AdRepository

/** The same ads repository for the screens that pass the [batchSizer] their data sources run on. */
fun s1_2.n(context: Context, @Suppress("UNUSED_PARAMETER") batchSizer: app.delegate.BatchSizer): AdRepository =
    s1_2.n(context, PageLimit(0))

/**
 * The saved-search alerts repository (alert table and alert service) that the sync worker and the
 * alert screens share: the application component's instance (its provider number 59).
 */
fun s1_2.m(context: Context): AlertRepository =
    ((context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2)
        .provideSearchWritePerformerProvider.get() as AlertRepository

/**
 * The user's chat contacts as the contacts worker syncs them: stored in the app database's
 * contact table, fetched from the leads web service, with the last sent message kept on the
 * device.
 */
fun T1_2.s(context: Context): ContactRepository =
    ContactRepository(
        ContactDiskDataSource(MiveniaDb.getInstance(context).contactRequestDao()),
        ContactSyncRepository(ApiClients.retrofit().create(LeadsApi::class.java)),
        LastSentMessageStore(context)
    )

/**
 * The formatter of texts, numbers and unit labels that ad mapping and the search repositories
 * use: the application's resources, the shared Gson and the app logger.
 */
fun s1_2.l(context: Context): LocalizedFormatter =
    LocalizedFormatter(context.applicationContext, GsonHolder(GsonHolder.gson), Logger3)
