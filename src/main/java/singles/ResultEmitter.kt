package singles

/** Receiver of a single deferred result, as the single-result sources name it. */
typealias ResultEmitter = ads.ResultEmitter
