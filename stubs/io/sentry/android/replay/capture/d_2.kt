// Stand-in for the Sentry session-replay module's capture strategy base (sentry-android-replay, which
// is not on the class path), under its minified name: the replay being captured and the screen shown
// when it started, as the scope callbacks read and write them.
package io.sentry.android.replay.capture

import io.sentry.protocol.SentryId
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** How a replay is captured: its id ([j]) and the screen it started on ([screenAtStart]). */
abstract class d_2 {

    /** The id of the replay being captured; empty until one starts. */
    @Volatile
    var currentReplayId: SentryId = SentryId.EMPTY_ID

    /** When the current segment started, in ms since the epoch; 0 before the first one. */
    @Volatile
    var segmentTimestamp: Long = 0L

    private var screen: String? = null

    /** The screen shown when the replay started, such as "MainActivity". */
    @JvmField
    val l: ReadWriteProperty<Any?, String?> = object : ReadWriteProperty<Any?, String?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? = screen

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            screen = value
        }
    }

    /** The screen shown when the replay started, read through [l]. */
    var screenAtStart: String? by l

    /** The id of the replay being captured. */
    fun j(): Any? = currentReplayId

    companion object {
        /** The delegated properties of a capture: the replay id, the segment start and the screen. */
        @JvmField
        val q: Array<KProperty<*>> = arrayOf(d_2::currentReplayId, d_2::segmentTimestamp, d_2::screenAtStart)
    }
}
