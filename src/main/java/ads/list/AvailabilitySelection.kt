package ads.list

import ad.mapping.AvailabilityItem
import it.mivenia.android.R

/**
 * The availabilities the saved ads can be filtered by, as the availability picker offers them:
 * all the ads, the ads still on the market, and the ads no longer available. The key is the one
 * kept in the saved state as the picked availability ("0" is the default: all the ads).
 */
class AvailabilitySelection {

    /** The availabilities to pick from, in the order the picker lists them. */
    fun getSelectedItems(): List<AvailabilityItem> = listOf(
        AvailabilityItem("0", R.string.filter_label_all, "all", -1),
        AvailabilityItem("1", R.string.ad_status_available, "available", 0),
        AvailabilityItem("2", R.string.ad_status_hidden, "not_available", 1),
    )
}

/** The availabilities the saved ads list offers in its availability picker. */
val AdsListViewModel.selection: AvailabilitySelection
    get() = AvailabilitySelection()
