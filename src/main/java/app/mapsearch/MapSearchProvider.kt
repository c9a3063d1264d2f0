package app.mapsearch

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gives the owner that the map search screen's view models are kept in, when they are first asked for;
 * null when there is none yet.
 */
typealias MapSearchProvider = () -> ViewModelStoreOwner?
