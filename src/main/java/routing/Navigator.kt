package routing

import javax.inject.Inject

/**
 * The home screen's router; the home view model is handed it and sends its screens through
 * its navigation flow, which the fragment follows.
 */
class Navigator @Inject constructor()
