package appbar

/**
 * Material's app bar offset listener under the name the screens implement: told of every change
 * of the app bar's vertical offset.
 */
typealias OffsetChangedListener = com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
