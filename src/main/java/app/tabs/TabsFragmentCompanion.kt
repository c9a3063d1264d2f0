package app.tabs

/** The companion of [TabsFragment], which builds the arguments the tabs screen opens with. */
typealias TabsFragmentCompanion = TabsFragment.Companion
