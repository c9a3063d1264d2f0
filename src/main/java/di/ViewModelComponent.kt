package di

import androidx.lifecycle.SavedStateHandle

/** The scope of one view model: the application-wide [singleton] instances and its [savedStateHandle]. */
class ViewModelComponent(
    @JvmField val singleton: SingletonComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
)
