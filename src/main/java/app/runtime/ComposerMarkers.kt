package app.runtime

/**
 * The marker the composer hands back for a slot that holds no remembered value yet; same as
 * [runtime.ComposerMarkers].
 */
typealias ComposerMarkers = runtime.ComposerMarkers
