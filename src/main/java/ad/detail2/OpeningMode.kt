package ad.detail2

/**
 * Which anchor of the ad detail the note screen was opened from; it travels back to the caller in
 * the "position" extra of the note result.
 */
enum class OpeningMode {
    TOP,
    BOTTOM,
}
