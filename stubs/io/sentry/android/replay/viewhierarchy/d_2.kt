// Stand-in (sentry-android-replay is not on the class path): the replay's view hierarchy node
// under its minified name.
package io.sentry.android.replay.viewhierarchy

typealias d_2 = ViewHierarchyNode
