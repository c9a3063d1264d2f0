package app.pages

/**
 * Holds the surfaces shown on a page plus the footer's utility entries.
 */
data class SurfaceUiState(
  val surfaceList: List<SurfaceModel>,
  val footer: List<PageResponse.UtilityInfo>
)
