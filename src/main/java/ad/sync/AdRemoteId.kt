package ad.sync

import it.mivenia.android.ad.domain.model.Ad

/** The id the server knows the ad by, which the sync indexes downloaded ads with. */
internal val Ad.remoteId: String
    get() = remote_id
