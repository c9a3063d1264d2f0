package androidx.fragment.app

import androidx.annotation.IdRes

/**
 * A fragment transaction of [fragmentManager] under the short names its callers use: ops are
 * recorded on a transaction begun at construction and run when it is committed.
 */
class a_2(private val fragmentManager: FragmentManager) {

    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    /** Whether the transaction may reorder its ops (setReorderingAllowed); read when committed. */
    @JvmField
    var r: Boolean = false

    /** Adds [op]: attach, detach, remove, show or hide of its fragment. */
    fun b(op: v0_2): a_2 {
        when (op.cmd) {
            3 -> transaction.remove(op.fragment)
            4 -> transaction.hide(op.fragment)
            5 -> transaction.show(op.fragment)
            6 -> transaction.detach(op.fragment)
            7 -> transaction.attach(op.fragment)
            else -> throw IllegalArgumentException("Unsupported fragment op ${op.cmd}")
        }
        return this
    }

    /** Adds the transaction to the back stack under [name]. */
    fun c(name: String?): a_2 {
        transaction.addToBackStack(name)
        return this
    }

    /** Adds [fragment] with [tag] into container [containerViewId]; [opcmd] 1 is the only add op. */
    fun d(@IdRes containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int): a_2 {
        require(opcmd == 1) { "Unsupported fragment op $opcmd" }
        transaction.add(containerViewId, fragment, tag)
        return this
    }

    /** Replaces whatever container [containerViewId] holds with [fragment], tagged [tag]. */
    fun e(@IdRes containerViewId: Int, fragment: Fragment, tag: String?): a_2 {
        transaction.replace(containerViewId, fragment, tag)
        return this
    }

    /** Commits the transaction, to run on the main thread's next pass. */
    fun j(): Int {
        transaction.setReorderingAllowed(r)
        return transaction.commit()
    }

    /** Commits the transaction and runs it at once. */
    fun l() {
        transaction.setReorderingAllowed(r)
        transaction.commitNow()
    }

    /** Detaches [fragment] from the UI. */
    fun m(fragment: Fragment): a_2 {
        transaction.detach(fragment)
        return this
    }

    /** Removes [fragment]. */
    fun p(fragment: Fragment): a_2 {
        transaction.remove(fragment)
        return this
    }

    /** Sets [fragment] as the primary navigation fragment. */
    fun r(fragment: Fragment?): a_2 {
        transaction.setPrimaryNavigationFragment(fragment)
        return this
    }
}

/** The primary navigation fragment of this manager, if any. */
val FragmentManager.A: Fragment?
    get() = primaryNavigationFragment
