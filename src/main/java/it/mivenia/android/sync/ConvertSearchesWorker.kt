/*
 * WorkManager worker that converts a logged-in user's anonymous searches and bulk-inserts the
 * resulting rows through the app's content provider. It reads the stored search version and runs
 * SearchSync.syncAnonymousSearches with it inside a Sentry transaction. It then writes the
 * returned rows in chunks. A missing user or provider client fails the work, SyncException and
 * IOException ask WorkManager to retry, and any other exception fails it.
 */
package it.mivenia.android.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.helpers.ApiClients
import app.delegate.BatchSizer
import app.cache.Preferences
import collections.ListUtils
import com.google.android.gms.internal.measurement.t1_2
import app.usecase.AppServiceLocator
import extensions.getPreferences
import extensions.getSessionStore
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import it.mivenia.android.database.ImmoContentProvider
import java.io.IOException
import json.JsonFactory
import geo.locality.recent.LocalityRepository
import app.logging2.Logger3
import providers.AdMapper
import providers.ChannelFactory
import rater.AppRaterPreferences
import remote.SearchApi
import search.sync.SearchSync
import store.Store
import app.locality.recent.RecentSuggestionHandler

class ConvertSearchesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Local context.
        val context = applicationContext

        // Apply version update on user data
        val loggedUser = context.getSessionStore().getUser() ?: return Result.failure()
        // The config's endpoint path is used as the content provider authority.
        val authority = AppServiceLocator.getConfig().getEndpointPath()

        // A missing or non-String stored value falls back to version "0".
        val oldVersion = Store.values["search_version"].let {
            if (it is String) it else "0"
        }

        // Because let is inline, the returns inside it leave doWork itself, so the final failure
        // is reached only when no provider client could be acquired.
        context.contentResolver.acquireContentProviderClient(authority)?.let { provider ->
            val transaction = Sentry.startTransaction(
                TransactionContext("Convert searches", "anon.convert.search"),
                TransactionOptions().apply { isBindToScope = true }
            )

            try {
                SearchSync(
                    loggedUser,
                    Preferences(
                            ApiClients.getRetrofit().create(SearchApi::class.java),
                            JsonFactory.gson,
                    ),
                    ChannelFactory.createDataSource(context),
                    context.getPreferences(),
                    AppRaterPreferences(context),
                    AdMapper.getConfigStore(context),
                    JsonFactory.gson,
                    LocalityRepository(AppServiceLocator.getConfig(), RecentSuggestionHandler(
                        AppServiceLocator.getConfig(),
                        t1_2.q(context)
                    ), null, t1_2.r(context), BatchSizer(20)),
                    AppServiceLocator.getConfig()
                ).syncAnonymousSearches(oldVersion).let { cvPairs ->
                    // Split the bulk insert in sub-chunks with 10 elements.
                    ListUtils.chunked(10, cvPairs).also {
                        // For example, 25 rows give chunks of 10, 10 and 5, which means three
                        // bulkInsert calls and a logged size of 3.
                        Logger3.debug("CollectionUtils", "Chunks size is %d", it.size)
                    }.forEach { chunkToInsert ->
                        provider.bulkInsert(
                            ImmoContentProvider.searchUri,
                            chunkToInsert.toTypedArray()
                        )
                    }
                }

                transaction.finish(SpanStatus.OK)
                return Result.success()

            } catch (ex: Exception) {
                Logger3.exception("ConvertSearches", ex)
                transaction.throwable = ex
                transaction.finish(SpanStatus.INTERNAL_ERROR)

                // Result.retry lets WorkManager reschedule the work under its backoff policy; only
                // SyncException and IOException are treated as worth retrying.
                return when (ex) {
                    is SyncException,
                    is IOException -> Result.retry()

                    else -> Result.failure()
                }
            } finally {
                // Runs on success and after every caught exception, so the provider client is
                // released whichever Result is returned.
                provider.close()
                transaction.finish()
            }
        }

        return Result.failure()
    }

}
