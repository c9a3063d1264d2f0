package app.advertiser

import androidx.fragment.app.Fragment
import app.analytics2.SearchAnalyticsTracker
import app.mapping.AdMapper
import app.pricing.AdTelreTroState
import app.contact.ContactArguments
import it.mivenia.android.ad.domain.model.Ad

/**
 * Coordinates navigation events for the contact agency flow.
 *
 * Contact actions are forwarded to the [AdvertiserEvents] host, saved and
 * removed ads are reported to the tracker.
 */
class ContactAgencyNavigator(
    host: AdvertiserEvents,
    private val resultListener: SearchAnalyticsTracker
) : ContactActions {

    /**
     * The host must be both an AdvertiserEvents and a Fragment, or construction throws a
     * ClassCastException.
     */
    private val host: Fragment = host as Fragment

    /**
     * Reports a saved ad, or null, to the tracker.
     */
    fun returnAdResult(listing: Ad?) {
        // A null listing still reaches the tracker as a null summary rather than being skipped.
        val summary = listing?.let { AdMapper.toSummary(it) }
        resultListener.onItemSaved(summary)
    }

    /**
     * Website clicks open the detail screen, not a link; email clicks open the link.
     */
    override fun onWebsiteClick(arguments: model.ContactItem) {
        (host as AdvertiserEvents).onOpenDetail(arguments)
    }

    /** Phone calls are placed by the contact views themselves; no screen is opened for them. */
    override fun onPhoneClick(arguments: model.ContactItem) = Unit

    /**
     * Reports a removed ad to the tracker.
     */
    fun returnAd(listing: Ad) {
        val summary = AdMapper.toSummary(listing)
        resultListener.onItemRemoved(summary)
    }

    override fun onEmailClick(arguments: model.ContactItem) {
        (host as AdvertiserEvents).onOpenLink(arguments)
    }

    override fun onMapClick(data: location.Location) {
        (host as AdvertiserEvents).onOpenMap(data)
    }
}
