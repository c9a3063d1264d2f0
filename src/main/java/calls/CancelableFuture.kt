package calls

/** The future a call adapter hands out for an enqueued call; the same as [http.CallFuture]. */
typealias CancelableFuture = http.CallFuture
