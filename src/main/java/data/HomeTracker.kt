package data

import javax.inject.Inject

/**
 * The home screen's analytics tracker: the home screens read it before sending their events
 * through the app's analytics, so that the tracker is created with the view model.
 */
class HomeTracker @Inject constructor()
