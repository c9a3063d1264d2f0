package app.mapsearch

/** Called with the first fully visible position of a list and its horizontal scroll offset. */
typealias ScrollCallback = (position: Int, scrollOffset: Int) -> Unit
