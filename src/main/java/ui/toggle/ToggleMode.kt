package ui.toggle

/**
 * State of a two-way toggle.
 */
enum class ToggleMode {
    On,
    Off
}
