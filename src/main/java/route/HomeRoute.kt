package route

import analytics.Origin
import analytics.entryPoint
import app.ui.model2.MainScreenArgs
import app.ui.model2.Profile

/**
 * The profile page of the main screen, opened from [origin] on the home page; [defaults] marks the
 * arguments left to their defaults (2: the profile is shown, not opened for editing).
 */
@Suppress("UNUSED_PARAMETER")
fun HomeRoute(defaults: Int, origin: Origin): MainScreenArgs = Profile(origin.entryPoint, hasToEditProfile = false)
