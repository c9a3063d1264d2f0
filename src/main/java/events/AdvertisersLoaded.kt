package events

/** The advertisers of the agency search were loaded: the [items] and the search [name]. */
data class AdvertisersLoaded(val items: List<Any?>, val name: String?)
