package app.listings

/**
 * An item shown as a row of a listing, which knows the height its row takes.
 */
interface RowItem {
    val rowHeight: Int

    companion object {
        /** The advertiser kind of a listing's agency row, as the agency map tracks it. */
        @JvmField
        val adIdAddressWrapper: analytics.events.AdvertiserType = analytics.events.AdvertiserType.AGENCY
    }
}
