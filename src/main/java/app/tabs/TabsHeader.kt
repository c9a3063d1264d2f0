package app.tabs

/** The toolbar title and the tabs of the tabs screen, [WithTabs]. */
typealias TabsHeader = WithTabs
