package app.picker

/**
 * Where the picker wheels sit: centered for a double picker, at the start for a single one.
 */
enum class PickerAlignment {
    CENTER,
    START
}
