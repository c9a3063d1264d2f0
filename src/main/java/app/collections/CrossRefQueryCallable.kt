package app.collections

/** Reads the ad-to-collection links a pooled query selects; the same callable as the ads reads. */
typealias CrossRefQueryCallable = AdsQueryCallable
