// Stand-in for the Sentry session-replay module's Compose modifiers (sentry-android-replay, which is
// not on the class path), under its minified name: the semantics key a composable's replay privacy
// ("mask" or "unmask") is tagged with.
package io.sentry.android.replay

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The replay modifiers of Compose nodes. */
object w_2 {

    /** The replay privacy of a node: "mask" or "unmask". */
    @JvmField
    val a: SemanticsPropertyKey<String> = SemanticsPropertyKey("SentryPrivacy")
}
