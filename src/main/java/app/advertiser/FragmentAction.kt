/*
 * Runs one of two deferred actions for a ComposeHostFragment, chosen by type: 0 combines the
 * fragment's default creation extras with a new factory, and any other value presses back on the
 * host activity.
 */
package app.advertiser

import com.google.android.gms.internal.measurement.s1_2

/**
 * Deferred action for a [ComposeHostFragment]: type 0 builds the view model
 * creation extras, any other type navigates back.
 */
class FragmentAction(
    private val fragment: ComposeHostFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val factory = ContactAgencyViewModelFactory(fragment, 0)

                val extras = fragment.defaultViewModelCreationExtras

                return s1_2.A(extras, factory)
            }

            else -> {
                val activity = fragment.activity
                // When the fragment has no activity, nothing is dispatched and Unit is still
                // returned.
                if (activity != null) {
                    val dispatcher = activity.onBackPressedDispatcher
                    if (dispatcher != null) {
                        dispatcher.onBackPressed()
                    }
                }
                return Unit
            }
        }
    }
}
