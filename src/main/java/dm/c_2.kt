package dm

/** kotlinx.coroutines' CoroutineScope under its short name. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
