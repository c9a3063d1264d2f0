package app.util

/** Reads the values of results; same as [util.ResultHelper]. */
typealias ResultHelper = util.ResultHelper
