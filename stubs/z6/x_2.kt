// Stand-in for Play services' pending listener registration (the calls and the task source that
// completes when the registration does), which no served library exposes under this name.
package z6

/** A listener registration waiting to be made: its [a] calls, and [b], completed with the outcome. */
class x_2(
    @JvmField val a: u_2,
    @JvmField val b: n7.k_2,
)
