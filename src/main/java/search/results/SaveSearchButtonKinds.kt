package search.results

/*
 * The save search button's states under the names the results screen's click and combine code
 * gives them.
 */

/** No saved search matches the results: the button saves the search. */
typealias ConsentState = SaveButtonState

/** The saved search has no changes: the button edits it. */
typealias GetBannersContinuation = EditButtonState

/** The saved search has changes: the button updates it. */
typealias FeatureSource = UpdateButtonState
