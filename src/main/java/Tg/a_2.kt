package Tg

/**
 * The ad a map card shows: its title [c], price caption [d], description [e], whether it can be
 * opened [g], its image [h], its city [i] and address [j] (the subtitle shows the address, or the
 * city when there is none), the text under the title [k] and the label shown above the title of a
 * selected card [l].
 */
data class a_2(
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val g: Boolean,
    @JvmField val h: String,
    @JvmField val i: String?,
    @JvmField val j: String?,
    @JvmField val k: String?,
    @JvmField val l: String?,
)
