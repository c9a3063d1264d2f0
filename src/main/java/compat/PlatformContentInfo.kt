package compat

import android.view.ContentInfo

/** Content passed to a view (clip, source, flags, link and extras), as the platform holds it. */
class PlatformContentInfo(@JvmField val info: ContentInfo) {

    override fun toString(): String = "ContentInfoCompat{$info}"
}
