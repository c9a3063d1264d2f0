package operators

/**
 * The emitter a single-result task reports to: one success value or one error.
 */
typealias CreateEmitter = ads.ResultEmitter
