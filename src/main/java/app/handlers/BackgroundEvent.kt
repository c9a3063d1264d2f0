package app.handlers

/**
 * The app went to the background: [session] is the part of the service whose owner is the
 * [ActivityTracker] told, [elapsedMillis] the clock's elapsed time and [timestampMillis] the wall
 * time of the move.
 */
class BackgroundEvent(
    @JvmField val session: ServiceComponent,
    @JvmField val elapsedMillis: Long,
    @JvmField val timestampMillis: Long,
)
