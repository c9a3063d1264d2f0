package R7

/**
 * Kind-tagged helper of the R7 group: the kind chosen at construction (3 where the Crashlytics
 * settings are read) tells its uses apart. TaggedDispatcher takes it as options with a file
 * manager (kind 19) and does not keep it.
 */
class f_2(val kind: Int)
