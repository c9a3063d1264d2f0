package androidx.fragment.app

/**
 * One operation of a fragment transaction: command [cmd] (the transaction's op codes, 1 add,
 * 3 remove, 4 hide, 5 show, 6 detach, 7 attach) on [fragment].
 */
class v0_2(@JvmField val fragment: Fragment, @JvmField val cmd: Int)
