package analytics

import app.analytics2.EntryPoint

/** The entry point a screen opened from this place of the home page reports; the home page itself by default. */
val Origin.entryPoint: EntryPoint
    get() = when (this) {
        Origin.Home, Origin.Logo -> EntryPoint.Home
        Origin.HomeShortcut -> EntryPoint.HomeShortcut
        Origin.HomeRecents -> EntryPoint.RecentAds
        Origin.HomeSaved -> EntryPoint.AdSavedList
    }
