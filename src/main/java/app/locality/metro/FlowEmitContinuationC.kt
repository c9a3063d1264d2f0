/*
 * Forwards one result to the collector by awaiting its suspending emit.
 */
package app.locality.metro

import app.listing.TransformingCollector

suspend fun FlowEmitContinuationC(result: Any?, flow: TransformingCollector) {
    flow.emit(result)
}
