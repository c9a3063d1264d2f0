package R7

/**
 * Kind-tagged holder of the R7 group: [target] is the object its caller built it around (a map
 * marker's bitmap descriptor, or the remote services of a data source, kind 17), and [kind] tells
 * which, so each caller reads [target] back as the type it put in.
 */
class g_2(@JvmField val target: Any?, @JvmField val kind: Int) {

    /** Wraps a bitmap descriptor (kind 0). */
    constructor(descriptor: Any?) : this(descriptor, 0)
}
