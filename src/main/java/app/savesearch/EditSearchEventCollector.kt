/*
 * Renders the save-search bottom sheet's state onto its views and carries out its navigation
 * actions, with one collector instance per flow. Each emitted value is cast to the type that the
 * instance's kind expects. A when over that type's subtypes then picks which views to show, hide,
 * fill or mark as loading. Every branch works through the fragment's binding, fragment managers or
 * card bodies, so emit relies on the sheet's view being available. Several limit states also post
 * a runnable onto the scroll view, so it runs on a later turn of the main thread rather than
 * inside emit.
 */
package app.savesearch

import androidx.fragment.app.g0
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.analytics2.EntryPoint
import app.concurrency.ActivityNavigator
import app.usecase.AppServiceLocator
import app.login3.LoginIntents
import app.math2.PickerIntents
import app.math2.asStringText
import app.navigation.DismissDialogAction
import app.navigation.LoginNavigationAction
import app.navigation.NavigationAction
import app.filter.ActiveSearchCardState
import app.filter.ActiveSearchesState
import app.filter.AlertsCardState
import app.filter.Companion
import app.filter.ObserveMapStateJob
import app.filter.ImageTagGroup
import app.filter.BackNavigationState
import app.filter.GetAdsByUserContinuation
import app.filter.TooManyRealTimeNotificationSearches
import app.filter.TooManyResultsForDailyNotification
import app.filter.TooManyResultsForRealTimeNotification
import app.filter.RealTimeNotification
import app.filter.AlertsViewModel
import app.filter.CancelledResult
import app.filter.EditSearchContext
import app.filter.ConfirmEvent
import app.util3.readParcelable
import bm.FlowCollector
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.presentation.edit.EditSearchActiveSearchCardBodySection

/**
 * Collects one of the save-search screen flows; [kind] selects which one:
 * 0 navigation, 1 search name, 2 location preview, 3 alerts card, otherwise active search card.
 */
class EditSearchEventCollector(
    private val fragment: SaveSearchBottomSheet,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch starts with an unchecked cast. If a flow emits a type other than the one its
     * kind expects, or emits null, the cast throws and collection of that flow fails.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {

            // Navigation actions other than the two handled below fall into the else branch and
            // are ignored.
            0 -> when (val action = value as NavigationAction) {

                is DismissDialogAction -> {
                    // The search and the SaveSearch entry point are bundled under the two extra
                    // keys and passed with "1". parentFragmentManager is read here, before
                    // dismiss(), while the sheet is still attached.
                    fragment.parentFragmentManager.g0(
                        bundleOf(
                            "extra_search_args" to action.search,
                            "extra_search_entry_point_args" to EntryPoint.SaveSearch
                        ),
                        "1",
                    )
                    // The sheet closes only after the bundle has been passed on.
                    fragment.dismiss()
                }

                is LoginNavigationAction -> {
                    // The login intent is built from the host activity, a fixed 0 and the entry
                    // point carried by the action.
                    val intent = LoginIntents.createIntent(
                        fragment.requireActivity(),
                        0,
                        action.loginEntryPoint
                    )

                    // The intent is wrapped in MultiResultContract.Input and launched through the
                    // fragment's own activityResultLauncher together with the host activity.
                    ActivityNavigator.launch(fragment.activityResultLauncher, MultiResultContract.Input(intent), fragment.requireActivity())
                }

                else -> Unit
            }

            1 -> {

                val state = value as SaveSearchNameUiState
                // The field is rewritten from state on every emission, including emissions caused
                // by the user's own typing.
                val searchNameInput = fragment.requireBinding().searchNameInput
                // Keep the current cursor position unless the new text is shorter than it
                val selection = if (state.searchName.length >= searchNameInput.selectionEnd) {
                    searchNameInput.selectionEnd
                } else {
                    // Example: the field shows "Roma" with the cursor at 4 and the state becomes
                    // "Rom". selectionEnd 4 is greater than length 3, so the cursor clamps to 3.
                    // If the state grows to "Roman", the cursor stays at 4.
                    state.searchName.length
                }
                // The text-change callback is detached around setText. Writing state back into the
                // field would otherwise be reported as fresh input and could bounce the same text
                // between the view and the state.
                searchNameInput.removeTextChangedListener(fragment.dialogCallback)
                searchNameInput.setText(state.searchName)
                // setSelection comes after setText because setText moves the cursor. The clamped
                // value keeps the index inside the new text.
                searchNameInput.setSelection(selection)
                searchNameInput.addTextChangedListener(fragment.dialogCallback)
            }

            2 -> {

                val state = value as LocationPreviewState
                // Only a MathParser state carries filters and a location. Any other preview state
                // hides the whole map preview container in the else branch.
                if (state is MathParser) {

                    val filters = state.filters

                    // When no pickers are built from the filters, filtersView is hidden and no
                    // picker values are computed.
                    val pickers = PickerIntents.buildPickers(filters, fragment.requireContext())

                    if (pickers.isNotEmpty()) {
                        val values = PickerIntents.buildPickerValues(filters)

                        fragment.requireBinding().filtersView.isVisible = true
                        fragment.requireBinding().filtersView.setPickers(pickers, values)
                    } else {
                        fragment.requireBinding().filtersView.isVisible = false
                    }

                    // This compares the "location" argument of the fragment currently in
                    // mapContainer with the state's location. A missing fragment, missing
                    // arguments or a missing argument yields null, which never equals a non-null
                    // location, so the first emission always creates a map.
                    val isGeoSearchSet = fragment.childFragmentManager.findFragmentById(R.id.mapContainer)
                        ?.arguments?.readParcelable(
                            "location",
                            Location::class.java
                        ) == state.location

                    // The map fragment is replaced only when the location differs, so repeated
                    // emissions with the same location do not rebuild the map.
                    if (!isGeoSearchSet) {

                        fragment.requireBinding().mapPreview.container.isVisible = true
                        val helper = AppServiceLocator.mapFragmentFactory()
                        val mapFragment = helper.create(state.location)
                        // The commit extension schedules the replace transaction rather than
                        // running it immediately.
                        fragment.childFragmentManager.commit { replace(R.id.mapContainer, mapFragment) }
                    }

                } else {
                    fragment.requireBinding().mapPreview.container.isVisible = false
                }
            }

            3 -> {

                // The card body is fetched once, before the when, and shared by the branches that
                // update toggles and banners.
                val alertCardCardBody = fragment.alertsCardCardBody()

                when (val state = value as AlertsCardState) {

                    is AlertsViewModel -> {
                        fragment.requireBinding().alertsCard.isVisible = false
                    }

                    is CancelledResult -> {
                        fragment.requireBinding().alertsCard.isVisible = true
                        // The card is shown with a loading indicator and no toggles are set yet.
                        alertCardCardBody.setLoading(true)
                    }

                    is ConfirmEvent -> {
                        fragment.requireBinding().alertsCard.isVisible = true
                        alertCardCardBody.setLoading(false)
                        // View mode 0 shows separate push and email toggles, whose visibility and
                        // checked state come straight from the state.
                        alertCardCardBody.setViewMode(0)
                        alertCardCardBody.setPushNotificationsVisible(state.pushNotificationsVisible)
                        alertCardCardBody.setPushNotificationsChecked(state.pushNotificationsChecked)
                        alertCardCardBody.setEmailNotificationsVisible(state.emailNotificationsVisible)
                        alertCardCardBody.setEmailNotificationsChecked(state.emailNotificationsChecked)
                    }

                    is EditSearchContext -> {
                        fragment.requireBinding().alertsCard.isVisible = true
                        alertCardCardBody.setLoading(false)
                        // View mode 1 is shown with both the daily and the immediate push toggles
                        // disabled.
                        alertCardCardBody.setViewMode(1)
                        fragment.alertsCardCardBody().setDailyPushNotificationEnabled(false)
                        fragment.alertsCardCardBody().setImmediatePushNotificationEnabled(false)
                    }

                    is TooManyRealTimeNotificationSearches -> {
                        alertCardCardBody.setLoading(false)
                        // The header suffix shows usage against the limit. For example, count 10
                        // with limit 10 gives "(10/10)".
                        fragment.requireBinding().alertsCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                        alertCardCardBody.setViewMode(1)
                        // The immediate toggle is forced off while the daily toggle keeps the
                        // state's value.
                        alertCardCardBody.setImmediatePushNotificationsChecked(false)
                        alertCardCardBody.setDailyPushNotificationsChecked(state.dailyChecked)
                        // The limit is passed both as the plural quantity and as the format
                        // argument, so the chosen plural form always matches the number shown. A
                        // limit of 1 selects the singular form and 10 the plural one.
                        alertCardCardBody.showBanner(
                            alertCardCardBody.resources.getQuantityString(
                                R.plurals.repeat_on_started_lambda_count,
                                state.searchesCount.limit, state.searchesCount.limit
                            ).asStringText(),
                            R.string.manage_alerts,
                            EditSearchAlertsCallback(fragment, 6)
                        )
                        alertCardCardBody.showManagePushNotificationButton()
                        // Posting queues the runnable on the scroll view, so it runs after this
                        // emit returns and the banner changes above are in place. Each limit
                        // branch passes its own index, 0 to 3.
                        fragment.requireBinding().scrollView.post(AgencyDetailLoadingState(fragment, 0))
                    }

                    is TooManyResultsForRealTimeNotification -> {
                        alertCardCardBody.setLoading(false)
                        fragment.requireBinding().alertsCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                        alertCardCardBody.setViewMode(1)
                        // Here too the immediate toggle is forced off, and the daily toggle comes
                        // from the state.
                        alertCardCardBody.setImmediatePushNotificationsChecked(false)
                        alertCardCardBody.setDailyPushNotificationsChecked(state.dailyChecked)
                        alertCardCardBody.showBanner(
                            alertCardCardBody.resources.getQuantityString(
                                R.plurals.repeat_on_started_lambda_count_4,
                                state.resultsLimit, state.resultsLimit
                            ).asStringText(),
                            R.string.alerts_limit_action,
                            EditSearchAlertsCallback(fragment, 7)
                        )
                        alertCardCardBody.showManagePushNotificationButton()
                        fragment.requireBinding().scrollView.post(AgencyDetailLoadingState(fragment, 1))
                    }

                    is TooManyResultsForDailyNotification -> {
                        alertCardCardBody.setLoading(false)
                        fragment.requireBinding().alertsCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                        alertCardCardBody.setViewMode(1)
                        // This branch mirrors the real-time ones: the immediate toggle keeps the
                        // state's value while the daily toggle is forced off, and the banner goes
                        // through showDailyBanner.
                        alertCardCardBody.setImmediatePushNotificationsChecked(state.immediateChecked)
                        alertCardCardBody.setDailyPushNotificationsChecked(false)
                        alertCardCardBody.showDailyBanner(
                            alertCardCardBody.resources.getQuantityString(
                                R.plurals.repeat_on_started_lambda_count_3,
                                state.resultsLimit, state.resultsLimit
                            ).asStringText(),
                            R.string.alerts_limit_action,
                            EditSearchAlertsCallback(fragment, 8)
                        )
                        // emailBanner can be null; the safe call then skips hiding it.
                        alertCardCardBody.emailBanner?.isVisible = false
                        fragment.requireBinding().scrollView.post(AgencyDetailLoadingState(fragment, 2))
                    }

                    is RealTimeNotification -> {
                        // This is the only mode-1 state that restores both toggles from the state
                        // without showing a banner.
                        fragment.requireBinding().alertsCard.isVisible = true
                        fragment.requireBinding().alertsCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                        alertCardCardBody.setLoading(false)
                        alertCardCardBody.setViewMode(1)
                        alertCardCardBody.setImmediatePushNotificationsChecked(state.immediateChecked)
                        alertCardCardBody.setDailyPushNotificationsChecked(state.dailyChecked)
                    }
                }
            }

            else -> when (val state = value as ActiveSearchCardState) {

                // BackNavigationState, GetAdsByUserContinuation and Companion are matched by
                // equality as single values. The remaining cases are matched by type.
                BackNavigationState -> {

                    fragment.requireBinding().activeSearchCardContainer.isVisible = false
                }

                GetAdsByUserContinuation -> {

                    fragment.requireBinding().activeSearchCardContainer.isVisible = true
                    // The card body is cast to EditSearchActiveSearchCardBodySection in every
                    // visible branch, and the cast throws if the card holds another body type.
                    val body = fragment.activeSearchCard.body as EditSearchActiveSearchCardBodySection
                    body.setLoading(true)
                }

                Companion -> {

                    fragment.requireBinding().activeSearchCardContainer.isVisible = true
                    val body = fragment.activeSearchCard.body as EditSearchActiveSearchCardBodySection
                    body.setLoading(false)
                    body.setActiveSearchAvailable(true)
                    body.setActiveSearchSwitchChecked(false)
                    // The switch is shown as available but is unchecked and cannot be toggled.
                    body.setActiveSearchSwitchEnabled(false)
                }

                is ImageTagGroup -> {

                    fragment.requireBinding().activeSearchCardContainer.isVisible = true
                    fragment.activeSearchCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                    val body = fragment.activeSearchCard.body as EditSearchActiveSearchCardBodySection
                    body.setLoading(false)
                    // The switch is marked unavailable and unchecked, and the state's description
                    // explains why.
                    body.setActiveSearchAvailable(false)
                    body.setActiveSearchSwitchChecked(false)
                    body.setActiveSearchNotAvailableDesc(state.notAvailableDesc)
                }

                is ActiveSearchesState -> {

                    fragment.requireBinding().activeSearchCardContainer.isVisible = true
                    fragment.activeSearchCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                    val body = fragment.activeSearchCard.body as EditSearchActiveSearchCardBodySection
                    body.setLoading(false)
                    body.setActiveSearchAvailable(true)
                    // The switch reflects the state's isActive flag.
                    body.setActiveSearchSwitchChecked(state.isActive)
                }

                is ObserveMapStateJob -> {

                    // Unlike the other branches, this one sets visibility on the card itself as
                    // well as on its container.
                    fragment.requireBinding().activeSearchCardContainer.isVisible = true
                    fragment.activeSearchCard.isVisible = true
                    fragment.activeSearchCard.setHeaderSuffix("(${state.searchesCount.count}/${state.searchesCount.limit})")
                    val body = fragment.activeSearchCard.body as EditSearchActiveSearchCardBodySection

                    body.setLoading(false)
                    body.setActiveSearchAvailable(true)

                    body.setActiveSearchSwitchChecked(state.isActive)
                    // This banner reads its plural from the fragment's resources rather than the
                    // card body's, and uses the limit for both quantity and argument.
                    body.showBanner(
                        fragment.resources.getQuantityString(
                            R.plurals.repeat_on_started_lambda_count_2,
                            state.searchesCount.limit, state.searchesCount.limit
                        ).asStringText(),
                        R.string.manage_alerts,
                        EditSearchAlertsCallback(fragment, 9)
                    )

                    // The scroll view post is queued with index 3, so it runs after the banner has
                    // been set.
                    fragment.requireBinding().scrollView.post(AgencyDetailLoadingState(fragment, 3))
                }
            }
        }
    }
}
