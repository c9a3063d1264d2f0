package transport

/**
 * How urgently an event is sent: DEFAULT, VERY_LOW (batched with others) or HIGHEST (at once).
 */
enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
