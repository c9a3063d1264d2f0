package detail

/** The tracked ad of the contact events, under the name they import. */
typealias AdInfo = ad.detail2.AdInfo
