package app.animation

/** The consent mode that the consent manager updates: the application's context source. */
typealias ViewEventListener = ApplicationContextSource
