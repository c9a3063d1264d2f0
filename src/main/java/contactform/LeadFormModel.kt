package contactform

import analytics.events.FilterKey
import app.analytics2.EntryPoint
import visit.VisitKind

/**
 * A filled contact form: who writes ([name], [email], [phone]) and why ([contactReason], with the
 * [message]), about which ad or agency, with the visit asked for or the price proposed, the
 * privacy consent, and where the contact started ([entryPoint]). [isDirectContact] tells that the
 * form was sent straight from the ad, with no reason picked.
 */
data class LeadFormModel(
    val contactReason: ContactReason,
    val name: String,
    val email: String,
    val phone: String,
    val message: String,
    val consentGiven: Boolean,
    val adId: String? = null,
    val agencyId: String? = null,
    val referenceId: String? = null,
    val visitKind: VisitKind? = null,
    val visitDays: List<Pair<FilterKey, Int>> = emptyList(),
    val visitTimes: List<FilterKey> = emptyList(),
    val telreTro: Long? = null,
    val priceDelta: Double? = null,
    val entryPoint: EntryPoint? = null,
    val isDirectContact: Boolean = false,
    /** Whether the message is still the default one of the reason. */
    val optionChecked: Boolean = false,
    /** The reason the form was opened with. */
    val formSource: ContactReason? = contactReason,
)
