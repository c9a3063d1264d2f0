/*
 * For kind 0, returns the result of A, which is given the fragment's default creation extras and a
 * SwitchFunction of kind 3; any other kind dismisses the fragment.
 */
package ads.list

import app.dispatch4.SwitchFunction

internal class FragmentAction(private val host: CollectionsFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = host
                val extras = fragment.defaultViewModelCreationExtras
                extras.let { extras -> com.google.android.gms.internal.measurement.s1_2.A(extras, SwitchFunction(fragment, 3)) }
            }
            else -> {
                val fragment = host
                fragment.dismiss()
            }
        }
    }
}
