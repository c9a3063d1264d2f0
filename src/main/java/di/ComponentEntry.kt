package di

/**
 * What a view model factory reaches: the application-wide [singleton] instances and the [scope]
 * the view model is built in (a [ViewModelComponent] or a [RetainedComponent]).
 */
class ComponentEntry(
    @JvmField val singleton: SingletonComponent,
    @JvmField val scope: Any,
)
