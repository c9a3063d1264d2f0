package it.mivenia.android.geo.locality.presentation

/*
 * Keys of the extras [SelectLocalityActivity] is opened with; the intents that open it
 * (buildSelectLocalityIntent, SearchModeFragmentFactory) put the location, the entry point and the
 * metro flag under the same keys.
 */

/** The location the picker starts from. */
const val EXTRA_LOCATION_INFO = "location_args"

/** The entry point the picker was opened from. */
const val EXTRA_HOME_MODE = "entry_point"

/** Whether the picker was opened from the home's metro search. */
const val EXTRA_SEARCH_MODE = "search_metro_from_home"

/** Further arguments of the picker, as a bundle. */
const val EXTRA_EXTRA = "extra_args"

/** Whether the picker ignores a URL received with the location. */
const val EXTRA_IGNORE_URL = "ignore_url"
