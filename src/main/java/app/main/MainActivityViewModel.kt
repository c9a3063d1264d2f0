package app.main

/**
 * The main screen's view model under the name its log tag and the sync state collector use: the
 * same class as [MainViewModel].
 */
typealias MainActivityViewModel = MainViewModel
