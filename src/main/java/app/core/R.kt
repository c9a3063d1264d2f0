package app.core

/**
 * The resource ids the tabs screen reads under the name app.core.R; each one is the app's own
 * resource id from it.mivenia.android.R.
 */
object R {

    object layout {
        const val fragment_tabs: Int = it.mivenia.android.R.layout.fragment_tabs
    }

    object drawable {
        const val searches_tab_selector1: Int = it.mivenia.android.R.drawable.searches_tab_selector1
        const val tab_icon_selector: Int = it.mivenia.android.R.drawable.tab_icon_selector
    }

    object string {
        const val adsSelection_noResults: Int = it.mivenia.android.R.string.adsSelection_noResults
        const val searches: Int = it.mivenia.android.R.string.searches
    }
}
