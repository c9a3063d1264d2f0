// Stand-in for the registry of Play services' API clients alive in the process, which no served
// library exposes under this name. No API client registers here, so the set stays empty.
package y6

import java.util.Collections
import java.util.WeakHashMap

/** The API clients of the process. */
object i_2 {

    /** The clients, held weakly; read under its own lock. */
    @JvmField
    val a: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap())
}
