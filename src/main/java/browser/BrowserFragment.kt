package browser

/**
 * The virtual tour page of the ad's media, shown in place in the media screen from the url of its
 * arguments: the tour fragment, whose page can take the screen full.
 */
typealias BrowserFragment = tour.VirtualTourFragment
