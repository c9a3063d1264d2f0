package results

/**
 * The arguments a results screen is opened with, as a navigation-args lazy hands them to the
 * screen's view model factory.
 */
interface ResultArguments
