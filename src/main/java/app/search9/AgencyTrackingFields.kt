package app.search9

import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/*
 * The advertiser's values under the names the ad tracking mappers read them by.
 */

/** The id of the court an auction advertiser belongs to; the advertiser info keeps it beside the name. */
internal val Agency.contactType: String?
    get() = courtid

/** The advertiser's phone numbers. */
internal val Agency.phoneNumbers: List<Phone>
    get() = phones
