package viewcompat

import compat.PlatformContentInfo

/** Content passed to a view, wrapping the platform's content info. */
class ContentInfoWrapper(@JvmField val compat: PlatformContentInfo) {

    override fun toString(): String = compat.toString()
}
