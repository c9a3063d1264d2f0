package arrayutil

/** The array helpers, under the package the map code imports them from. */
typealias ArrayExtensions = collections.ArrayExtensions
