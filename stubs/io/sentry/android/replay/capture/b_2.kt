// Stand-in for a deferred step of the Sentry session-replay module's capture strategies
// (sentry-android-replay, which is not on the class path), under its minified name.
package io.sentry.android.replay.capture

/** A step of a replay capture, run later on the replay's executor. */
class b_2(private val step: () -> Unit) {

    fun invoke() {
        step()
    }
}
