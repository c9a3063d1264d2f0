/*
 * Applies values from one of ReportUserFragment's view-model streams to that fragment's views, and
 * kind decides how each value is cast and handled. The fragment creates one instance per flow,
 * with kinds 0 through 4, and kind 4 (or any other number) falls to the last branch. Values are
 * cast without a check, so a value whose type does not match its kind throws ClassCastException.
 * Every branch reads the fragment's binding or activity, so values are only handled while the
 * fragment has a view.
 */
package ad.report.user

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import clicks.ClickHandler
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.EditSearchContext
import energy.view.ScrollListener
import theme.ContextUtils

public class ReportUserEventCollector(
    val fragment: ReportUserFragment,
    // Selects which view-model stream this collector handles.
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only the Done value acts, and any other EditSearchContext is ignored; when the
                // fragment is detached, activity is null and nothing in the block runs.
                if ((value as EditSearchContext) === EditSearchContext.Done) {
                    fragment.activity?.let { activity ->
                        activity.setResult(Activity.RESULT_OK)
                        fragment.onRefresh()
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            1 -> {
                val state = value as ReportingUserState
                val participantName = state.participantName

                // Toolbar setup runs only when the host activity is an AppCompatActivity. The picker below is
                // updated in either case.
                val toolbarHost = fragment.activity as? AppCompatActivity
                if (toolbarHost != null) {
                    val toolbar = fragment.binding.toolbar
                    // The title string resource is formatted with the participant name as its
                    // argument.
                    toolbar.title = toolbarHost.getString(R.string.report_user_title, participantName)
                    toolbar.setTitleTextColor(ContextUtils.resolveColor(fragment.requireContext(), R.attr.colorContentPrimary))
                    toolbarHost.setSupportActionBar(toolbar)
                    toolbar.setNavigationIcon(R.drawable.ad_detail_toolbar)
                    toolbar.setNavigationIconTint(ContextUtils.resolveColor(fragment.requireContext(), R.attr.colorIconAccent))
                    toolbar.setNavigationOnClickListener(ClickHandler(20, fragment, toolbarHost))
                    val scrollView = fragment.binding.scrollView
                    val scrollOffset = fragment.scrollOffset
                    // The scroll listener gets the same toolbar together with the fragment's
                    // lazily computed scrollOffset.
                    scrollView.setOnScrollChangeListener(ScrollListener(toolbar, scrollOffset, 1))
                }
                fragment.binding.picker.setErrorTypes(state.types.map { it.errorType })
            }
            2 -> {
                // True passes the host activity to backPressedCallback.onNavigate, and
                // requireActivity throws IllegalStateException if the fragment is detached; false
                // goes through the fragment's onRefresh, which delegates to the same handler.
                val blocked = value as Boolean
                if (blocked) {
                    fragment.backPressedCallback.onNavigate(fragment.requireActivity())
                } else {
                    fragment.onRefresh()
                }
            }
            3 -> {
                val status = value as BlockedStatusMarker
                when (status) {
                    // Cleared.second shows the reason-required error, a SelectTypeAction checks
                    // the picker entry by its error type key, and Cleared.first changes nothing.
                    Cleared.second -> fragment.binding.picker.setError(
                        fragment.getString(R.string.report_user_reason_required),
                    )

                    is SelectTypeAction -> fragment.binding.picker.checkErrorType(
                        status.selectedType.errorType.key,
                    )

                    Cleared.first -> {}
                }
            }
            else -> {
                val marker = value as ReadyStateMarker
                when (marker) {
                    ReadyStatus.instance -> fragment.binding.textLayout.setError(
                        fragment.getString(R.string.report_user_description_required),
                    )

                    is EditValueAction -> {
                        val value = fragment.binding.text.getText().toString()
                        // Text is written only when it differs and the new value is non-empty: for
                        // a field holding "abc", a marker of "abc" or "" leaves it as it is, while
                        // "abd" replaces it. Skipping identical text keeps the fragment's text
                        // watcher from firing again for an unchanged value.
                        if (value != marker.value) {
                            if (marker.value.isNotEmpty()) {
                                fragment.binding.text.setText(marker.value)
                            }
                        }
                    }
                }
            }
        }
    }
}
