package app.dispatch

/** State of the progress shown while onboarding ends. */
internal interface LongRecord

/** Onboarding is still running; there is nothing to show. */
internal object PendingScreenTransition : LongRecord

/** Onboarding was skipped to the end; the home screen opens at once. */
internal object ProgressShown : LongRecord

/** Onboarding ended; the screen is finished. */
internal object ProgressHidden : LongRecord

/** Same as [ProgressShown]. */
internal typealias Action = ProgressShown
