package ad.detail

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.card.MaterialCardView
import databinding.ToolbarSearchBinding
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.widget.ToolbarSearchView

/*
 * The members the one-shot layout listeners read on the views they size, under their names.
 */

/** The card holding the suggestions list, whose height the search view animates. */
val ToolbarSearchBinding.cardContainer: MaterialCardView
    get() = suggestionsCard

/** The height the soft keyboard takes over [view]'s window; 0 when it is hidden. */
fun ToolbarSearchView.Companion.keyboardHeightOf(view: ToolbarSearchView): Int =
    ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0

/** Whether the section's map is ready: it is set once the map has loaded. */
val AdMapSectionView.isMapReady: Boolean
    get() = map != null

/** The saved state of the zone screen, where its screen mode ("SCREEN_MODE") is kept. */
val zone2.ZoneViewModel.stateHandle: androidx.lifecycle.SavedStateHandle
    get() = savedStateHandle
