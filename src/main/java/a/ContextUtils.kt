package a

/** The context helpers (configuration, string arrays, debug build) under the name the ad detail views use. */
typealias ContextUtils = extensions.ContextExtensions
