package flows

/** Two flows combined into one by a transform, under the name the media screens use. */
typealias CombinedFlow = app.flows.CombinedFlow
