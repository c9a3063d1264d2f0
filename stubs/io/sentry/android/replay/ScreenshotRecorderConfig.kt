// Stand-in for io.sentry.android.replay.ScreenshotRecorderConfig of the Sentry session-replay module
// (sentry-android-replay, which no registry serves on this class path): the size, scale, frame rate
// and bit rate of the recorded replay video.
package io.sentry.android.replay

data class ScreenshotRecorderConfig(
    val recordingWidth: Int,
    val recordingHeight: Int,
    val scaleFactorX: Float,
    val scaleFactorY: Float,
    val frameRate: Int,
    val bitRate: Int,
)
