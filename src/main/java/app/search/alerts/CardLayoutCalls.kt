package app.search.alerts

import it.mivenia.android.search.presentation.CardLayout

/**
 * Sets the suffix shown after the card's header label (such as "(3/5)"), the same as assigning
 * [CardLayout.headerSuffix]; null hides it.
 */
internal fun CardLayout<*, *>.setHeaderSuffix(suffix: String?) {
    headerSuffix = suffix
}
