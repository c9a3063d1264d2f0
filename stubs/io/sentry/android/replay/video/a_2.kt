// Stand-in for the Sentry session-replay module's muxer config (sentry-android-replay, which is not
// on the class path), under its minified name: where a replay video is written and how it is
// encoded.
package io.sentry.android.replay.video

import java.io.File

/**
 * The output [a] file, the recording width [b] and height [c] in pixels, the frame rate [d], the
 * bit rate [e] and the video mime type [f].
 */
data class a_2(
    val a: File,
    val b: Int,
    val c: Int,
    val d: Int,
    val e: Int,
    val f: String = "video/avc",
)
