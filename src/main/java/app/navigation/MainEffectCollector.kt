/*
 * Applies values from the main view model's flows to MainActivity. One collector class serves many
 * flows: the integer kind picks a branch, and that branch casts each value to the one type it
 * expects. The branches update the bottom navigation menu and badges, show alert dialogs, navigate
 * or exit, launch actions, swap screens, show messages, toggle the sync placeholder, and show or
 * hide a tooltip. Each collector must be paired with a flow of the matching type, or the cast
 * throws ClassCastException. The branches share state held on the activity: isHandled,
 * navBreadcrumb and tooltipView.
 */
package app.navigation

import androidx.fragment.app.g0
import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import app.analytics2.EntryPoint
import app.badge.BadgeDrawable
import sensor.BundleUtils
import app.debug.DebugTools
import app.dialog.AlertBuilder
import app.intents.ActivityIntents
import app.lifecycle.runWhenResumed
import app.listing.map.OnLayoutChangeHandler
import app.listing.state.TabItem
import app.logging.Logger
import app.login3.LoginIntents
import app.login3.LoginContract
import app.login3.SilentLoginResultInput
import app.main.BottomNavigationUiState
import app.main.DismissAction
import app.main.ErrorState
import app.main.ExitState
import app.main.FavouritesTab
import app.main.FragmentKey
import app.main.ListItemModel
import app.main.MainEvent
import app.main.NotLoadedKey
import app.main.ProfileKey
import app.main.ProfileVisibility
import app.main.PushSectionMovedAction
import app.main.SearchResultsTab
import app.main.ShowErrorEvent
import app.main.ShowMessageEvent
import app.main.SyncPlaceholderState
import app.main.TooltipHidden
import app.main.UiAction
import app.main.UiState
import app.main.UiVisibility
import app.main.VisibleState
import app.mainmenu.MenuHidden
import app.mainmenu.MenuShown
import app.mainmenu.MenuState
import app.menu.MenuItems
import ad.RaterDialogFragment
import app.settings.GeohashGrid
import app.ui.binding.MainBinding
import app.ui.tooltip.TooltipView
import app.usecase.AppServiceLocator
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of the main view model's flows; [kind] selects which flow this instance handles.
 */
class MainEffectCollector(

        internal val activity: MainActivity,
        internal val kind: Int) : FlowCollector<Any?> {

    /**
     * Each emission is cast without a check. Any kind other than 0 to 7, negative numbers
     * included, falls through to the last branch, which expects a UiState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {

            // Kind 0 expects BottomNavigationUiState and syncs the menu entries, the selected item
            // and the badges.
            0 -> {
                val state = value as BottomNavigationUiState

                val bottomNav = (activity.binding as MainBinding).bottomNav
                val bottomMenu = bottomNav.menu

                // Items are added only while the menu is empty, so later emissions with different
                // items leave the menu entries as they are. A null items list leaves the menu
                // empty, and the next emission tries again.
                if (bottomMenu.size() == 0) {
                    state.items?.forEach { it ->

                        bottomNav.menu.add(it.groupId, it.id, it.order, it.title)
                                .setIcon(it.icon)
                    }
                }

                val selectedId = state.selectedItemId
                // Selection is set only when it differs from the current one. isHandled is held
                // false for exactly the length of this programmatic change and then restored to
                // true.
                if (selectedId != null && bottomNav.selectedItemId != selectedId) {
                    activity.isHandled.set(false)
                    bottomNav.selectedItemId = selectedId
                    activity.isHandled.set(true)
                }

                // Every item is revisited on each emission, and orEmpty turns a null list into no
                // work. A visible badge is created or reused, and a hidden one is removed.
                for (item in state.items.orEmpty()) {
                    val id = item.id

                    if (item.isBadgeVisible) {
                        // Reuse the badge of this item if one exists, else create and register it
                        MenuItems.checkId(id)
                        (activity.binding as MainBinding).bottomNav.getOrCreateBadge(id)
                    } else {
                        // Detach the badge from the item's icon and forget it, so a later visible
                        // state creates a fresh badge.
                        MenuItems.checkId(id)
                        (activity.binding as MainBinding).bottomNav.removeBadge(id)
                    }
                }
            }

            // Kind 1 expects MainEvent. ShowErrorEvent signs out and then shows the alert,
            // ShowMessageEvent shows the same alert without signing out, and any other event is
            // ignored.
            1 -> {
                val errorState = value as MainEvent
                if (errorState is ShowErrorEvent) {

                    activity.lazyHelper.value.onSignOut()

                    AlertBuilder(activity)
                            .setMessage(activity.getString(R.string.account_deleted_sessionexpired))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()

                } else if (errorState is ShowMessageEvent) {
                    AlertBuilder(activity)
                            .setMessage(activity.getString(R.string.account_deleted_sessionexpired))
                            .setPositiveButton(android.R.string.ok, null)
                            .show()
                }
            }
            // Kind 2 expects UiVisibility. This when is a statement, so any subtype other than
            // these three passes silently.
            2 -> {
                val state = value as UiVisibility

                when (state) {
                    is VisibleState -> {
                        activity.onNavigate(activity)
                    }

                    is ProfileVisibility -> {
                        ActivityIntents.openProfile(activity)
                    }

                    is ExitState -> {
                        activity.exitApp()
                    }
                }
            }

            // Kind 3 expects MenuState: MenuShown navigates and MenuHidden exits the app.
            3 -> {
                val state = value as MenuState

                when (state) {
                    is MenuShown -> {
                        activity.onNavigate(activity)
                    }

                    // MenuHidden is matched by equality rather than by type check.
                    MenuHidden -> {
                        activity.exitApp()
                    }
                }
            }
            // Kind 4 checks the action types in order, so the first match wins; an action that
            // matches none of them does nothing.
            4 -> {

                var action = value as NavigationAction

                if (action is Login) {
                    // Login and WebPage wait until the activity is resumed and then run through
                    // NavigationActionRunner in modes 0 and 1.
                    activity.runWhenResumed(NavigationActionRunner(activity, action, 0))
                } else if (action is WebPage) {
                    activity.runWhenResumed(NavigationActionRunner(activity, action, 1))
                } else if (action is NotificationPermissionRequest) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older
                    // devices request nothing. Request code 9010 is what the permission result
                    // callback receives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat
                                .requestPermissions(activity,
                                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                        9010)
                    }
                } else if (action is Registration) {

                    // Registration starts the login screen at once rather than waiting for resume,
                    // passing the action's social value through.
                    activity.startActivity(LoginIntents.createIntent(
                            activity,
                            5,
                            EntryPoint.Home,
                            social = action.social))
                } else if (action is DetachableView) {
                    // DetachableView starts session identification, with the result handled by
                    // SessionCallback in mode 6.
                    activity.lazyHelper.value.identifySession(SessionCallback(activity, 6))
                } else if (action is RateApp) {
                    RaterDialogFragment.newInstance(EntryPoint.Home)
                            .show(activity.supportFragmentManager, "AppRaterDialogFragment")
                } else if (action is ProfileAction) {

                    ActivityIntents.openProfile(activity)
                } else if (action is OpenDeferredLink) {
                    // The deferred URI goes explicitly to DeeplinkActivity, and finishing this
                    // activity then removes the main screen from the back stack.
                    activity.startActivity(
                            Intent(Intent.ACTION_VIEW, action.deferredUri, activity,
                                    DeeplinkActivity::class.java)
                    )
                    activity.finish()
                } else if (action is SilentLoginAction) {

                    // SilentLoginAction builds the profile-update URL and launches the silent
                    // login contract with it.
                    val config = AppServiceLocator.getConfig()
                    val application = AppServiceLocator.getApplication()
                    val settings = GeohashGrid(config, application)
                    // The stored web base URL is only honoured when overriding it is allowed
                    val baseUrl = if (DebugTools.isUrlOverrideEnabled(application)) {
                        // The elvis operator covers a stored null. With override enabled and
                        // nothing stored, getString already returns the config's website base URL.
                        settings.getPreferences()
                                .getString("webview_base_url", config.getWebsiteBaseUrl())
                                ?: config.getWebsiteBaseUrl()
                    } else {
                        config.getWebsiteBaseUrl()
                    }

                    // This is plain string concatenation, so any separator between the base and
                    // the path must come from one of them.
                    val url = (baseUrl + AppServiceLocator.getConfig()
                            .getProfileUpdatePath())

                    activity.resultLauncher.launch(LoginContract(3).createIntent(activity, SilentLoginResultInput(url)))
                }
            }

            // Kind 5 expects a FragmentKey and switches the visible screen, the bottom padding and
            // the breadcrumb.
            5 -> {

                val key = value as FragmentKey
                // After logging the key, the bottom bar snaps back to translationY 0 with zero
                // duration, undoing any offset left from hiding it.
                Logger.debug("MainActivity",
                        "Collect " + key.name)

                (activity.binding as MainBinding).bottomNav.animate().translationY(0f)
                        .setDuration(0).start()

                // The breadcrumb is updated in two steps. For example, moving from "Home" to
                // "Profile" gives (Home, Home) here and (Profile, Home) after the second copy
                // below.
                activity.navBreadcrumb = MainScreenBreadCrumb(
                        currentScreenTag = activity.navBreadcrumb.currentScreenTag,
                        previousScreenTag = activity.navBreadcrumb.currentScreenTag
                )

                val defaultBottomMargin: Int
                // Only SearchResultsTab gets zero bottom padding; every other key gets the
                // lazyRouter value.
                val skipBottomMargin = key is SearchResultsTab

                if (key is SearchResultsTab) {
                    // A listing that must reload is shown without saving the last fragment
                    // position; in every other case the position is saved.
                    if (key.isListingToReload) {
                        activity.screenLoader.showScreen(
                                screen = activity.pageStateToFragment(key),
                                saveLastFragmentPosition = false)
                    } else {
                        activity.screenLoader.showScreen(
                                screen = activity.pageStateToFragment(key),
                                saveLastFragmentPosition = true)
                    }
                } else if (key is FavouritesTab) {
                    // Tab arguments are passed on only when showScreen returns true. The selected
                    // tab is the first one with isSelected set, and if none is selected nothing is
                    // sent.
                    if (activity.screenLoader.showScreen(activity.pageStateToFragment(key),
                                    saveLastFragmentPosition = true)) {
                        val tabs = key.args.tabs
                        val selectedTab = tabs.firstOrNull { (it as TabItem).isSelected } as TabItem?
                        val selectedTabPosition = selectedTab?.position
                        if (selectedTabPosition != null) {
                            // The bundle holds the selected tab position and the whole tab list.
                            activity.supportFragmentManager.g0(
                                    BundleUtils.bundleOf(
                                            "args_tab_position" to selectedTabPosition
                                    ).apply {
                                        putParcelableArrayList(
                                                "args_tabs", tabs
                                        )
                                    },
                                    "key_tabs_args"
                            )
                        }
                    }
                } else if (key is NotLoadedKey) {
                    // A NotLoadedKey shows no screen, but the padding, the breadcrumb and
                    // isHandled below are still updated.
                    Logger.debug("MainActivity", "Main Screen not loaded")
                } else if (key is ProfileKey) {
                    // When hasToEditProfile is set, the missing-information check is asked for
                    // before the profile screen is shown.
                    if (key.hasToEditProfile) {
                        activity.viewModel.checkMissingInformation()
                    }

                    activity.screenLoader.showScreen(
                            screen = activity.pageStateToFragment(key),
                            saveLastFragmentPosition = true)
                } else {
                    activity.screenLoader.showScreen(
                            screen = activity.pageStateToFragment(key),
                            saveLastFragmentPosition = true)


                }

                defaultBottomMargin = if (skipBottomMargin) {
                    0
                } else activity.lazyRouter.value

                val mainBinding = activity.binding as MainBinding

                // Only the bottom padding changes; the left, top and right values are carried over
                // from the current view.
                mainBinding.contentView.setPadding(mainBinding.contentView.paddingLeft,
                        mainBinding.contentView.paddingTop,
                        mainBinding.contentView.paddingRight,
                        defaultBottomMargin)


                activity.navBreadcrumb = activity.navBreadcrumb.copy(
                        currentScreenTag = key.name,
                        previousScreenTag = activity.navBreadcrumb.previousScreenTag
                )

                Logger.debug(
                        "MainActivity",
                        "Navigation BreadCrumb - " + activity.navBreadcrumb
                )
                // isHandled ends true after every screen key, including a NotLoadedKey.
                activity.isHandled.set(true)
            }

            // Kind 6 expects a UiAction. An ErrorState becomes a message built from its title
            // resource; DismissAction and any other subtype leave the model null, which hides the
            // items.
            6 -> {

                val state = value as UiAction

                var listItemModel: ListItemModel? = null
                when (state) {
                    is DismissAction -> {
                        listItemModel = null
                    }

                    is ErrorState -> {
                        // Only the error title resource is used; the remaining fields are null and
                        // zeros.
                        listItemModel = ListItemModel(state.uiErrorMessage.titleRes, null, 0, 0)
                    }
                }

                if (listItemModel != null) {
                    activity.showMessage(listItemModel, null, null)
                } else {
                    activity.hideItems()
                }
            }


            // Kind 7 toggles the sync placeholder. GONE is used rather than INVISIBLE, so a hidden
            // placeholder takes no layout space.
            7 -> {
                val state = value as SyncPlaceholderState
                (activity.binding as MainBinding).placeholderSyncView.visibility = if (!state.isVisible) {
                    View.GONE
                } else View.VISIBLE

            }


            else -> {

                // This is the fallback for every other kind. PushSectionMovedAction builds and
                // shows a tooltip over the bottom bar, TooltipHidden dismisses it, and any other
                // state throws NoWhenBranchMatchedException.
                val state = value as UiState

                if (state is PushSectionMovedAction) {
                    val anchor = (activity.binding as MainBinding).bottomNav
                            .findViewById<View>(R.id.menu_save_search)

                    val maxTooltipWidth = activity.resources.getDimensionPixelSize(
                            R.dimen.tooltip_width)
                    val tooltipMessage = activity.getString(R.string.hotfix_message)
                    // The same callback class handles both tooltip events, in mode 5 for the
                    // action button and mode 6 for dismissal.
                    val tooltipAction = TooltipCallback(activity, 5)
                    val tooltipActionTile = activity.getString(R.string.tooltip_cta)
                    val dismissAction = TooltipCallback(activity, 6)
                    val tooltip = TooltipView(activity).apply {
                        setAnchor(anchor)

                        this.anchorBottom = false
                        showCloseIcon = true
                        setSmallText(false)
                        this.requestedWidth = maxTooltipWidth
                        setMessage(tooltipMessage)
                        setImage(R.drawable.app_logo_light_fill)
                        setImageTint(null)
                        setAction(tooltipActionTile, tooltipAction)
                        setOnDismissListener(dismissAction)
                    }
                    tooltip.activity = activity

                    val anchorView = (activity.binding as MainBinding).bottomNav

                    // Show now if the bottom bar is already laid out, otherwise after its next layout
                    if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
                        tooltip.show(activity, anchorView)
                    } else {
                        // The deferred show is handed to OnLayoutChangeHandler in mode 2 together
                        // with this tooltip.
                        anchorView.addOnLayoutChangeListener(OnLayoutChangeHandler(tooltip, activity, 2))
                    }
                    // Keeping the reference lets a later TooltipHidden dismiss the tooltip. A new
                    // tooltip replaces the reference without dismissing the previous one.
                    activity.tooltipView = tooltip
                } else if (state is TooltipHidden) {
                    // The safe call makes this a no-op when no tooltip has been stored.
                    activity.tooltipView?.dismiss(false)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
