package app.helpers

/** Holder of the application context set at start, [util.LangHelper]. */
typealias AppContextHolder = util.LangHelper
