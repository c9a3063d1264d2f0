package it.mivenia.android.ad.domain.model

import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.domain.model.ExtDetail

/*
 * Checks on the parts of an [Ad] that Ad reads as properties while the parts declare them as
 * functions.
 */

/** Whether the agency has at least one phone number. */
internal val Agency.hasPhones: Boolean
    get() = hasPhones()

/** Whether the detail holds an auction (PVP) section. */
internal val ExtDetail.hasAuctionPvp: Boolean
    get() = hasAuctionPvp()
