package injection

import javax.inject.Provider

/**
 * The filters screen's view model factory as the activity's component hands it out: it keeps the
 * [activityComponent] it was made in, whose providers give the view model's dependencies.
 */
class FiltersViewModelFactory(@JvmField val activityComponent: ActivityComponent) {

    /** The activity's component: the application's [singletonComponent] and its retained component. */
    class ActivityComponent(
        @JvmField val singletonComponent: SingletonComponent,
        @JvmField val activityRetainedComponent: Any
    )

    /** The application's providers of the filters screen's repository, form factory and counter. */
    class SingletonComponent(
        @JvmField val filtersRepositoryProvider: Provider<*>,
        @JvmField val formControllerFactoryProvider: Provider<*>,
        @JvmField val filtersCounterProvider: Provider<*>
    )
}
