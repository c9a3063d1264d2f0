package component

import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Hilt entry class that hands out its generated component; same as Hilt's
 * GeneratedComponentManager.
 */
typealias GeneratedComponentOwner<T> = GeneratedComponentManager<T>
