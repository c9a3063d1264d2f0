package app.core

import app.delegate.BatchSizer
import io.sentry.internal.debugmeta.c_2

/**
 * Writes the alert settings of a saved search: the result helper that reports the outcome, the
 * remote flags that give the alert limits, and the page size of the calls.
 */
class SearchAlertsWriter(
    val resultHelper: Any?,
    val remoteFlags: c_2,
    val batchSizer: BatchSizer,
)
