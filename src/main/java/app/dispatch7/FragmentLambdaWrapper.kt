/*
 * Produces a value on demand by switching on arity. Each branch casts fragment to the type it
 * expects and builds or looks up something from it. Branches 1, 3 and 5 pass a factory, together
 * with the fragment's defaultViewModelCreationExtras, to s1_2.A. Others build a formatter, an
 * adapter or a preferences object, or return the parent fragment. A fragment of the wrong type, or
 * null, makes the cast throw.
 */
package app.dispatch7

import android.content.pm.ResolveInfo
import agency.detail.ResultsLabelFormatter
import agency.ui2.AgencyOverviewFragment
import app.advertiser.SwitchFunction
import app.core.FilterCheckRepositories
import app.feedback.SendFeedbackFragment
import app.helpers.AppConfig
import app.helpers.AppContextWrapper
import app.map.draw.DrawAroundPointOnMapFragment
import app.map.ui.DrawOnMapFragment
import app.math2.getAppPreferences
import app.utils.ContextUtils
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.actions.UriAction
import com.google.android.gms.internal.measurement.s1_2
import metro2.MetroListFragment
import metro3.MetroLineViewHolder
import metro3.MetroStationAdapter
import org.json.JSONArray

/**
 * arity picks the branch. Any value outside 0 to 10, negatives included, falls to the
 * MetroStationAdapter branch.
 */
class FragmentLambdaWrapper(
    private val fragment: Any?,
    private val arity: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (arity) {
            0 -> {
                com.braze.triggers.managers.f.e(fragment as com.braze.triggers.actions.h)
            }

            1 -> {
                val sourceFragment = fragment as DrawOnMapFragment
                // Branches 1 and 3 share this shape: a SwitchFunction keyed 25 or 26 around the
                // fragment, passed with its defaultViewModelCreationExtras.
                val factory = SwitchFunction(sourceFragment, 25)
                s1_2.A(sourceFragment.defaultViewModelCreationExtras, factory)
            }

            2 -> {
                com.braze.triggers.utils.c.b(fragment as JSONArray)
            }

            3 -> {
                val sourceFragment = fragment as DrawAroundPointOnMapFragment
                val factory = SwitchFunction(sourceFragment, 26)
                s1_2.A(sourceFragment.defaultViewModelCreationExtras, factory)
            }

            4 -> {
                BrazeWebViewClient.f(fragment as BrazeWebViewClient)
            }

            5 -> {
                val sourceFragment = fragment as SendFeedbackFragment
                // The form offers its feedback types unless it was opened from the app rater.
                val fromAppRater = sourceFragment.arguments?.getBoolean("ARG_FROM_APP_RATER") ?: false
                // The lambda receives the assisted factory as Any and passes the inverted flag to
                // create. For example, fromAppRater true gives create(false).
                val factory = { assisted: Any? -> (assisted as app.feedback.SendFeedbackViewModelFactory).create(!fromAppRater) }
                s1_2.A(sourceFragment.defaultViewModelCreationExtras, factory)
            }

            6 -> {
                ContextUtils.create((fragment as AppConfig).value)
            }

            7 -> {
                val context = (fragment as FilterCheckRepositories).context
                // Throws ClassCastException unless the repository's context is an
                // AppContextWrapper.
                getAppPreferences(context as AppContextWrapper)
            }

            8 -> {
                deepLinkPackageMessage(fragment as ResolveInfo)
            }

            9 -> {
                // requireContext throws IllegalStateException when the fragment is not attached.
                val resources = (fragment as AgencyOverviewFragment).requireContext().resources
                ResultsLabelFormatter(resources)
            }

            10 -> {
                val sourceFragment = fragment as MetroListFragment
                // Returns the enclosing fragment, and throws IllegalStateException if this
                // fragment is not nested in one.
                sourceFragment.requireParentFragment()
            }

            else -> {
                MetroStationAdapter((fragment as MetroLineViewHolder).onStationClick)
            }
        }
}
