package app.util

/** The context helpers of [app.utils.ContextUtils], under the name these callers import. */
typealias ContextUtils = app.utils.ContextUtils
