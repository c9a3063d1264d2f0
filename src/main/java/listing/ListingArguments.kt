package listing

/**
 * The arguments the listing screen is opened with, as a navigation-args lazy hands them to the
 * screen's view model factory.
 */
interface ListingArguments
