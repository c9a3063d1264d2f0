package app.di

/**
 * What a view model factory entry reaches: the application-wide [singleton] instances and, for a
 * view model with saved state, its [viewModelComponent] (a [ViewModelComponent]).
 */
class EntryComponent(
    @JvmField val singleton: AppSingletons,
    @JvmField val viewModelComponent: Any?,
)
