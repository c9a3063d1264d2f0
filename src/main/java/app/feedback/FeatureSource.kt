package app.feedback

import app.analytics2.EntryPoint

/**
 * Opens the feedback screen: whether the app rater sent the user there, and from where.
 */
data class FeatureSource(
    val fromAppRater: Boolean,
    val entryPoint: EntryPoint?,
) {
    /** Same, with the entry point given first. */
    constructor(source: EntryPoint?, appRater: Boolean) : this(appRater, source)
}
