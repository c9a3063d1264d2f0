/*
 * One class implements (Any) -> Any, and its kind picks the behaviour. Kinds 4, 5 and 6, and every
 * other kind outside 0-3, cast the argument to a Fragment, take its root view with requireView,
 * find each child by id through ViewLookup.findChild and build the matching agency binding. Each
 * fragment in this package passes one binder kind together with one of the shared companion
 * instances to FragmentViewBindings.viewBinding. A missing child fails at once with a
 * NullPointerException that names the resource.
 */
package agency.ui2

import it.mivenia.android.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import binding.BindingRoot
import com.google.android.material.button.MaterialButton
import app.ui.binding.AgencyDescriptionBinding
import app.ui.binding.AgencyOverviewBinding
import app.ui.binding.AgencyScheduleBinding
import app.ui.binding.AgencyTeamBinding
import it.mivenia.android.widget.OverFlowLayout
import views.ViewLookup

// Kinds 0-3 are no-op release callbacks, kinds 4-7 bind the agency fragment layouts.
class ViewBindingFactory(val kind: Int) : (Any) -> Any {

        companion object {
            @JvmField
            val descriptionFactory = ViewBindingFactory(0)
            @JvmField
            val overviewFactory = ViewBindingFactory(1)
            @JvmField
            val scheduleFactory = ViewBindingFactory(2)
            @JvmField
            val teamFactory = ViewBindingFactory(3)
        }

        /**
         * The argument must be a BindingRoot for kinds 0-3 and a Fragment for every other kind.
         * Otherwise the cast throws ClassCastException.
         */
        override fun invoke(p1: Any): Any {
            when (kind) {
            0, 1, 2, 3 -> {
                // The cast is the only work done. It throws for any other type, and otherwise the
                // call just returns Unit.
                p1 as BindingRoot
                return Unit
            }

            4 -> {
                val fragment = p1 as Fragment
                // requireView throws IllegalStateException before the fragment's view is created
                // or after it is destroyed, so this binder can only run while the view exists.
                val view = fragment.requireView()

                // "as TextView?" throws ClassCastException if the child has another type. Only a
                // null lookup reaches the elvis, and its message gives the full resource name from
                // getResourceName.
                val chip = ViewLookup.findChild(view, R.id.agencyDescriptionChip) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyDescriptionChip))

                val reportButton = ViewLookup.findChild(view, R.id.agencyDescriptionReportButton) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyDescriptionReportButton))

                val title = ViewLookup.findChild(view, R.id.agencyDescriptionTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyDescriptionTitle))

                // The root view itself is cast, so the description layout's root has to be a
                // LinearLayout.
                return AgencyDescriptionBinding(view as LinearLayout, chip, reportButton, title)
            }

            5 -> {
                val fragment = p1 as Fragment
                val view = fragment.requireView()

                // Lookups run in the order written, so the first missing id is the one reported.
                val overviewButtonContainer = ViewLookup.findChild(view, R.id.agencyOverviewButtonContainer) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewButtonContainer))

                val equalWeightButton = ViewLookup.findChild(view, R.id.agencyOverviewEqualWeightButton) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewEqualWeightButton))

                val identityOverviewContainer = ViewLookup.findChild(view, R.id.agencyOverviewIdentityContainer) as OverFlowLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewIdentityContainer))

                val identityTitle = ViewLookup.findChild(view, R.id.agencyOverviewIdentityTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewIdentityTitle))

                val addressText = ViewLookup.findChild(view, R.id.agencyOverviewAddressText) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewAddressText))

                val mapsButton = ViewLookup.findChild(view, R.id.agencyOverviewMapsButton) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyOverviewMapsButton))

                // The overview layout's root has to be a ConstraintLayout for this cast.
                return AgencyOverviewBinding(view as ConstraintLayout, equalWeightButton, identityOverviewContainer, identityTitle, addressText, mapsButton)
            }

            6 -> {
                val fragment = p1 as Fragment
                val view = fragment.requireView()

                val scheduleBorder = ViewLookup.findChild(view, R.id.agencyScheduleBorder) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyScheduleBorder))

                // The agencyScheduleButton id is read as a ConstraintLayout, so the view behind
                // that id must be one.
                val scheduleButtonLayout = ViewLookup.findChild(view, R.id.agencyScheduleButton) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyScheduleButton))

                val scheduleTitle = ViewLookup.findChild(view, R.id.agencyScheduleTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyScheduleTitle))

                val scheduleSubtitle = ViewLookup.findChild(view, R.id.agencyScheduleSubtitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyScheduleSubtitle))

                val scheduleValue = ViewLookup.findChild(view, R.id.agencyScheduleValue) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyScheduleValue))

                // The schedule layout's root has to be a LinearLayout.
                return AgencyScheduleBinding(view as LinearLayout, scheduleButtonLayout, scheduleTitle, scheduleSubtitle, scheduleValue)
            }

            else -> {
                // Every kind not matched above, including 7 and values outside 0-7, builds the
                // team binding.
                val fragment = p1 as Fragment
                val view = fragment.requireView()

                val teamRecyclerView = ViewLookup.findChild(view, R.id.agencyTeamRecyclerView) as RecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyTeamRecyclerView))

                val teamTitle = ViewLookup.findChild(view, R.id.agencyTeamTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.agencyTeamTitle))

                // The team layout's root has to be a LinearLayout, and the binding keeps only the
                // list and its title.
                return AgencyTeamBinding(view as LinearLayout, teamRecyclerView, teamTitle)
            }
        }
        }
}
