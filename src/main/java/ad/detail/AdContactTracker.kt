package ad.detail

import it.mivenia.android.ad.domain.model.Ad
import java.util.Collections

/**
 * Keeps, for the running process, the ads the detail's forms sent a contact request or a visit
 * booking for, by ad id; an ad without an id is not recorded.
 */
object AdContactTracker {
    private val contactedAdIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val visitBookedAdIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** The contact form sent its request for [ad]. */
    fun onContactSent(ad: Ad) {
        ad.id?.let { contactedAdIds.add(it) }
    }

    /** The visit booking form sent its request for [ad]. */
    fun onVisitBooked(ad: Ad) {
        ad.id?.let { visitBookedAdIds.add(it) }
    }

    /** True once a contact request was sent for [ad] in this process. */
    fun isContacted(ad: Ad): Boolean = ad.id?.let { it in contactedAdIds } ?: false

    /** True once a visit was booked for [ad] in this process. */
    fun isVisitBooked(ad: Ad): Boolean = ad.id?.let { it in visitBookedAdIds } ?: false
}
