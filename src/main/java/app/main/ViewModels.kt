package app.main

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * View model of the activity, made by [create] the first time it is needed and kept across
 * configuration changes.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactory { initializer { create() } } }
