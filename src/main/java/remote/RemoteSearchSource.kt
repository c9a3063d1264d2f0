package remote

import app.config.AppConfig
import app.delegate.BatchSizer
import io.sentry.internal.debugmeta.c_2

/**
 * The remote side of the saved searches the update search sheet edits: the app's configuration
 * (its endpoints), the remote flags and the page size of the search calls.
 */
class RemoteSearchSource(
    val config: AppConfig,
    val remoteFlags: c_2,
    val batchSizer: BatchSizer,
)
