package app.home

/** The home screen, [HomeFragment]. */
typealias HomePageFragment = HomeFragment
