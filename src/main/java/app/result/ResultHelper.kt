package app.result

/** Reads the value of a Result2: the project's [util.ResultHelper]. */
typealias ResultHelper = util.ResultHelper
