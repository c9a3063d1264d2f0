package onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import viewmodel.viewModelsWithFactory

/**
 * The fragment's view model, made by [create] the first time it is needed.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelWithFactory(crossinline create: () -> VM): Lazy<VM> =
    viewModelsWithFactory { create() }
