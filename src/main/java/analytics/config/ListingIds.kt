package analytics.config

import ad.detail2.ListingIdInfo

/** The id of the listing of a results page, as the trackers report it: its ad's remote id. */
internal val ListingIdInfo.id: String
    get() = adInfo.idRemote
