package app.referrer

/** The install referrer details, under the names used by the analytics. */
typealias ReferrerDetails2 = ReferrerDetails

typealias UtmParameters = UtmDetails
