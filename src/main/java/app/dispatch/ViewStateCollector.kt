/*
 * Delivers values from many UI flows to the screens, view models and holders that act on them. A
 * single FlowCollector is built with a target and an integer kind, and each call to emit runs the
 * one branch picked by that kind. Every branch casts both the value and the target to fixed types,
 * so a caller must pair the kind with the matching target and flow, or the cast throws
 * ClassCastException. The collector keeps no state of its own: all state it changes lives in the
 * target's bindings, adapters, view models or holders. Values are handled one at a time as the
 * flow emits them, so a branch that suspends holds back the next value. Kind 26 runs through
 * onSyncWorkInfo, and any kind without its own branch falls to the tabs fragment handler at the
 * end.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.auth.LoginNavigation
import app.search3.DialogSetup
import app.auth.recover.LoginEvent
import app.auth.recover.LoginEventDone
import app.auth.recover.LoginEventLoading
import app.auth.recover.LoginEventMessage
import app.auth.recover.LoginEventNone
import app.auth.recover.PasswordRecoverFragmentLegacy
import app.back.BackCallbackHelper
import app.account.CallbackDispatcher
import app.collections.AdsButtonsHidden
import app.collections.AdsButtonsShown
import ads.list.AdsCollectionDialog
import ads.list.AdsListContainerFragment
import app.collections.AdsMessageShown
import app.collections.AdsUiState
import app.collections.CollectionCopied
import app.collections.CollectionDeleted
import app.collections.CollectionEvent
import app.collections.CollectionFailed
import app.collections.CollectionRemoved
import app.collections.CollectionSelected
import ads.list.CollectionsFragment
import ads.list.ToolbarUiState
import app.usecase.AppServiceLocator
import app.databinding.ActivityAdsListBinding
import app.databinding.ActivityOnBoardingBinding
import app.databinding.ActivityTabsBinding
import app.datastore.LoadedUser
import profile.ProfileCallbacks
import app.interaction.DragInteraction
import app.interaction.DragRelease
import app.interaction.FocusInteraction
import app.interaction.FocusRelease
import app.interaction.HoverRelease
import app.interaction.InteractionEvent
import app.interaction.PressInteraction
import app.interaction.PressRelease
import app.launcher.destinations.IntentNavigation
import app.launcher.navigateTo
import app.logging.AppLog
import app.main.MainActivityViewModel
import app.main.SyncUiState
import ad.media.MediaUiState
import app.fragment.ComposeFragment
import app.fragment.HostFragment
import app.fragment.isEmbedded
import app.fragment.openThread
import app.fragment.LoginState
import app.navigation.ActionBack
import app.navigation.ThreadFilter
import app.navigation.ActionSearch
import app.navigation.NavigationAction
import app.navigation.PickerOpen
import app.navigation.items
import app.navigation.selection
import app.navigation.PickerSelectAd
import app.navigation.SelectCollection
import app.navigation.SyncStatus
import app.onboarding.chat.ChatBoardFragment
import app.onboarding.LocationFragment
import onboarding.OnBoardingConsentFragment
import app.onboarding.pager.OnBoardingAdapterHandler
import app.search3.PasswordRecoverFragment
import app.pager.PagerAdapter
import app.pages.PageListFragment
import app.pages.SurfaceUiState
import app.picker.GenericFragment
import app.picker.launcher
import app.rating.DataStoreState
import ad.RaterDialogFragment
import app.refresh.RefreshTarget
import app.registration2.EmailStepFragment
import app.registration.FormEvent
import app.registration.InvalidEmail
import app.registration2.InvalidPassword
import app.registration2.InvalidUserInfo
import app.registration2.OnEmailPage
import app.registration2.OnPasswordPage
import app.registration2.OnUserPage
import app.registration2.PasswordStepFragment
import app.registration2.RegistrationUserFragment
import app.scroll.FocusCallback
import app.filter.CheckboxGroupBottomSheet
import app.search.FilterConfirmed
import app.search.FilterEvent
import app.search.FilterReset
import app.filter.FilterResults
import app.filter.SearchListArgs
import app.filter.SearchesListFragment
import app.session.SessionHolder
import app.session.SessionState
import app.snapshot.StateList
import app.state.MutableStateHolder
import app.sync.SyncWorkInfo
import app.sync.SyncWorkSucceeded
import app.tabs.TabsArgs
import app.tabs.TabsFragment
import app.tabs.TabsState
import app.tabs.TabsTitleState
import app.tabs.TabsUiState
import app.tabs.newInstance
import app.tabs.model.AdsTab
import app.tabs.model.SearchesTab
import app.text.hasText
import app.ui.MessageBarStyler
import app.ui.OnBoardingLegacyHandler
import app.ui.bar.MessageBar
import app.ui.dialog.AlertBuilder
import app.ui.helpers.awaitRefresh
import app.ui.helpers.showMessage
import app.util.drawableCompat
import app.util.launchActivity
import app.util.openStore
import app.util.tinted
import app.values.countOf
import zone2.ZoneLayer as PolygonLayer
import zone2.ZoneListUiState
import zone2.ZoneViewModel
import app.zone.MatchedZone
import zone.list.ZoneListFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.filters.presentation.widget.FilterCheckboxGroupLayout
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.onboarding.presentation.OnBoardingActivity
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.widget.picker.PickerActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens: [kind] selects the handler that receives
 * each emitted value, [target] is the screen or holder it acts on.
 */
class ViewStateCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    /** The collector of a page list's surface states (kind 21). */
    constructor(target: PageListFragment) : this(target, 21)

    /** Handles one value as [emit] does, for callers that collect with a lambda. */
    suspend operator fun invoke(value: Any?) = emit(value)

    /**
     * Handles sync work info for kind 26. Every info is logged, but only a SyncWorkSucceeded
     * changes anything: it marks the view model's sync status as synced and then emits the
     * repository's last sync value into lastSyncFlow.
     */
    suspend fun onSyncWorkInfo(info: SyncWorkInfo) {
        AppLog.debug("MainActivityViewModel", "Get Sync work info - $info")
        // Any info other than a success stops here after the log line, leaving syncUiState and
        // lastSyncFlow untouched.
        if (info !is SyncWorkSucceeded) return
        val viewModel = target as MainActivityViewModel
        viewModel.syncUiState.value = SyncUiState(SyncStatus.SYNCED)
        // The status is set first, so observers of syncUiState see the synced state before the
        // last sync value is emitted. This emit is a suspending call, so the collector waits on
        // it.
        viewModel.lastSyncFlow.emit(viewModel.syncRepository.getLastSync().value)
    }

    /**
     * Picks the branch by kind. No branch checks the value's type before casting it, so a value of
     * the wrong type throws instead of being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 drives the onboarding activity from its entry state: it builds the pager
            // handler, shows pages, reacts to the progress dialog state and handles retry, restart
            // and completion requests.
            0 -> {
                val state = value as EntryState
                with(target as OnBoardingActivity) {
                    when (state) {
                        is OnBoarding -> {
                            val pagerUi = state.pagerUiState
                            val pageCount = pagerUi.pages.size
                            // The pager handler is created only on the first OnBoarding state, and
                            // later states reuse it. The config flag picks the adapter-based
                            // handler or the legacy one.
                            if (pagerHandler == null) {
                                val useNewPager = AppServiceLocator.config.config
                                // On the legacy path, navigation is enabled in the pager state
                                // right away. The adapter handler instead gets the view model's
                                // enable and disable callbacks and toggles navigation itself.
                                if (!useNewPager) {
                                    viewModel.pagerStateFlow.update { it.copy(isNavigationEnabled = true) }
                                }
                                // Both kinds of handler get inflateViews and then setUp before the
                                // first showPage call below.
                                pagerHandler = (
                                    if (useNewPager) {
                                        OnBoardingAdapterHandler(
                                            activity = this,
                                            pageCount = pageCount,
                                            enableBackNavigation = viewModel::enableNavigation,
                                            disableNavigation = viewModel::disableNavigation,
                                        )
                                    } else {
                                        OnBoardingLegacyHandler(this)
                                    }
                                    ).apply { inflateViews(); setUp() }
                            }
                            // The page list goes to the state holder on every OnBoarding state,
                            // before the current page is shown.
                            stateHolder.pages.update(pagerUi.pages, null)
                            when (state.progressDialogUiState) {
                                is ProgressShown -> navigateHome.navigate(this)
                                is ProgressHidden -> onFinishRequested()
                            }
                            // pageIndex must be a valid index into pages. With three pages, an
                            // index of 3 throws IndexOutOfBoundsException.
                            val pageToShow = pagerUi.pages[pagerUi.pageIndex]
                            pagerHandler?.showPage(
                                currentPage = pagerUi.pageIndex,
                                pageData = pageToShow,
                                flagImageUrl = pagerUi.countryImageKey,
                                languageImageKey = pagerUi.languageImageKey,
                            )
                            (binding as ActivityOnBoardingBinding).viewPager.setCurrentItem(pagerUi.pageIndex)
                        }
                        // On a retry, only the adapter-based handler is set up again and has its
                        // views hidden. A legacy handler is left as it is, while the loading flag
                        // is cleared in both cases.
                        EntryRetry -> {
                            val handler = pagerHandler
                            if (handler is OnBoardingAdapterHandler) {
                                handler.setUp()
                                pagerHandler?.hideViews()
                            }
                            viewModel.isLoading.value = false
                        }
                        // Restarts onboarding in a fresh task: NEW_TASK together with CLEAR_TASK
                        // clears the existing task, and finish ends this instance.
                        ProgressDismissRequest -> {
                            val intent = Intent(this@with, OnBoardingActivity::class.java).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            startActivity(intent)
                            finish()
                        }
                        // completeOnBoarding runs in the activity's lifecycleScope, so it is
                        // cancelled if the activity is destroyed, and emit returns without waiting
                        // for it.
                        NavigateRequest -> lifecycleScope.launch { completeOnBoarding() }
                        EmptyNavigationEvent -> Unit
                    }
                }
            }
            // Kind 1 lets the consent fragment ignore every state except OnBoarding and ties its
            // action button to the navigation flag.
            1 -> {
                val state = value as EntryState
                if (state is OnBoarding) {
                    val isEnabled = state.pagerUiState.isNavigationEnabled
                    with(target as OnBoardingConsentFragment) {
                        with(binding.actionButton) {
                            isClickable = isEnabled
                            // this. is needed because the local isEnabled shadows the button
                            // property, and the button's clickability and enabled state are both
                            // set from the flag.
                            this.isEnabled = isEnabled
                        }
                    }
                }
            }
            // Kind 2 drives the location fragment. The allow button follows the flag for both
            // clickability and enabled state, while the deny button only has its clickability set.
            2 -> {
                val state = value as EntryState
                if (state is OnBoarding) {
                    val isEnabled = state.pagerUiState.isNavigationEnabled
                    with(target as LocationFragment) {
                        binding.locationAllow.isClickable = isEnabled
                        binding.locationAllow.isEnabled = isEnabled
                        (binding.locationDeny.mActionButton as MaterialButton).isClickable =
                            state.pagerUiState.isNavigationEnabled
                    }
                }
            }
            // Kind 3 converts any Number to a float for the scroll callback. An Int 12, for
            // example, arrives as 12.0f.
            3 -> (target as FocusCallback).recyclerRef.onScroll((value as Number).toFloat())
            // Kind 4 acts only on a finishing media state. It returns both gallery positions to
            // the caller in an OK result.
            4 -> {
                val state = value as MediaUiState
                if (state.isFinishing) {
                    val resultIntent = Intent().apply {
                        putExtra("photo_start_position", state.photoGalleryItemPosition)
                        putExtra("floor_plans_start_position", state.floorPlansGalleryItemPosition)
                    }
                    with(target as MediaActivity) {
                        // setResult runs before onFinishCallback, so the result is already set
                        // whatever that callback does.
                        setResult(Activity.RESULT_OK, resultIntent)
                        onFinishCallback()
                    }
                }
            }
            // Kind 5 makes the chat board fragment follow the same pattern as kind 1: its action
            // button is clickable and enabled only while navigation is enabled.
            5 -> {
                val state = value as EntryState
                if (state is OnBoarding) {
                    val isEnabled = state.pagerUiState.isNavigationEnabled
                    with(target as ChatBoardFragment) {
                        binding.run {
                            actionButton.isClickable = isEnabled
                            actionButton.isEnabled = isEnabled
                        }
                    }
                }
            }
            // Kind 6 handles login events from the legacy password recovery fragment.
            6 -> {
                val event = value as LoginEvent
                val currentTarget = target as PasswordRecoverFragmentLegacy
                when (event) {
                    LoginEventNone -> currentTarget.hideProgress()
                    is LoginEventMessage -> {
                        // On a message, progress is hidden and the dialog is shown with that text.
                        // The input is then cleared and the button enabled again, so the user can
                        // retry.
                        currentTarget.hideProgress()
                        val message = event.message
                        currentTarget.context?.showMessage(DialogSetup(true, message, currentTarget))
                        currentTarget.binding.text.setText("")
                        currentTarget.binding.button.isEnabled = true
                    }
                    // The loading event is handled only by onNavigate with the host activity;
                    // progress is not touched here.
                    LoginEventLoading -> currentTarget.onNavigate(currentTarget.requireActivity())
                    LoginEventDone -> {
                        currentTarget.hideProgress()
                        // The done event builds its dialog with false and no message, whereas the
                        // message event passes true and the text.
                        currentTarget.context?.showMessage(DialogSetup(false, null, currentTarget))
                    }
                }
            }
            // Kind 7 ignores the value and sets the holder to false on every emission.
            7 -> (target as MutableStateHolder).value = false
            // Kind 8 ignores the value. On API level 34 (UPSIDE_DOWN_CAKE) and above it registers
            // the back callback from transform() on the host view; on older levels it does
            // nothing.
            8 -> with(target as CallbackDispatcher) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    BackCallbackHelper.registerBack(transform(), hostView as View)
                }
            }
            // Kind 9 sets the ads list activity's title from the toolbar state.
            9 -> {
                val toolbarState = value as ToolbarUiState
                // Through the activity's title, which its action bar (the toolbar) shows: a title put on the toolbar
                // before the activity applied its own (onPostCreate) was replaced by the app's name.
                with(target as AdsListActivity) { title = toolbarState.title }
            }
            // Kind 10 drives the ads container fragment: it rebuilds the add-collection buttons,
            // hides them, or shows the collections count message.
            10 -> {
                val state = value as AdsUiState
                with(target as AdsListContainerFragment) {
                    when (state) {
                        is AdsButtonsShown -> with(binding.addCollectionButtonsWidget) {
                            isVisible = true
                            // Old buttons are removed first, so repeated shown states replace the
                            // buttons instead of adding more.
                            removeAllViews()
                            // A single params object with weight 1 is shared by every button added
                            // below.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                1f,
                            )
                            // One button is added per entry in state.buttons, and the entries'
                            // contents are not read. Two entries therefore give two identical Add
                            // buttons with the same id.
                            state.buttons.forEach { _ ->
                                addView(
                                    MaterialButton(context, null, R.attr.materialButtonOutlinedStyle).apply {
                                        id = R.id.ads_tab_add_collections_button
                                        layoutParams = params
                                        icon = tinted(drawableCompat(context, R.drawable.ic_add_24), null)
                                        text = context.getString(R.string.add)
                                        // The fragment itself is the click listener, so it must
                                        // implement View.OnClickListener, or this cast throws
                                        // while the button is being built.
                                        setOnClickListener(target as View.OnClickListener)
                                    }
                                )
                            }
                        }
                        is AdsButtonsHidden -> binding.addCollectionButtonsWidget.isVisible = false
                        is AdsMessageShown -> with(binding.collectionsNumberInfoTitle) {
                            // The message view is made visible and its text replaced; no branch
                            // here hides it again.
                            isVisible = true
                            text = state.message
                        }
                    }
                }
            }
            // Kind 11 handles collection events in the collections fragment. Every event except
            // delete and remove refreshes the list first.
            11 -> {
                val event = value as CollectionEvent
                with(target as CollectionsFragment) {
                    when (event) {
                        CollectionCopied -> {
                            onRefresh()
                            val view = requireView()
                            // The bar is anchored to the fragment's view, so requireView throws if
                            // the fragment has no view at that moment.
                            val bar = MessageBar.make(view, view.resources.getText(R.string.collection_duplicated_text), -1)
                            MessageBarStyler(bar, bar.view).apply {
                                setStyle(2)
                                show()
                            }
                        }
                        CollectionFailed -> {
                            onRefresh()
                            // A failed create shows an alert whose OK button has no listener, so
                            // it only closes the alert.
                            AlertBuilder(requireActivity()).apply {
                                setMessage(R.string.collection_create_failed)
                                setPositiveButton(R.string.ok, null)
                            }.show()
                        }
                        CollectionDeleted -> Unit
                        // A removal only navigates through onNavigate; it does not refresh.
                        CollectionRemoved -> onNavigate(requireActivity())
                        is CollectionSelected -> {
                            // The new collection id is posted on the parent fragment manager,
                            // where a listener for that key receives it. The fragment is dismissed
                            // only after the result has been posted.
                            parentFragmentManager.setFragmentResult(
                                "key_created_ads_collection",
                                bundleOf("created_ads_collection" to event.collectionId),
                            )
                            onRefresh()
                            dismiss()
                        }
                    }
                }
            }
            // Kind 12 acts only on SelectCollection. It sends the chosen id through the dialog's
            // fragment result under its key and then dismisses the dialog.
            12 -> {
                val event = value as NavigationAction
                if (event is SelectCollection) {
                    with(target as AdsCollectionDialog) {
                        setFragmentResult(
                            requestKey = "key_select_ads_collection",
                            result = bundleOf("selected_ads_collection" to event.collectionId),
                        )
                        dismiss()
                    }
                }
            }
            // Kind 13 ignores the value. It forces a profile update unless the cache already holds
            // a LoadedUser.
            13 -> with(target as ProfileCallbacks) {
                if (cache.currentState() !is LoadedUser) {
                    update(forceUpdate = true)
                }
            }
            // Kind 14 handles filter events in the checkbox bottom sheet.
            14 -> {
                val event = value as FilterEvent
                with(target as CheckboxGroupBottomSheet) {
                    when (event) {
                        is FilterConfirmed -> if (event.shouldClose) {
                            setFragmentResult(
                                "1003",
                                bundleOf("extra_selected_filters_args" to FilterResults(event.selectedFilters)),
                            )
                            dismiss()
                        } else {
                            with(binding.categoryCheckboxGroup) {
                                // The checkbox grid is built only while the layout's checkbox list
                                // is empty. Later confirmations that do not close the sheet leave
                                // existing checkboxes and their states alone, and the block runs
                                // again only if the list it assigns is empty, for example when
                                // countOf returns 0.
                                if ((categoriesFilterLayout as FilterCheckboxGroupLayout).checkboxList.isEmpty()) {
                                    (emptyStateLayout as LinearLayout).visibility = View.GONE
                                    val selected = event.selectedValues
                                    // One checkbox is built per index from 0 until
                                    // countOf(filterValues()), each marked from the selected
                                    // values. A count of 4 builds the checkboxes for indices 0 to
                                    // 3.
                                    val checkboxes = (0 until countOf(filterValues())).asSequence()
                                        .map { index -> checkboxAt(index) }
                                        .map { option -> option.toCheckbox(selected) }
                                        .toList()
                                    (categoriesFilterLayout as FilterCheckboxGroupLayout).run {
                                        setGridView(true)
                                        // The single-selection argument picks a single row with
                                        // single selection; otherwise the column count comes from
                                        // resources. requireArguments throws if the sheet has no
                                        // arguments.
                                        if (requireArguments().getBoolean("is_single_selection")) {
                                            setSingleRow(true)
                                            isSingleSelection = true
                                        } else {
                                            columnCount = resources.getInteger(R.integer.categoriesColumnCount)
                                        }
                                        setTitle(null)
                                        // The list is assigned only after the grid mode, row and
                                        // columns are configured, and the change and layout
                                        // listeners are attached after that.
                                        checkboxList = checkboxes
                                        setOnCheckboxChangedListener { _, _ -> onCheckboxChanged() }
                                        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onCheckboxesLaidOut() }
                                    }
                                }
                            }
                        }
                        FilterReset -> Unit
                    }
                }
            }
            // Kind 15 keeps the state list as the set of interactions in progress. Focus, drag and
            // press starts are added, and each release removes the start it carries.
            15 -> {
                val event = value as InteractionEvent
                with(target as StateList) {
                    when (event) {
                        is FocusInteraction -> add(event)
                        is FocusRelease -> remove(event.interaction)
                        is DragInteraction -> add(event)
                        is DragRelease -> remove(event.interaction)
                        is PressInteraction -> add(event)
                        is PressRelease -> remove(event.interaction)
                        is HoverRelease -> remove(event.interaction)
                        else -> Unit
                    }
                }
            }
            // Kind 16 syncs the email step form from the form state and shows the format error on
            // an invalid email.
            16 -> {
                val event = value as FormEvent
                with(target as EmailStepFragment) {
                    when (event) {
                        is OnEmailPage -> {
                            binding.emailField.error = null
                            val email = event.email
                            val emailBinding = binding
                            emailBinding.emailField.error = null
                            val emailEditText = emailBinding.emailEditText
                            if (emailEditText.text.toString().trim() != email && hasText(email)) {
                                emailEditText.setText(email)
                            }
                        }
                        is InvalidEmail -> binding.emailField.error = getString(R.string.basic_info_email_wrongFormat_lbl)
                        else -> Unit
                    }
                }
            }
            // Kind 17 syncs the password step from the form state: title, visibility, password
            // text, both consent checkboxes, and the errors.
            17 -> {
                val event = value as FormEvent
                with(target as PasswordStepFragment) {
                    when (event) {
                        is OnPasswordPage -> {
                            event.titleRes?.let { binding.passwordTextView.text = getString(it) }
                            binding.passwordInputLayout.isVisible = event.isPasswordVisible
                            // The visibility is kept in passwordVisible, and the InvalidPassword
                            // branch reads it to decide whether to show errors.
                            passwordVisible = event.isPasswordVisible
                            binding.passwordInputLayout.error = null
                            val passwordEditText = binding.passwordEditText
                            val password = event.password
                            if (passwordEditText.text.toString().trim() != password && hasText(password)) {
                                passwordEditText.setText(password)
                            }
                            val newsletterChecked = event.isNewsletterChecked
                            // Each checkbox is written only when it differs from the event, so an
                            // unchanged state causes no write.
                            if (binding.newsLetterCheckbox.isChecked != newsletterChecked) {
                                binding.newsLetterCheckbox.isChecked = newsletterChecked
                            }
                            val commercialChecked = event.isCommercialConsentChecked
                            if (binding.commercialCheckbox.isChecked != commercialChecked) {
                                binding.commercialCheckbox.isChecked = commercialChecked
                            }
                        }
                        is InvalidPassword -> {
                            // Errors are shown only while the password field is visible. Empty is
                            // checked before too short, so an empty password shows the required
                            // message. Too short is formatted with 6, and any other case clears
                            // the error.
                            if (passwordVisible) {
                                binding.passwordInputLayout.error = when {
                                    event.error.isEmpty -> getString(R.string.field_required)
                                    event.error.isTooShort -> getString(R.string.password_too_short, 6)
                                    else -> null
                                }
                            }
                            // The newsletter error is cleared only when the checkbox is valid;
                            // this branch never sets it.
                            if (event.error.isCheckboxValid) binding.newsLetterCheckbox.error = null
                        }
                        else -> Unit
                    }
                }
            }
            // Kind 18 syncs the name and surname fields the same way as the email step. A state
            // value overwrites a field only when it is non-empty and differs from the trimmed
            // text.
            18 -> {
                val event = value as FormEvent
                with(target as RegistrationUserFragment) {
                    when (event) {
                        is OnUserPage -> {
                            val name = event.name
                            binding.nameField.error = null
                            if (binding.nameEditText.text.toString().trim() != name && name.isNotEmpty()) {
                                binding.nameEditText.setText(name)
                            }
                            binding.surnameField.error = null
                            val surname = event.surname
                            if (binding.surnameEditText.text.toString().trim() != surname && surname.isNotEmpty()) {
                                binding.surnameEditText.setText(surname)
                            }
                        }
                        is InvalidUserInfo -> {
                            // Invalid fields only get an error set here. Errors are cleared when
                            // the next OnUserPage state arrives.
                            if (event.error.isNameInvalid) {
                                binding.nameField.error = getString(R.string.basic_info_name_wrongFormat_lbl)
                            }
                            if (event.error.isSurnameInvalid) {
                                binding.surnameField.error = getString(R.string.basic_info_last_name_wrongFormat_lbl)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Kind 19 handles navigation actions in the compose fragment.
            19 -> {
                val action = value as NavigationAction
                with(target as ComposeFragment) {
                    when (action) {
                        ActionBack -> {
                            // When the user is logged in, back reports a login result of false.
                            // Otherwise the fragment marks that it awaits login and launches the
                            // login flow.
                            val vm = loginState
                            if (vm.userManager.isLoggedIn) vm.onLoginResult(false)
                            else {
                                vm.awaitingLogin = true
                                vm.launchLogin()
                            }
                        }
                        ActionSearch -> {
                            val ctx = requireContext()
                            // Search opens locality selection with a null argument.
                            launchActivity(ctx, SelectLocalityActivity.createIntent(ctx, null))
                        }
                        is ThreadFilter -> {
                            // A thread opens inside the parent HostFragment when that parent is
                            // embedded at this moment. Otherwise it goes through the navigator
                            // with the entry point and threadLauncher.
                            val hostFragment = parentFragment as? HostFragment
                            if (hostFragment != null && hostFragment.isEmbedded.value) {
                                (parentFragment as? HostFragment)?.openThread(thread = action.thread)
                            } else {
                                navigator.navigate(
                                    thread = action.thread,
                                    entryPoint = action.entryPoint,
                                    context = requireContext(),
                                    launcher = threadLauncher,
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Kind 20 adds a matched zone to the zone view model's selection, either as individual
            // micro zones or as a whole zone with all of its micro zones.
            20 -> {
                val event = value as MatchedZone
                with(target as ZoneViewModel) {
                    val selectedZoneIds = event.microZoneListId
                    if (selectedZoneIds != null) {
                        // Each id is converted to Int and looked up with findSubZone, and ids with
                        // no match are dropped. Each remaining micro zone's parent polygon is then
                        // looked up by galroRenId in availableZones.
                        selectedZoneIds.mapNotNull { id -> findSubZone(id.toInt()) }.forEach { selectedMicroZone ->
                            availableZones.find { it.id == selectedMicroZone.galroRenId }?.let { zonePolygon ->
                                if (selectedZones.contains(zonePolygon)) {
                                    // When the parent polygon is already selected, only the micro
                                    // zone is added; otherwise both are added.
                                    updateZones(selectedSubZones = selectedSubZones + selectedMicroZone)
                                } else updateZones(
                                    selectedZones = selectedZones + zonePolygon,
                                    selectedSubZones = selectedSubZones + selectedMicroZone,
                                )
                            }
                            // The micro polygon layer is requested once per resolved micro zone,
                            // even when no parent polygon was found for it.
                            updateSearchState(drawType = PolygonLayer.MICRO_POLYGONS)
                        }
                    } else {
                        // With no micro zone list, the zone found from idGalroRen is added with
                        // all its micro zones. If either lookup fails, nothing changes.
                        findZone(event.idGalroRen.toInt())?.let { zone ->
                            val galroRenId = zone.id
                            availableZones.find { it.id == galroRenId }?.let { galroRenPolygon ->
                                updateZones(
                                    selectedZones = selectedZones + galroRenPolygon,
                                    selectedSubZones = selectedSubZones +
                                        availableZones.find { it.id == galroRenId }?.microZones.orEmpty(),
                                )
                            }
                        }
                    }
                }
            }
            // Kind 21 replaces the page list adapter's footer and contents from the surface state.
            21 -> {
                val state = value as SurfaceUiState
                with(target as PageListFragment) {
                    val listAdapter = adapter
                    listAdapter.footerState = state.footer
                    val content = listAdapter.contents
                    // The adapter's own list is cleared and refilled rather than replaced. The
                    // full notifyDataSetChanged that follows makes the list redraw every row.
                    content.clear()
                    content.addAll(state.items)
                    listAdapter.notifyDataSetChanged()
                }
            }
            // Kind 22 submits the zone list and scrolls to the requested zone once it is in place.
            22 -> {
                val state = value as ZoneListUiState
                with(target as ZoneListFragment) {
                    // The callback runs after the submitted list has been committed, so the search
                    // below sees the new items. Every item must be a ZoneManTwoSyn, whose id is
                    // compared as a string.
                    zoneListAdapter.submitList(state.zones) {
                        state.zoneIdToScroll?.let { id ->
                            val index = zoneListAdapter
                                .currentList
                                .indexOfFirst { (it as zone2.ZoneManTwoSyn).id.toString() == id }
                                .takeIf { it != -1 }
                            // An id that is not found gives -1, which becomes null, so no scroll
                            // happens.
                            index?.let {
                                // post delays the scroll until the recycler has handled the new
                                // list.
                                binding.zoneRecycler.post { scrollToZone(it) }
                            }
                        }
                    }
                }
            }
            // Kind 23 lets the first true flag win, in this order: open store, dismiss, login,
            // completed. A state with both shouldDismiss and shouldLogin only dismisses.
            23 -> {
                val event = value as DataStoreState
                with(target as RaterDialogFragment) {
                    when {
                        event.shouldOpenStore -> {
                            requireActivity().openStore(AppServiceLocator.config.storeUrl)
                            dismiss()
                        }
                        event.shouldDismiss -> dismiss()
                        // Login launches the login navigation with the entry point and leaves the
                        // dialog open.
                        event.shouldLogin -> {
                            val resultLauncher = this.resultLauncher
                            resultLauncher.navigateTo(LoginNavigation(entryPoint, true), requireActivity())
                        }
                        event.isCompleted -> dismiss()
                        else -> Unit
                    }
                }
            }
            // Kind 24 ignores the value and suspends until awaitRefresh returns, so the next value
            // waits until then.
            24 -> (target as RefreshTarget).awaitRefresh()
            // Kind 25 stores each session state in the holder's current reference.
            25 -> (target as SessionHolder).current.set(value as SessionState)
            26 -> onSyncWorkInfo(value as SyncWorkInfo)
            // Kind 27 handles picker actions in the generic fragment.
            27 -> {
                val action = value as NavigationAction
                with(target as GenericFragment) {
                    when (action) {
                        is PickerOpen -> {
                            val items = action.items
                            // The picker activity is opened with the items and the index of the
                            // current selection, through the fragment's result launcher.
                            val intent = PickerActivity.newIntent(requireContext(), items, action.selection.index())
                            val resultLauncher = launcher
                            resultLauncher.navigateTo(IntentNavigation(intent), requireActivity())
                        }
                        is PickerSelectAd -> {
                            // Selecting an ad returns its position, id and save flag in an OK
                            // result and finishes the host activity. If the fragment has no
                            // activity, nothing happens.
                            activity?.apply {
                                setResult(
                                    Activity.RESULT_OK,
                                    Intent().apply {
                                        putExtra("ad_position_args", action.position)
                                        putExtra("ad_id_args", action.adId)
                                        putExtra("save_ad", action.saveAd)
                                    },
                                )
                                finish()
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Kind 28 sets the tabs toolbar title, where a null titleRes clears it. It adds the
            // tabs fragment only when none with that tag exists, so later states or a restored
            // fragment are not replaced.
            28 -> {
                val state = value as TabsState
                with(target as TabsActivity) {
                    if (state is TabsTitleState) {
                        (binding as ActivityTabsBinding).toolbar.title = state.titleRes?.let { getString(it) }
                        if (supportFragmentManager.findFragmentByTag("TabsFragment") == null) {
                            supportFragmentManager.commit {
                                replace(
                                    R.id.ads_searches_tabs_fragment_container,
                                    TabsFragment.newInstance(TabsArgs(ArrayList(state.tabs), entryPoint)),
                                    "TabsFragment",
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind without its own branch, 29 for example, lands here and drives the tabs
                // fragment.
                val state = value as TabsUiState
                with(target as TabsFragment) {
                    // The pager adapter is built only on the first state. Tabs are sorted by
                    // position so each page index matches its tab's position: tabs at positions 1
                    // and 0 become pages 0 and 1.
                    if (tabsPagerAdapter == null) {
                        val fragments = state.tabs.sortedBy { it.position }.map {
                            when (it) {
                                // The ads tab status selects the collection type shown by the list.
                                is AdsTab -> AdsListContainerFragment.newInstance(
                                    when (it.status) {
                                        // Status 0 maps to 2, 1 to 0 and 2 to 1. Any other status
                                        // throws IllegalArgumentException.
                                        0 -> 2
                                        1 -> 0
                                        2 -> 1
                                        else -> throw IllegalArgumentException("Invalid Ads list status for tabs")
                                    }
                                )
                                is SearchesTab -> SearchesListFragment.newInstance(SearchListArgs(it.status, it.searchesFilter))
                            }
                        }
                        tabsPagerAdapter = PagerAdapter(this, fragments)
                        binding.pager.adapter = tabsPagerAdapter
                        // The mediator's tab configuration callback is empty, so no tab text or
                        // icon is set here.
                        TabLayoutMediator(binding.tabLayoutNav, binding.pager) { _, _ -> }.attach()
                    }
                    // Badges are updated on every state: a visible badge is created if absent, and
                    // otherwise removed. A position with no tab is skipped.
                    for (tabInfo in state.tabs) {
                        binding.tabLayoutNav.getTabAt(tabInfo.position)?.run {
                            if (tabInfo.isBadgeVisible) orCreateBadge
                            else removeBadge()
                        }
                    }
                    // The pager jumps without animation to the first selected tab. If no tab is
                    // selected, the current page is kept.
                    state.tabs.firstOrNull { it.isSelected }?.position?.let { binding.pager.setCurrentItem(it, false) }
                }
            }
        }
    }
}
