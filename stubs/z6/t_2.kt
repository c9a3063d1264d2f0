// Stand-in for the message that hands a pending registration to Play services' API manager,
// which no served library exposes under this name.
package z6

/** The message for [a]: sent when the manager had handled [b] requests, for API client [c]. */
class t_2(
    @JvmField val a: x_2,
    @JvmField val b: Int,
    @JvmField val c: Any?,
)
