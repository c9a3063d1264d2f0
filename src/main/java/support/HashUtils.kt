package support

import androidx.fragment.app.FragmentManager

/** Fragment transactions as the compiled screens begin them. */
object HashUtils {

    /**
     * A new transaction of [fragmentManager]; [expression] names where the manager came from and
     * [manager] is the same manager, read once more by the caller.
     */
    @JvmStatic
    fun beginTransaction(fragmentManager: FragmentManager, expression: String, manager: FragmentManager): androidx.fragment.app.a_2 {
        check(fragmentManager === manager) { "$expression gave two managers" }
        return androidx.fragment.app.a_2(fragmentManager)
    }

    /** The same as [beginTransaction], under the name the ads-list activity uses. */
    @JvmStatic
    fun newTransaction(fragmentManager: FragmentManager, expression: String, manager: FragmentManager): androidx.fragment.app.a_2 =
        beginTransaction(fragmentManager, expression, manager)
}
