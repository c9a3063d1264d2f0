package app.locality.flow

import it.mivenia.android.core.databinding.FragmentSearchModeBinding
import it.mivenia.android.widget.HorizontalListView

/** The carousel of the search mode screen: its frequent searches. */
internal val FragmentSearchModeBinding.horizontalListView: HorizontalListView
    get() = frequentSearches
