package app.flow

/** Two flows combined into one by a transform, under the name the list flows use. */
typealias CombinedFlow = app.flows.CombinedFlow
