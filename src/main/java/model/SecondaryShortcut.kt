package model

import it.mivenia.android.R

/**
 * The secondary shortcut of the home screen, shown when the configuration enables it: the
 * mortgage page (shortcut 9).
 */
data object SecondaryShortcut : search4.IconEntry(R.string.home_shortcut_mortgage, R.drawable.ic_mortgage_acc, 9)
