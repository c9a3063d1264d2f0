/*
 * Runs a WorkManager background sync for the cached user: remote ads and then saved searches are
 * turned into content-provider operations and written through the content resolver in batches of
 * ten. doWork drives every step in a fixed order inside one Sentry transaction bound to the scope,
 * so the ad and search spans opened in syncAdsAndSearches attach to it as children. After the main
 * sync it runs config-gated coroutines, deletes unknown searches and ads, and refreshes searches,
 * each call blocking the worker thread until it completes. Any exception escaping a step skips the
 * remaining steps and is turned into a work result and a transaction status.
 */
package it.mivenia.android.sync

import adnetwork.AdSyncNetworkDataSource
import adnetwork.AdSyncRuntimeEnvironmentFactory
import ad.mapping.RemoteCallBridge
import ad.sync.AdSyncProcessor
import app.analytics2.AnalyticsTrackerApi
import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import it.mivenia.android.R
import sensor.BundleUtils
import channels.ChannelFactory
import com.google.android.gms.internal.measurement.t1_2
import app.delegate.BatchSizer
import common.Blocking
import app.usecase.AppServiceLocator
import coroutines.CoroutineLauncher
import dispatch.IoDispatcher
import helpers.ResultHelper
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import it.mivenia.android.database.ImmoContentProvider
import it.mivenia.android.model.entity.User
import json.JsonFactory
import lists.ListUtils
import geo.locality.recent.LocalityRepository
import logging.Logger
import app.login2.UserRepository
import mappers.DefaultValueMapper
import mappers.ResultMapper
import push.PushTokenManager
import rater.AppRaterPreferences
import search.sync.SearchSync
import app.search7.SearchRepositoryContract
import searchsync.SearchSyncDataSource
import app.json.GsonHolder
import app.locality.recent.RecentSuggestionHandler as SettingsProvider
import app.sync.work.SyncTrackingCoroutine
import app.sync.work.SyncUserSettingCoroutine
import app.sync.work.SyncUserStatusCoroutine
import tasks.Tasks
import valuation.StatusProvider

/**
 * Worker that synchronizes the user's ads and saved searches.
 *
 * @property context Context used to access the content resolver.
 * @property userManager Provides the current user.
 * @property propertyValuationRepository Repository for property valuation data.
 * @property searchRepository Repository for managing saved searches.
 * @property adRepository Repository for managing ads.
 * @property analyticsManager Analytics tracking.
 * @property adSyncNetworkDataSource Data source for ad synchronization.
 * @property adSyncRuntimeEnvironmentFactory Factory for ad sync runtime environment.
 * @property searchSyncDataSource Data source for search synchronization.
 * @property pushTokenManager Manager for push notification tokens.
 */
class SyncWorker(
    internal val context: Context,
    workerParams: WorkerParameters,
    internal val userManager: UserRepository,
    internal val propertyValuationRepository: StatusProvider,
    internal val searchRepository: SearchRepositoryContract,
    internal val adRepository: RemoteCallBridge,
    internal val analyticsManager: AnalyticsTrackerApi,
    private val adSyncNetworkDataSource: AdSyncNetworkDataSource,
    private val adSyncRuntimeEnvironmentFactory: AdSyncRuntimeEnvironmentFactory,
    private val searchSyncDataSource: SearchSyncDataSource,
    private val pushTokenManager: PushTokenManager
) : Worker(context, workerParams) {

    /**
     * Transaction and span names for the Sentry trace, plus the logging tag shared by all log
     * calls here.
     */
    companion object {
        private const val MODULE_NAME = "SyncWorker"
        private const val TRANSACTION_TAG = "Sync"
        private const val TRANSACTION_OP = "sync"
        private const val AD_SYNC_SPAN_OPERATION = "sync.ad"
        private const val SEARCH_SYNC_SPAN_OPERATION = "sync.search"
    }

    /**
     * Only logs; a stop request is honoured through the isStopped checks in syncAdsAndSearches,
     * which run before each phase, so bulk inserts already under way are not interrupted.
     */
    override fun onStopped() {
        Logger.debug(MODULE_NAME, "On stopped")
        Logger.debug(MODULE_NAME, "Sync ended")
    }

    /**
     * Returns success only when all five steps finish without throwing. With no cached user, no
     * transaction is started and plain failure() is returned. An auth failure returns failure
     * carrying key_sync_failure = -1 so observers can tell it apart, while every other exception
     * returns failure() with no data. Retry is never returned.
     */
    override fun doWork(): Result {
        Logger.debug(MODULE_NAME, "On perform sync")
        Logger.debug(MODULE_NAME, "Sync started")
        // Stays failure unless the try block runs to its end.
        var workResult: Result = Result.failure()
        val user = userManager.getCachedUser()

        if (user != null) {
            val options = TransactionOptions()
            // Binding to the scope makes this transaction the current span, which is what
            // Sentry.getSpan() returns in syncAdsAndSearches.
            options.isBindToScope = true
            val transaction = Sentry.startTransaction(TRANSACTION_TAG, TRANSACTION_OP, options)
            try {
                // Steps run strictly in this order; a throw from any of them skips every later
                // one.
                syncAdsAndSearches(user)
                launchOptionalSync()
                // A null user id throws here and is caught by the generic Exception branch, ending
                // in failure().
                deleteUnknownSearches(user.id!!)
                deleteUnknownAds()
                refreshSearches(user.id!!)

                transaction.status = SpanStatus.OK
                workResult = Result.success()
            } catch (ex: AuthFailureException) {
                val messages = listOf("Auth failure while sync was running")
                // The -1 value is the only output data this worker ever returns.
                val errorFailureData = Data.Builder().putInt("key_sync_failure", -1).build()
                workResult = Result.failure(errorFailureData)
                transaction.throwable = ex
                transaction.status = SpanStatus.UNAUTHENTICATED
                Logger.errorWithList(MODULE_NAME, "Auth failure during sync", ex, messages)
            } catch (e: SyncHttpException) {
                transaction.throwable = e
                transaction.status = SpanStatus.INTERNAL_ERROR
                Logger.logException(MODULE_NAME, e)
            } catch (e: SyncException) {
                transaction.throwable = e
                transaction.status = SpanStatus.INTERNAL_ERROR
                Logger.errorWithList(MODULE_NAME, e.message, e, null)
            } catch (exception: Exception) {
                transaction.throwable = exception
                transaction.status = SpanStatus.INTERNAL_ERROR
                Logger.error(MODULE_NAME, "Generic Sync exception", exception)
            } finally {
                Logger.debug(MODULE_NAME, "Sync ended")
                transaction.finish()
            }
        } else {
            Logger.debug(MODULE_NAME, "Sync ended")
        }
        Logger.warn(MODULE_NAME, "Do work $workResult")
        return workResult
    }

    /**
     * Wraps the disk deletion in a task, runs it on IoDispatcher and blocks on Blocking.await; the
     * value produced after the two mappers is what gets logged as the deleted count.
     */
    fun deleteUnknownAds() {
        val diskDataSource = adRepository.diskDataSource
        val deletion = Tasks.fromCallable { diskDataSource.deleteUnknownAds() }.asTask()
        Logger.debug(
            MODULE_NAME,
            "Deleted unknown ads %d",
            Blocking.await(
                deletion.runOn(IoDispatcher)
                    .map(ResultMapper(0))
                    .map(DefaultValueMapper(true, 0))
            )
        )
    }

    /**
     * Same blocking pattern as deleteUnknownAds, with the deletion limited to the given user id.
     */
    fun deleteUnknownSearches(userId: Long) {
        val repository = searchRepository
        val deletion = Tasks.fromCallable { repository.deleteUnknownSearches(userId) }.asTask()
        Logger.debug(
            MODULE_NAME,
            "Deleted unknown searches %d",
            Blocking.await(
                deletion.runOn(IoDispatcher)
                    .map(ResultMapper(0))
                    .map(DefaultValueMapper(true, 0))
            )
        )
    }

    /**
     * Blocks until SyncTrackingCoroutine completes, passing this worker so the coroutine can use
     * its repositories.
     */
    fun refreshSearches(userId: Long) {
        CoroutineLauncher.runBlocking(SyncTrackingCoroutine(this, userId, null))
    }

    /**
     * Two phases, ads then searches, each skipped if the worker is stopped and each wrapped in its
     * own child span. Errors mark the span and are rethrown so doWork records the failure.
     */
    fun syncAdsAndSearches(user: User) {
        // Ad Synchronization
        val adSyncProcessor = AdSyncProcessor(
            user,
            adSyncRuntimeEnvironmentFactory,
            adSyncNetworkDataSource,
            adRepository,
            { user },
            GsonHolder(JsonFactory.gson)
        )
        // Checked once per phase, not between batches.
        if (!isStopped) {
            // getSpan() can return null, so the null-safe calls let the phase run without a span.
            val adSpan = Sentry.getSpan()?.startChild(AD_SYNC_SPAN_OPERATION)
            try {
                Logger.debug(MODULE_NAME, "*AdDetail* sync start")
                val adOperations = adSyncProcessor.buildSyncOperations()
                Logger.debug(MODULE_NAME, "*AdDetail* sync end")

                Logger.debug(MODULE_NAME, "*AdDetail* Beginning bulkInsert(), operations count: %d", adOperations.size)
                // Insert in batches of 10
                val adBatches = ListUtils.chunk(10, adOperations)
                Logger.debug("CollectionUtils", "Chunks size is %d", adBatches.size)
                // Each batch is a separate bulkInsert, so a failure partway leaves earlier batches
                // already written.
                adBatches.forEach { batch ->
                    context.contentResolver.bulkInsert(
                        ImmoContentProvider.getAdUri(),
                        batch.toTypedArray()
                    )
                }
                adSpan?.status = SpanStatus.OK
                Logger.debug(MODULE_NAME, "*AdDetail* bulkInsert() ended")
            } catch (e: Exception) {
                adSpan?.throwable = e
                adSpan?.status = SpanStatus.INTERNAL_ERROR
                // Rethrowing after recording lets doWork pick the work result and skip the later
                // steps.
                throw e
            } finally {
                adSpan?.finish()
            }
        }

        // The user-settings coroutine runs between the two phases only when the crash-reporting
        // flag is on, and blocks until done.
        if (AppServiceLocator.getConfig().isCrashReportingEnabled) {
            CoroutineLauncher.runBlocking(SyncUserSettingCoroutine(this, null))
        }

        // Runs on every call, even when the search phase below is skipped.
        ResultHelper.initialize(context)

        // Saved Search Synchronization
        val searchSync = SearchSync(
            user,
            searchSyncDataSource,
            ChannelFactory.create(context),
            BundleUtils.create(context),
            AppRaterPreferences(context),
            pushTokenManager,
            JsonFactory.gson,
            LocalityRepository(
                AppServiceLocator.getConfig(),
                SettingsProvider(AppServiceLocator.getConfig(), t1_2.q(context)),
                null,
                t1_2.r(context),
                BatchSizer(20)
            ),
            AppServiceLocator.getConfig()
        )
        // If the worker was stopped after the ad phase, searches are skipped but the method
        // returns normally, so doWork still runs its remaining steps.
        if (!isStopped) {
            val searchSpan = Sentry.getSpan()?.startChild(SEARCH_SYNC_SPAN_OPERATION)
            try {
                Logger.debug(MODULE_NAME, "*Search* sync start")
                val searchOperations = searchSync.syncSearches()
                Logger.debug(MODULE_NAME, "*Search* sync end")

                Logger.debug(MODULE_NAME, "*Search* Beginning bulkInsert(), operations count: %d", searchOperations.size)
                // Same ten-item batching as the ads, targeting the search URI.
                val searchBatches = ListUtils.chunk(10, searchOperations)
                Logger.debug("CollectionUtils", "Chunks size is %d", searchBatches.size)
                searchBatches.forEach { batch ->
                    context.contentResolver.bulkInsert(
                        ImmoContentProvider.getSearchUri(),
                        batch.toTypedArray()
                    )
                }
                searchSpan?.status = SpanStatus.OK
                Logger.debug(MODULE_NAME, "*Search* bulkInsert() ended")
            } catch (throwable: Exception) {
                searchSpan?.throwable = throwable
                searchSpan?.status = SpanStatus.INTERNAL_ERROR
                // Propagates to doWork just like an ad-phase failure.
                throw throwable
            } finally {
                searchSpan?.finish()
            }
        }
    }

    /**
     * Runs the user-status coroutine, blocking, only when the biometric flag is enabled; otherwise
     * it does nothing.
     */
    fun launchOptionalSync() {
        if (AppServiceLocator.getConfig().isBiometricEnabled) {
            CoroutineLauncher.runBlocking(SyncUserStatusCoroutine(this, null))
        }
    }
}
