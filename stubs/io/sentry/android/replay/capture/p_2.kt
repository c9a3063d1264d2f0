// Stand-in for the Sentry session-replay module's session capture strategy (sentry-android-replay,
// which is not on the class path), under its minified name.
package io.sentry.android.replay.capture

/** Captures a replay for the whole session, sending each segment as it ends. */
class p_2 : d_2()
