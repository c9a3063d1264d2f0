package rx

/** A running subscription that can be cancelled; the type is [reactive.Subscription]. */
typealias Cancellable = reactive.Subscription
