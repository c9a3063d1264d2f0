package filters

/**
 * The arguments the filters screen is opened with, as a navigation-args lazy hands them to the
 * screen's view model factory.
 */
interface FilterArguments
