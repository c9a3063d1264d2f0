package app.messaging.thread

/**
 * Whether the thread shows an ad full screen; [Visible] carries the ad shown.
 */
sealed interface FullScreenAdInfo
