package app.tabs

import app.analytics2.EntryPoint

/** One-off actions the tabs screen carries out once. */
sealed interface TabsEffect {

    /**
     * Show the listing tab at [position], reached from [entryPoint]. [isMyAds] is set when the
     * request came for the user's own ads, and [viaEvent] when the tab was already selected by the
     * event that raised it, so the screen must not select it (and track it) again.
     */
    data class NavigateToListing(
        val position: Int,
        val entryPoint: EntryPoint?,
        val isMyAds: Boolean,
        val viaEvent: Boolean
    ) : TabsEffect
}
