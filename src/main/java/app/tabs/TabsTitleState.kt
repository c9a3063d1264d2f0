package app.tabs

/** The tabs screen state with its toolbar title and tabs, [WithTabs]. */
typealias TabsTitleState = WithTabs
