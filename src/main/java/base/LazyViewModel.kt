package base

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's view model of type [VM], made by [create] the first time it is needed and kept
 * across configuration changes.
 */
inline fun <reified VM : ViewModel> ComponentActivity.lazyViewModel(crossinline create: () -> VM): Lazy<VM> =
    viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
    }
