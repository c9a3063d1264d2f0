package i7

import android.content.ComponentName
import android.support.customtabs.ICustomTabsCallback

/**
 * An open custom tabs session: the browser's service [b], the callback [c] the session was opened
 * with, the browser component [a] and the session [id].
 */
class j_2(
    @JvmField val b: b.a_2,
    @JvmField val c: ICustomTabsCallback,
    @JvmField val a: ComponentName,
    @JvmField val id: Int,
)
