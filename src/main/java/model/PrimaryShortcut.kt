package model

import it.mivenia.android.R

/**
 * The primary shortcut of the home screen, shown when the configuration enables it: the property
 * valuation page (shortcut 10).
 */
data object PrimaryShortcut : search4.IconEntry(R.string.valuate_house, R.drawable.ic_valuate_house, 10)
