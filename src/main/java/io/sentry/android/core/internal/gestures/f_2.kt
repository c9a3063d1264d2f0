package io.sentry.android.core.internal.gestures

/**
 * Sentry's gesture tracker (the SDK's gesture listener, not on the class path here) as the app's
 * scope callbacks name it: the owner of the UI transaction whose scope work
 * app.tasks.TaggedTask (tag 29) runs.
 */
open class f_2
