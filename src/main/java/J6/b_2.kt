package J6

/** Where the two versions of a module are read from, under the name the version policies use. */
typealias b_2 = VersionSource
