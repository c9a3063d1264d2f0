package clicklisteners

/** The click listener of the registration steps and sheets, selected by kind; see [app.filter.ClickHandler]. */
typealias FragmentClickListener = app.filter.ClickHandler
