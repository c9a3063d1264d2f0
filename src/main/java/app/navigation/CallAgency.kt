package app.navigation

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

/**
 * Calls an agency; the list and each number in it may be null.
 */
data class CallAgency(
        val phones: ArrayList<String?>?,
        val advertiserInfo: AdvertiserInfo?,
        val entryPoint: EntryPoint?
) : NavigationAction
