/*
 * Routes values from the profile screen's flows into view updates and dialogs on a
 * ProfileFragment, and the id fixed at construction picks how each value is handled. Id 0 shows or
 * dismisses a reused error dialog, 1 binds the profile sections state to the screen's views, 2
 * passes main events to the menu listener and 3 handles navigation; any other id treats values as
 * consent states. Each branch casts the emitted value to its own type, so a collector must only
 * receive a flow whose values match its id, or emit throws ClassCastException. Dialogs are kept on
 * the owner, in dialogHolder and settingsHelper, so a later event can dismiss what an earlier one
 * showed.
 */
package profile

import alerts.AlertBuilder
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.util3.AppUtils
import sensor.BundleUtils
import profile.ProfileCallbacks
import images.loadImage
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector
import listeners.DialogClickAdapter
import main.NavService
import main.NavigateBack
import main.NavigateEvent
import main.NavigateTo
import mainstate.DialogEvent
import mainstate.DialogHidden
import mainstate.DialogVisible
import mainstate.GoToAuth
import mainstate.MainEvent
import mainstate.RefreshMenu
import preferences.StringUtilsHolder
import app.web.DialogButtonListener
import app.messaging.compose.ComposerUtils

/**
 * One instance serves one flow, and id never changes after construction, so every value that
 * instance receives goes through the same branch of emit; FirstStateCollector,
 * SecondStateCollector and ThirdStateCollector use ids 0, 1 and 2.
 */
class ProfileEventCollector(private val owner: ProfileFragment, private val id: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            // Dialog shown on request of the view model
            0 -> {
                // Event types other than DialogVisible and DialogHidden match neither case below
                // and are ignored.
                val event = value as DialogEvent
                val dialogHolder = owner.dialogHolder
                when (event) {
                    is DialogVisible -> {
                        val context = owner.requireContext()
                        val onConfirm = ProfileCallbacks(owner, 11)
                        // The dialog is built only on the first DialogVisible and kept in
                        // dialogHolder, so later DialogVisible events show that same instance
                        // again with the texts and button it was given at creation.
                        if (dialogHolder.dialog == null) {
                            dialogHolder.dialog = AlertBuilder(context).apply {
                                setTitle(R.string.error_title)
                                setMessage(R.string.generic_ui_error_message_string_res)
                                setPositiveButton(android.R.string.ok, DialogClickAdapter(onConfirm, 8))
                            }.create()
                        }
                        dialogHolder.dialog?.show()
                    }
                    is DialogHidden -> {
                        // A DialogHidden that arrives before any DialogVisible finds no dialog,
                        // and the safe call does nothing.
                        dialogHolder.dialog?.dismiss()
                    }
                }
            }

            // Profile sections
            1 -> {
                // An EmptyProfileSections value changes no view, so the screen keeps whatever the
                // last WithProfileSections value bound.
                when (val state = value as ProfileSections) {
                    is WithProfileSections -> {
                        owner.binding.versionLabel.run {
                            text = owner.getString(R.string.app_version, state.appVersion)
                            isClickable = state.isVersionClickable
                        }
                        owner.binding.languageSelector.setLanguage(state.language)
                        owner.binding.countrySelector.apply {
                            val country = state.country
                            // Each optional selector is shown only when its state value is
                            // non-null; a null hides it and leaves its earlier content in place.
                            if (country != null) {
                                isVisible = true
                                setCountry(country)
                            } else {
                                isVisible = false
                            }
                        }
                        owner.binding.currencySelector.apply {
                            // Visibility follows state.currency, while the displayed text comes
                            // from StringUtilsHolder.getCurrency() formatted by
                            // AppUtils.formatPair rather than from the state.
                            if (state.currency != null) {
                                isVisible = true
                                setValueText(AppUtils.formatPair(StringUtilsHolder.getCurrency()))
                            } else {
                                isVisible = false
                            }
                        }
                        owner.binding.measurementSelector.apply {
                            val measurement = state.measurement
                            if (measurement != null) {
                                isVisible = true
                                setValueText(measurement)
                            } else {
                                isVisible = false
                            }
                        }
                        owner.binding.payoffView.isVisible = state.isPayoffEnabled
                        owner.binding.controlCenterButton.isVisible = state.isControlCenterEnabled
                        owner.binding.userSectionsList.apply {
                            val userMenuGroup = state.menuSectionGroup
                            // submitList still runs when the list is empty, so the hidden list's
                            // adapter is emptied rather than left with earlier rows; the home list
                            // below follows the same rule.
                            isVisible = userMenuGroup.userInfoMenuSections.isNotEmpty()
                            owner.userSectionsAdapter.submitList(userMenuGroup.userInfoMenuSections)
                        }
                        owner.binding.homeSectionsList.apply {
                            val homeMenuGroup = state.menuSectionGroup
                            isVisible = homeMenuGroup.privateMenuSections.isNotEmpty()
                            owner.homeSectionsAdapter.submitList(homeMenuGroup.privateMenuSections)
                        }
                        state.user.run {
                            // The logged-out flag drives views in opposite ways: the login button
                            // is visible and clickable only when logged out, while the user info
                            // view, container and header take the inverse value.
                            val isUserLoggedOut = isLoggedOut
                            val profileBinding = owner.binding
                            // User not logged
                            profileBinding.loginButton.apply {
                                isVisible = isUserLoggedOut
                                isClickable = isUserLoggedOut
                            }
                            profileBinding.userInfoView.apply {
                                isVisible = !isUserLoggedOut
                                isClickable = !isUserLoggedOut
                            }
                            // User Logged
                            profileBinding.userInfoContainer.apply {
                                isVisible = !isUserLoggedOut
                            }
                            profileBinding.userInfoHeader.apply {
                                isClickable = !isUserLoggedOut
                            }
                            // User details are bound only for a logged-in user; when logged out
                            // the fields keep what was bound before and stay out of sight because
                            // their container is hidden.
                            if (!isUserLoggedOut) {
                                // firstName falls back to nickname only when it is null, not when
                                // it is blank; for example firstName "", nickname "Bo" and surname
                                // null give name "" and so hasName false.
                                val name = firstName ?: nickname
                                val lastName = surname
                                // hasName is true when at least one of the two parts has non-blank
                                // text, e.g. name null with a non-blank surname still counts as
                                // having a name.
                                val hasName = !(name.isNullOrBlank() && lastName.isNullOrBlank())
                                val avatar = avatarUrl
                                val hasAvatar = BundleUtils.isValidUrl(avatar)
                                // Set user image
                                profileBinding.userInfoView.binding.apply {
                                    // With an avatar URL that passes BundleUtils.isValidUrl the
                                    // image is loaded and initials are hidden; otherwise the
                                    // default avatar drawable is shown with initials built from
                                    // both name parts, or a fixed two-letter text when there is no
                                    // name.
                                    if (hasAvatar) {
                                        avatarImage.loadImage(avatar)
                                        initialsText.isVisible = false
                                    } else {
                                        avatarImage.setImageResource(
                                            R.drawable.ic_avatar
                                        )
                                        if (hasName) {
                                            initialsText.text = ComposerUtils.collapseWhitespace(
                                                name, lastName)
                                            initialsText.isVisible = true
                                        } else {
                                            initialsText.text = "IM"
                                            initialsText.isVisible = true
                                        }
                                    }
                                    // The name line uses ComposerUtils.concatTrimmed on both parts
                                    // and is hidden when neither part has text.
                                    if (hasName) {
                                        // Set user name
                                        nameText.text = ComposerUtils.concatTrimmed(
                                            name, lastName)
                                        nameText.isVisible = true
                                    } else {
                                        nameText.isVisible = false
                                    }
                                    statusText.isVisible = true
                                    // Check user profile verified
                                    verifiedBadge.isVisible = true
                                    placeholderView.isVisible = false
                                    // The review flag decides the final state: an in-review
                                    // profile hides the badge and shows the review text, any other
                                    // profile shows the badge with the verified text.
                                    if (isInReview) {
                                        verifiedBadge.isVisible = false
                                        statusText.setText(R.string.user_profile_review)
                                    } else {
                                        verifiedBadge.isVisible = true
                                        statusText.setText(R.string.user_profile_verified)
                                    }
                                }
                            }
                        }
                    }
                    is EmptyProfileSections -> Unit
                }
            }

            2 -> {
                // MainEvent types other than GoToAuth and RefreshMenu are ignored, and with no
                // menuListener set both events are dropped.
                when (value as MainEvent) {
                    is GoToAuth -> {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached to an activity.
                        owner.menuListener?.onNavigate(owner.requireActivity())
                    }
                    is RefreshMenu -> {
                        owner.menuListener?.onRefresh()
                    }
                }
            }

            // Navigation events
            3 -> {
                when (val event = value as NavigateEvent) {
                    is NavigateTo -> {
                        // The URL is passed to Uri.parse unchanged and opened with ACTION_VIEW;
                        // FLAG_ACTIVITY_NEW_TASK starts the target in a task of its own.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        owner.startActivity(intent)
                    }
                    is NavService -> {
                        val context = owner.requireContext()
                        owner.settingsNavigator.openSettings(context)
                    }
                    // The logout's way back: the main screen leaves the profile for its home page, as
                    // its back button does (a tooltip shown over the screen would take that button).
                    is NavigateBack -> (owner.activity as? it.mivenia.android.MainActivity)?.viewModel?.onBackPressed()
                    else -> Unit
                }
            }

            else -> {
                // Each ShowingState builds and shows a new dialog and stores it in
                // owner.settingsHelper, and NoState dismisses whatever that field holds, so after
                // two ShowingState values only the later dialog can be dismissed this way.
                when (val state = value as ConsentState) {
                    is ShowingState -> {
                        val isLoggedIn = state.isUserLoggedIn
                        // The message depends on login state: logged-in users get msg_2 and
                        // everyone else gets msg.
                        @StringRes val messageStringId = if (isLoggedIn) R.string.msg_2 else R.string.msg
                        val dialog = AlertBuilder(owner.requireContext()).apply {
                            // Made non-cancelable; the retry listener is given the state's country
                            // code and the cancel button a DefaultSource with id 0.
                            setCancelable(false)
                            setTitle(R.string.connection_error_title)
                            setMessage(messageStringId)
                            setPositiveButton(R.string.retry,
                                DialogButtonListener(1, owner, state.countryCode))
                            setNegativeButton(android.R.string.cancel, DefaultSource(owner, 0))
                        }.create()
                        dialog.show()
                        owner.settingsHelper = dialog
                    }
                    is NoState -> {
                        // With no dialog stored yet, the safe call makes NoState a no-op.
                        owner.settingsHelper?.dismiss()
                    }
                }
            }
        }
    }
}
