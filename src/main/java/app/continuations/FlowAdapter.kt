package app.continuations

/** A flow of stored rows adapted for collection by the repositories. */
typealias FlowAdapter = ads.list.FlowAdapter
