package tabs

/**
 * The arguments a tab screen is opened with, as a navigation-args lazy hands them to the screen's
 * view model factory.
 */
interface TabArguments
