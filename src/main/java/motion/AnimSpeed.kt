package motion

/**
 * Animation lengths, in milliseconds, from the platform's short/medium/long durations.
 */
enum class AnimSpeed(val duration: Long) {
    SHORT(200L),
    MEDIUM(400L),
    LONG(500L),
}
