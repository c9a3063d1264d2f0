package w2

/** The owner of a saved-state registry (an activity or fragment), as the compiled code names it. */
typealias f_2 = androidx.savedstate.SavedStateRegistryOwner
