package agencyevents

import analytics.events.AdvertiserInfo
import app.navigation.NavigationAction
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Call the agency: one phone is dialled, several are offered to choose from.
 */
data class PhonesClicked(
    val phones: List<Phone>,
    val advertiser: AdvertiserInfo?,
) : NavigationAction
