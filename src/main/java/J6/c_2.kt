package J6

/** The outcome of a version choice, under the name the version policies use. */
typealias c_2 = VersionSelection
