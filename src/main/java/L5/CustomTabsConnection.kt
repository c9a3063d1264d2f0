package L5

import android.content.ComponentName

/** A connected custom tabs browser: its component [b] and its bound service [c]. */
class CustomTabsConnection(
    @JvmField val b: ComponentName,
    @JvmField val c: b.c_2,
)
