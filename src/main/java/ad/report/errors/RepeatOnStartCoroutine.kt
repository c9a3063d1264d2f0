/*
 * Connects the report fragment's view model to its UI while the fragment is at least started. Each
 * flow is collected in its own child coroutine, so one suspended collector does not hold up the
 * others. All of them are cancelled when the lifecycle drops below STARTED and started again when
 * it returns. Navigation actions go to ReportStateCollector, filter events show a dialog or a
 * toast, and the other events update the error-type picker, the three text fields and the consent
 * checkbox.
 */
package ad.report.errors

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dialog.DialogBuilder
import it.mivenia.android.R
import kotlinx.coroutines.launch

// Collects the view model's flows while the fragment is at least started.
internal suspend fun repeatOnStartCoroutine(fragment: ReportFragment) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller must run this in
    // a coroutine it is willing to keep suspended.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // A new collector is built for each action, and the cast throws a ClassCastException
            // if the flow emits anything that is not a NavigationAction.
            fragment.viewModel.routeFlow.collect { ReportStateCollector(fragment).emit(it as app.navigation.NavigationAction) }
        }

        launch {
            fragment.viewModel.filterEvent.flow.collect {
                when (it) {
                    is HideResults -> {
                        // With no context (fragment detached), the event is dropped and no dialog
                        // appears.
                        fragment.context?.let { context ->
                            DialogBuilder(context).apply {
                                setTitle(R.string.serp_error_header_resultWillNotBeShown)
                                setMessage(R.string.serp_error_alert_results_not_will_not_be_shown)
                                // Both buttons get the same event, and the listeners differ only
                                // by the index: 0 here and 1 for cancel.
                                setPositiveButton(
                                    R.string.label_save,
                                    DialogClickListener(it, fragment, 0)
                                )
                                setNegativeButton(
                                    R.string.label_cancel,
                                    DialogClickListener(it, fragment, 1)
                                )
                                // With cancelling turned off, the dialog can only be closed with
                                // one of the two buttons.
                                setCancelable(false)
                            }.show()
                        }
                    }

                    is SearchState -> {
                        // A null or empty message falls back to the generic invalid-filter text,
                        // so a message of "" still shows serp_error_filter_not_valid.
                        Toast.makeText(
                            fragment.activity,
                            it.message?.takeUnless { it.isEmpty() }
                                ?: fragment.getString(R.string.serp_error_filter_not_valid),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        launch {
            fragment.viewModel.backNavigationEvent.flow.collect {
                // When navigate is true the menu delegate takes over navigation, and otherwise the
                // screen is refreshed in place.
                if (it.navigate) {
                    fragment.menuDelegate.onNavigate(fragment.requireActivity())
                } else {
                    fragment.onRefresh()
                }
            }
        }

        launch {
            fragment.viewModel.consentVisibility.collect {
                fragment.binding.consentLayout.privacyConsentCheckbox.visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }

        launch {
            fragment.viewModel.errorTypesEvent.flow.collect {
                fragment.binding.errorTypePicker.setErrorTypes(it)
            }
        }

        launch {
            fragment.viewModel.errorSelectionEvent.flow.collect {
                // The error text is shown only when showError is true, and null clears it. A null
                // errorType passes a null code to setSelection.
                fragment.binding.errorTypePicker.setError(
                    if (it.showError) fragment.getString(R.string.select_error_type) else null
                )
                fragment.binding.errorTypePicker.setSelection(it.errorType?.code)
            }
        }

        // Each of the three fields is validated in its own coroutine, with its own flow, input
        // view and error string.
        launch {
            ReportFragment.validateField(
                fragment,
                fragment.viewModel.firstFieldFlow,
                fragment.binding.firstField,
                R.string.error_firstName
            )
        }

        launch {
            ReportFragment.validateField(
                fragment,
                fragment.viewModel.secondFieldFlow,
                fragment.binding.secondField,
                R.string.error_lastName
            )
        }

        launch {
            ReportFragment.validateField(
                fragment,
                fragment.viewModel.thirdFieldFlow,
                fragment.binding.thirdField,
                R.string.error_email
            )
        }

        launch {
            fragment.viewModel.consentEvent.flow.collect {
                fragment.binding.consentLayout.privacyConsentCheckbox.isChecked = it.checked
                // The error is cleared only when asked, so an old error stays visible even after
                // the box is checked.
                if (it.clearError) {
                    fragment.binding.consentLayout.privacyConsentCheckbox.setError(null)
                }
            }
        }
    }

}
