package app.generator

import app.model.LoadRequest
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Fetches the source data of one image load. It remembers the request loading now (results of
 * any other request are dropped), parks data that is to be written to the disk cache first, and
 * tells [callback] when the fetcher is ready or has failed.
 */
class FetchGenerator(
    /** The settings of the load, such as its disk cache strategy. */
    @JvmField val helper: LoadSettings,
    /** Told of the fetcher's outcome, or asked to run the load again. */
    @JvmField val callback: FetcherReadyCallback,
) {
    /** The request loading now; null before the first one starts. */
    @JvmField var loadingData: LoadRequest? = null

    /** The key of the model the load started from. */
    @JvmField var originalKey: Key? = null

    /** Data waiting to be written to the disk cache before it is decoded; null when none. */
    @JvmField var dataToCache: Any? = null

    /** The settings of one load that the generator reads. */
    interface LoadSettings {
        /** Which data and resources of the load may be kept in the disk cache. */
        val cacheStrategy: DiskCacheStrategy
    }

    /** Told when a fetcher has data, has failed, or when the load must run again. */
    interface FetcherReadyCallback {
        /** Runs the load again, for instance after data was parked for the disk cache. */
        fun reschedule()

        /** [fetcher] loaded [data] for [sourceKey]; [attemptedKey] is the key the load started from. */
        fun onFetcherReady(sourceKey: Key?, data: Any?, fetcher: DataFetcher<*>?, dataSource: DataSource?, attemptedKey: Key?)

        /** [fetcher] failed with [e] while loading for [attemptedKey]. */
        fun onFetcherFailed(attemptedKey: Key?, e: Exception, fetcher: DataFetcher<*>?, dataSource: DataSource?)
    }
}
