package app.advertiser

/**
 * The contact form's name for [FragmentAction]: kind 0 gives the view model creation extras of
 * the host fragment, any other kind navigates back.
 */
typealias EntryViewModel = FragmentAction
