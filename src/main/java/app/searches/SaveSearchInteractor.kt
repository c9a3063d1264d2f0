package app.searches

/** Saves searches through the search repository on the schedulers: the activity view model holder. */
typealias SaveSearchInteractor = k.ActivityViewModelHolder
