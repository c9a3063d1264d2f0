package app.tabs.model

/** The saved ads tab of the saved items screen, with the status that picks the list it shows. */
typealias AdsTab = app.listing.state.Ads

/** The saved searches tab of the saved items screen. */
typealias SearchesTab = app.listing.state.Searches
