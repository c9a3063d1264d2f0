package events

import analytics.events.DetailClickedCopyNumber

/** The analytics events of the advertiser's phone numbers. */
object PhoneEvents {

    /** The number was copied instead of dialled (no ad to call about). */
    @JvmField
    val copyNumber: DetailClickedCopyNumber = DetailClickedCopyNumber.INSTANCE
}
