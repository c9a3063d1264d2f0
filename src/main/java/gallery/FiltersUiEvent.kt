package gallery

/** How the gallery orders its images: as listed by the ad, or grouped by their tags. */
enum class FiltersUiEvent {
    DEFAULT,
    GROUPED_BY_TAG,
}
