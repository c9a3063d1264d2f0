package app.pages

import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * Holds the surfaces shown on a page plus the footer's utility entries.
 */
data class SurfaceUiState(
  val surfaceList: List<SurfaceModel>,
  val footer: List<Feature?>
) {
  /** The surfaces, in the order the list shows them. */
  val items: List<SurfaceModel>
    get() = surfaceList
}
