/*
 * Applies each value emitted by the booking view model to the fragment's views and adapters, with
 * caseIndex choosing how the value is read. The collector lambdas pass 0 for navigation actions, 1
 * for UI state, 2 for the selected visit type and 3 for booking days. Indexes 4, 5 and any higher
 * value update the checked booking days, the time slot list and the checked time slots. Each emit
 * writes to the fragment's binding or adapters directly, and a value of the wrong type throws
 * ClassCastException.
 */
package telviro

import ad.detail.AdDetailClickListener
import android.view.View
import app.filter.ClickHandler
import app.utils.ContextUtils
import booking.VisitType
import contact.form.ContactAdvertiserFragment
import dialogs.AppDialogBuilder
import it.mivenia.android.R
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.ContactAdvertiserForm
import app.navigation.NavigationAction
import sensor.BundleUtils
import support.HashUtils

/**
 * Applies the values emitted by the booking view model to [fragment]; [caseIndex] selects the flow handled.
 */
class StateCollector(
    val fragment: TelviRoFragment,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val action = value as NavigationAction
                // Other navigation actions are ignored, and nothing happens without a listener.
                // The listener must be a TelviRoActivity or the cast throws.
                if (action is ContactAdvertiserForm) {
                    val bookingRequest = action.request
                    val listener = fragment.listener
                    if (listener != null) {
                        val activity = listener as TelviRoActivity
                        val fragmentManager = activity.supportFragmentManager
                        // A transaction is begun on the activity's fragment manager.
                        val transaction = HashUtils.beginTransaction(
                            fragmentManager,
                            "getSupportFragmentManager(...)", fragmentManager
                        )
                        val contactArguments = activity.contactArguments
                        val contactFragment = ContactAdvertiserFragment()
                        // The contact fragment gets the activity's contact arguments and the
                        // booking request from the action under two separate keys.
                        contactFragment.arguments = BundleUtils.bundleOf(
                            Pair("arg_arguments", contactArguments),
                            Pair("arg_booking_request", bookingRequest)
                        )
                        transaction.e(it.mivenia.android.R.id.container, contactFragment, "ContactAdvertiserFragment")
                        transaction.c(null)
                        transaction.j()
                    }
                }
            }
            1 -> {
                val state = value as ViewState
                // The loading state is the EmptyResult singleton: the content group is hidden and
                // the progress indicator is shown.
                if (state == EmptyResult.INSTANCE) {
                    fragment.binding.groupContent.setVisibility(View.GONE)
                    fragment.binding.loadingLayout.progress.setVisibility(View.VISIBLE)
                } else if (state is ErrorState) {
                    // On error the content is shown first. A dialog that cannot be cancelled is
                    // added only while the fragment still has a context.
                    fragment.showContent()
                    val context = fragment.context
                    if (context != null) {
                        val dialog = AppDialogBuilder(context)
                        dialog.setTitle(R.string.generic_ui_error_message_string_res)
                        dialog.setCancelable(false)
                        dialog.setPositiveButton(R.string.ok, AdDetailClickListener(fragment, 11))
                        dialog.show()
                    }
                } else {
                    // Any ViewState other than EmptyResult, ErrorState or OkResult throws
                    // NoWhenBranchMatchedException.
                    if (state !is OkResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    // With remote visits enabled, the in-person button becomes clickable and
                    // checkable again, the remote button's click listener is removed, and a
                    // checked listener is added to the toggle group.
                    if (state.remoteVisitEnabled) {
                        fragment.binding.inPersonButton.setClickable(true)
                        fragment.binding.inPersonButton.setCheckable(true)
                        fragment.binding.remoteButton.setOnClickListener(null)
                        val visitTypeToggle = fragment.binding.toggleGroup
                        visitTypeToggle.addOnButtonCheckedListener(VisitTypeCheckedListener(fragment))
                    } else {
                        // With remote visits disabled, listeners are cleared before in-person is
                        // checked, so that programmatic check does not reach a visit type
                        // listener. The in-person button is then locked.
                        val context = fragment.requireContext()
                        fragment.binding.toggleGroup.clearOnButtonCheckedListeners()
                        fragment.binding.toggleGroup.check(fragment.binding.inPersonButton.getId())
                        fragment.binding.inPersonButton.setClickable(false)
                        fragment.binding.inPersonButton.setCheckable(false)
                        // The remote visit option stays visible but is styled as disabled.
                        val remoteButton = fragment.binding.remoteButton
                        remoteButton.setStrokeColor(
                            ContextUtils.colorStateListOf(ContextUtils.resolveThemeAttribute(context, R.attr.colorStrokeDisabled))
                        )
                        remoteButton.setBackgroundTintList(
                            ContextUtils.colorStateListOf(ContextUtils.resolveThemeAttribute(context, R.attr.colorSurfaceSheet))
                        )
                        val textColor = ContextUtils.resolveThemeAttribute(context, R.attr.colorContentDisabled)
                        remoteButton.setTextColor(textColor)
                        remoteButton.setIconTint(ContextUtils.colorStateListOf(textColor))
                        remoteButton.setOnClickListener(ClickHandler(remoteButton, 25))
                    }
                    // Content is shown after either branch, once the toggle group has been set up.
                    fragment.showContent()
                }
            }
            2 -> {
                val visitType = value as VisitType
                // Ordinal 0 checks the in-person button and ordinal 1 the remote button. Any other
                // ordinal throws NoWhenBranchMatchedException.
                when (visitType.ordinal) {
                    0 -> fragment.binding.toggleGroup.check(fragment.binding.inPersonButton.getId())
                    1 -> fragment.binding.toggleGroup.check(fragment.binding.remoteButton.getId())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val days = value as List<*>
                // A full list of days replaces the adapter's items, while index 4 below only
                // changes which days are checked.
                fragment.bookingDateAdapter.submitItems(days)
            }
            4 -> {
                val days = value as List<*>
                fragment.bookingDateAdapter.updateCheckedState(days)
            }
            5 -> {
                val timeSlots = value as List<*>
                // A full list of time slots replaces the adapter's items, while the last branch
                // only changes which slots are checked.
                fragment.timeSlotsAdapter.submitItems(timeSlots)
            }
            else -> {
                val timeSlots = value as List<*>
                fragment.timeSlotsAdapter.updateCheckedState(timeSlots)
            }
        }
    }
}
