// Stand-in for the Sentry session-replay module's buffer capture strategy (sentry-android-replay,
// which is not on the class path), under its minified name.
package io.sentry.android.replay.capture

/** Captures a replay into a buffer kept in memory, sent only when an error happens. */
class h_2 : d_2()
