package sources

/** The app's shared multi-purpose function object, picked by its kind; see [ad.mapping.DefaultSource]. */
typealias DefaultSource = ad.mapping.DefaultSource
