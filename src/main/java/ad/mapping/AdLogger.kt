/*
 * Turns ad interactions into analytics events and sends them through AnalyticsManager.instance2. A
 * search click becomes a ReadyEvent labelled with a one-based position. A status change is
 * classified by its old and new bit flags and by the screen it came from into one of eight event
 * classes, each built from AdMapper's summary and section of the ad plus the entry point.
 */
package ad.mapping

import ad.detail2.ListHiddenAdEvent
import ad.detail2.ListRestoredAdEvent
import ad.detail2.ListSavedAdEvent
import ad.detail2.ListStep
import ad.detail2.ListUnsavedAdEvent
import ad.detail2.ReadyEvent
import ad.detail2.SearchHiddenAdEvent
import ad.detail2.SearchRestoredAdEvent
import ad.detail2.SearchSavedAdEvent
import ad.detail2.SearchStep
import ad.detail2.SearchUnsavedAdEvent
import ad.screen.AdDetailStep
import app.analytics2.AnalyticsManager
import app.mapping.AdMapper
import app.search4.SearchSource

class AdLogger {

    /**
     * Track search click event
     */
    fun trackSearchClick(position: Int) {
        // Position is zero-based here and one-based in the label: position 0 gives "Ad - 1".
        val event = ReadyEvent("Search", "Clicked", "Ad - " + (position + 1))
        AnalyticsManager.instance2.trackEvent(event)
    }

    /**
     * Track event for a change of the ad status flags.
     */
    fun logAdEvent(screen: AdDetailStep, params: AdLoggerParams) {
        // Checks run in a fixed order and the first match wins: bit 4 of newStatus, then bit 8 of
        // newStatus, then bit 4 of oldStatus, then bit 8 of oldStatus. For example, oldStatus 4
        // with newStatus 8 gives a hidden event, not an unsaved one, and newStatus 12 gives a
        // saved event.
        val type = if ((params.newStatus and 4) != 0) {
            // Any screen other than SearchStep or ListStep throws NoWhenBranchMatchedException
            // before anything is tracked.
            when (screen) {
                // Saved and hidden events pass position and SearchSource to buildAdSummary on both
                // screens, while unsaved and restored events use the one-argument form.
                SearchStep -> SearchSavedAdEvent(
                    AdMapper.buildAdSummary(params.ad, params.position, SearchSource),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                ListStep -> ListSavedAdEvent(
                    AdMapper.buildAdSummary(params.ad, params.position, SearchSource),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } else if ((params.newStatus and 8) != 0) {
            when (screen) {
                SearchStep -> SearchHiddenAdEvent(
                    AdMapper.buildAdSummary(params.ad, params.position, SearchSource),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                ListStep -> ListHiddenAdEvent(
                    AdMapper.buildAdSummary(params.ad, params.position, SearchSource),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } else if ((params.oldStatus and 4) != 0) {
            when (screen) {
                SearchStep -> SearchUnsavedAdEvent(
                    AdMapper.buildAdSummary(params.ad),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                ListStep -> ListUnsavedAdEvent(
                    AdMapper.buildAdSummary(params.ad),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } else if ((params.oldStatus and 8) != 0) {
            when (screen) {
                SearchStep -> SearchRestoredAdEvent(
                    AdMapper.buildAdSummary(params.ad),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                ListStep -> ListRestoredAdEvent(
                    AdMapper.buildAdSummary(params.ad),
                    AdMapper.buildAdSection(params.ad),
                    params.entryPoint
                )

                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // No event for other status changes
            return
        }
        // Reached only when one of the four checks matched; otherwise the method has already
        // returned without tracking.
        AnalyticsManager.instance2.trackEvent(type)
    }
}
