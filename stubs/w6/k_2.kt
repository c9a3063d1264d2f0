// Stand-in for a request of Play services' messenger IPC (the channel Firebase messaging uses to
// talk to the Play services process): its id, the request code, the payload and its flags.
package w6

import android.os.Bundle

class k_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Bundle,
    @JvmField val d: Int,
)
