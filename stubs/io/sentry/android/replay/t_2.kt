// Stand-in for the Sentry session-replay module's screen recorder (sentry-android-replay, which is
// not on the class path), under its minified name: it listens for the draws of a root view to take
// the next frame.
package io.sentry.android.replay

import android.view.ViewTreeObserver

/** Told of every draw of the root view it is added to. */
interface t_2 : ViewTreeObserver.OnDrawListener
