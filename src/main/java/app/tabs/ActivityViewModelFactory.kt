package app.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The factory the host activity creates its view models with, so that a fragment sharing a view
 * model with its activity builds it the same way the activity would.
 */
fun Fragment.activityViewModelFactory(): ViewModelProvider.Factory =
    requireActivity().defaultViewModelProviderFactory
