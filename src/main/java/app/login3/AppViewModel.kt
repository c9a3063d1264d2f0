package app.login3

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

/**
 * The view model [VM] the login screens share: the one of the hosting activity, so the events a
 * fragment raises reach the activity's view model.
 */
inline fun <reified VM : ViewModel> Fragment.appViewModel(): Lazy<VM> = activityViewModels()
