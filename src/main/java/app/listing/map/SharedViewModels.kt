package app.listing.map

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

/**
 * The view model of type [VM] shared by the fragments of the host activity; it is made by the
 * activity's default factory, which Hilt provides for its entry points.
 */
inline fun <reified VM : ViewModel> Fragment.hiltSharedViewModel(): Lazy<VM> = activityViewModels()
