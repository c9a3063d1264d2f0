/*
 * Supplies deferred values for the agency detail fragment, with kind choosing which one invoke
 * builds. Each call builds or runs it again, and results come back as Any for the caller to cast.
 */
package agency.detail

import advertisercontact.ContactNavigator
import agencyargs.AgencyArgs
import ads.AdActionsHandler
import bundle.getParcelableCompat
import com.google.android.gms.internal.measurement.s1_2
import kotlin.jvm.functions.Function0
import java.lang.IllegalArgumentException
import launcher.launchSafely
import app.login3.LoginActivityResultInput

/**
 * Collect all lazy function for [AgencyDetailFragment].
 */
class DetailLazyProvider(

    /**
     * Fragment to refer to
     */
    val fragment: AgencyDetailFragment,

    /**
     * Kind of function to activate
     */
    val kind: Int
) : Function0<Any> {

    @Suppress("MagicNumber")
    override fun invoke(): Any {
        return fragment.run {
            when (kind) {
                // Kind 0 launches login with the current tab and returns Unit.
                0 -> {
                    val input = LoginActivityResultInput(viewModel.currentTab)
                    launchSafely(loginLauncher, input, requireActivity())
                    Unit
                }

                1 -> s1_2.A(defaultViewModelCreationExtras, DetailLambda(this, 6))

                // Kind 2 reads AgencyArgs stored under arg_agency and throws
                // IllegalArgumentException when that argument is absent.
                2 -> getParcelableCompat(requireArguments(), "arg_agency", AgencyArgs::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")

                // Kind 3 wires a ContactNavigator to the fragment's contact, chat and review
                // launchers; any kind above 3 yields an AdActionsHandler.
                3 -> ContactNavigator(
                    requireActivity(),
                    childFragmentManager,
                    contactActivityResultLauncher,
                    chatActivityResultLauncher,
                    reviewActivityResultLauncher
                )

                else -> AdActionsHandler(requireContext())
            }
        }
    }
}
