package analytics.config

import android.net.Uri
import app.deferred.DeepLinkSource
import app.usecase.UnitResult
import datasource.DeferredLinkDataSource

/*
 * The deferred deep link calls under the names the attribution code uses for them.
 */

/** The data source keeping the deferred deep link delivered by the install attribution. */
internal val DeepLinkSource.resolver: DeferredLinkDataSource
    get() = adjustDeferredLinkDataSource

/** Keeps [uri], the deferred deep link the attribution SDK delivered, for the next app start. */
internal suspend fun DeferredLinkDataSource.resolve(uri: Uri): UnitResult = storeDeferredUri(uri)
