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
    constructor(entryPoint: EntryPoint?, fromAppRater: Boolean) : this(fromAppRater, entryPoint)
}
