// Stand-in for Play services' pair of listener calls (register and unregister, with the code to
// run once unregistered) that one registration carries, which no served library exposes under
// this name.
package z6

/** The register and unregister calls of one listener, and what runs when it is unregistered. */
class u_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Runnable?,
)
