package R

/** Content handed to a fade transition: which content ([kind]) and its composition flags. */
class H_2(@JvmField val kind: Int, @JvmField val flags: Int)
