package injection

/**
 * The agency map's view model factory as the activity's component hands it out: it keeps the
 * [activityComponent] it was made in; the view model itself is built from the screen's arguments.
 */
class AgencyMapViewModelFactory(@JvmField val activityComponent: ActivityComponent) {

    /** The activity's component, with the application's [singletonComponent] it injects from. */
    class ActivityComponent(@JvmField val singletonComponent: Any)
}
