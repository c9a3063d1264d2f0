package app.analytics

import ad.detail2.AdDetailEventSetC
import ad.detail2.AdDetailEventSetD

/*
 * The fields the listing-issue feedback events report, as read from the detail events that
 * EventTracker tracks as feedback (AdDetailEventSetD opened, AdDetailEventSetC sent). Those events
 * carry the listing (their icon) but no feedback form, so the form's fields read as empty.
 */

/** The id of the listing the feedback is about. */
internal val AdDetailEventSetD.adId: String?
    get() = icon?.listingId

/** The id of the listing the feedback is about. */
internal val AdDetailEventSetC.adId: String?
    get() = icon?.listingId

/** The topic chosen in the feedback form; none on these events. */
internal val AdDetailEventSetC.topic: String?
    get() = null

/** The text of the feedback; none on these events. */
internal val AdDetailEventSetC.feedbackContent: String?
    get() = null

/** Whether the feedback was sent without text. */
internal val AdDetailEventSetC.isEmptyMessage: Boolean
    get() = feedbackContent.isNullOrEmpty()

/** The name the feedback was sent under; none on these events. */
internal val AdDetailEventSetC.userName: String?
    get() = null

/** The email the feedback was sent from; none on these events. */
internal val AdDetailEventSetC.email: String?
    get() = null
