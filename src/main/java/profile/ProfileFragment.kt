/*
 * Drives a settings-style profile screen hosted by an activity. The host is cast to several
 * optional listener interfaces on attach, and they are dropped on detach. All eight activity
 * result launchers are registered in field initializers, so registration comes before creation.
 * Once the view exists, onViewCreated binds the dark-mode row, tints the icons, sets the sync
 * label, attaches two lists to section adapters, routes button clicks to onClick and starts a
 * coroutine tied to the view lifecycle. onClick picks an action by view id: it opens a picker, a
 * web page, the login or terms screen, a logout confirmation, or sends a control-center intent.
 */
package profile

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import auth.FeatureSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.note.MultiResultContract
import app.usecase.AppServiceLocator
import darkmode.SearchState
import delegate.viewBinding
import it.mivenia.android.R
import menu.AgencyServicesEvent
import menu.SendFeedbackEvent
import sensor.BundleUtils
import app.main.HomeCallbacks
import app.main.UiEvent
import host.MainListener
import host.SecondaryListener
import host.TabListener
import it.mivenia.android.core.databinding.ProfileFragmentLayoutBinding
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import it.mivenia.android.profile.login.LoginActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import it.mivenia.android.widget.picker.PickerActivity
import it.mivenia.android.widget.picker.createLanguageIntent
import kotlinx.coroutines.launch
import app.map.input.DeferredAction
import app.login3.LoginContract
import login.UrlInput
import app.concurrency.ActivityNavigator
import observers.ScreenTracker
import app.picker2.PickerElement
import picker.PickerInput
import prefs.DebugSettings
import prefs.SettingsCallback
import settings.DarkModeManager
import settings.DarkModeUnavailable
import settings.DarkTheme
import settings.LightTheme
import app.helpers.MeasureHelper
import settings.SystemTheme
import settings.DarkModeOption
import analytics.event.MenuEvent
import util.isDebuggable
import util.resolveColor
import app.dispatch.ViewModelFactoryProvider

class ProfileFragment : Fragment(R.layout.fragment_profile), View.OnClickListener {
    /**
     * Host callbacks. Each one is filled in onAttach only when the host implements that interface,
     * is otherwise null, and is cleared in onDetach, so callers must treat them as optional.
     */
    var mainListener: MainListener? = null
    var secondaryListener: SecondaryListener? = null
    var activityCallback: Collector? = null
    var tabListener: TabListener? = null
    private var drawerListener: UiEvent? = null
    var menuListener: HomeCallbacks? = null
    /** The dialog-event confirmation, built once and reused. */
    val dialogHolder = DialogHolder()
    /** The consent dialog on screen, kept so that a later NoState dismisses it. */
    var settingsHelper: AlertDialog? = null
    private val recentItems = io.sentry.hints.i_2(20)
    private val settingsCallback = SettingsCallback(24)
    /**
     * Created from the view returned by requireView, so it is usable only while the fragment has a
     * view, from onViewCreated onward.
     */
    val binding: ProfileFragmentLayoutBinding by viewBinding(ProfileFragmentLayoutBinding::bind, Fragment::requireView)

    /**
     * Scoped to this fragment by viewModels and built through the given factory provider on first
     * access.
     */
    val viewModel: ProfileViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(16, this, BindingFactory(this, 0))
    )
    /**
     * Feeds sectionList, while homeSectionsAdapter below feeds footerList. Both are created with
     * the fragment, so they outlive each view and are reattached on every onViewCreated.
     */
    val userSectionsAdapter = ProfileSectionAdapter(BindingFactory(this, 2))
    val homeSectionsAdapter = ProfileSectionAdapter(BindingFactory(this, 1))
    /**
     * Created on first access and then reused, so each new view lifecycle gets the same observer.
     * The cast throws ClassCastException if the created object is not a ScreenTracker.
     */
    private val lifecycleObserver: ScreenTracker by lazy { DeferredAction(MenuEvent, 25)() as ScreenTracker }
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var darkModeHelper: SearchState
    /**
     * Registered as field initializers because registerForActivityResult must be called before the
     * fragment is created. Each launcher pairs a contract with a ChoiceOwner callback on this
     * fragment, and the callbacks differ only by their second argument.
     */
    private val syncLoginLauncher = registerForActivityResult(MultiResultContract(27), ChoiceOwner(this, 6))
    private val loginLauncher = registerForActivityResult(MultiResultContract(24), ChoiceOwner(this, 7))
    private val languagePickerLauncher = registerForActivityResult(MultiResultContract(8), ChoiceOwner(this, 0))
    private val countryPickerLauncher = registerForActivityResult(MultiResultContract(8), ChoiceOwner(this, 1))
    private val currencyPickerLauncher = registerForActivityResult(MultiResultContract(8), ChoiceOwner(this, 2))
    private val measureUnitLauncher = registerForActivityResult(MultiResultContract(8), ChoiceOwner(this, 3))
    /**
     * Unlike the other launchers it uses LoginContract, and the user_info branch launches it
     * directly with a UrlInput rather than through ActivityNavigator.
     */
    private val externalUrlLauncher = registerForActivityResult(LoginContract(3), ChoiceOwner(this, 4))
    private val darkModePickerLauncher = registerForActivityResult(MultiResultContract(8), ChoiceOwner(this, 5))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves a listener null when the host lacks that interface, instead of
        // throwing.
        mainListener = context as? MainListener
        secondaryListener = context as? SecondaryListener
        activityCallback = context as? Collector
        drawerListener = context as? UiEvent
        tabListener = context as? TabListener
        menuListener = context as? HomeCallbacks
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no reference to the departing host.
        mainListener = null
        secondaryListener = null
        drawerListener = null
        tabListener = null
        activityCallback = null
        menuListener = null
        super.onDetach()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireActivity succeeds here because onCreate runs after onAttach.
        darkModeHelper = SearchState(requireActivity())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Bound to the view lifecycle rather than the fragment's, so tracking follows each view
        // creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        checkNotNull(darkModeHelper)
        // Hides the selector when dark mode is unavailable; otherwise shows the title of the
        // current mode.
        bindDarkMode(DarkModeManager.currentMode())
        // Resolved once from the theme and shared by the five icons below.
        val accentColor = resolveColor(requireContext(), R.attr.colorIconAccent)
        binding.languageButton.setIcon(R.drawable.language_button, accentColor)
        binding.countryButton.setIcon(R.drawable.country_button, accentColor)
        binding.darkModeSelector.setIcon(R.drawable.dark_mode_selector, accentColor)
        binding.currencyButton.setIcon(R.drawable.feature_mapper_icon_res_2, accentColor)
        binding.measureUnitButton.setIcon(R.drawable.ic_parking_space, accentColor)
        // A null or blank sender id selects the login label and any other value selects the sync
        // label; for example, "" gives sync_button_login.
        val senderId = AppServiceLocator.getConfig().getPushSenderId()
        binding.syncButton.setText(
            if (senderId.isNullOrBlank()) R.string.sync_button_login else R.string.sync_button_sync
        )
        binding.sectionList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = userSectionsAdapter
            // Null disables item animations, so list updates redraw without change animations.
            itemAnimator = null
        }
        binding.footerList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homeSectionsAdapter
            itemAnimator = null
        }
        // The fragment is the single listener for all these views, and onClick tells them apart by
        // id.
        binding.countryButton.setOnClickListener(this)
        binding.languageButton.setOnClickListener(this)
        binding.darkModeSelector.setOnClickListener(this)
        binding.syncButton.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.privacyButton.setOnClickListener(this)
        binding.websiteButton.setOnClickListener(this)
        binding.webPageButton.setOnClickListener(this)
        binding.currencyButton.setOnClickListener(this)
        binding.measureUnitButton.setOnClickListener(this)
        binding.agencyServicesButton.setOnClickListener(this)
        binding.externalLinkButton.setOnClickListener(this)
        binding.logoutButton.setOnClickListener(this)
        binding.controlCenterButton.setOnClickListener(this)
        // Launched in the view's lifecycleScope, so the work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ProfileStartLambda(this@ProfileFragment).start() }
    }

    override fun onClick(view: View) {
        val id = view.id
        // Ids with no branch fall to the empty else and do nothing.
        when (id) {
            R.id.country_selector -> {
                ActivityNavigator.launch(
                    countryPickerLauncher,
                    PickerInput(PickerActivity.createCountryIntent(requireContext())),
                    requireActivity()
                )
            }
            R.id.language_selector -> {
                ActivityNavigator.launch(
                    languagePickerLauncher,
                    PickerInput(PickerActivity.createLanguageIntent(requireContext())),
                    requireActivity()
                )
            }
            // Offers the light, dark and system modes with the current mode preselected. Each key
            // is cast to String, which throws if a key has any other type.
            R.id.option1 -> {
                val context = requireContext()
                val title = context.getString(R.string.dark_mode_selector_label)
                val options: List<Parcelable> = arrayOf<DarkModeOption>(LightTheme, DarkTheme, SystemTheme).map { mode ->
                    PickerElement(mode.key as String, context.getString(mode.titleRes), null, false)
                }
                val intent = PickerActivity.createIntent(
                    context, title, options.toTypedArray(), DarkModeManager.currentMode().key as String
                )
                intent.action = "change_dark_mode"
                ActivityNavigator.launch(darkModePickerLauncher, PickerInput(intent), requireActivity())
            }
            R.id.profile_selector -> {
                ActivityNavigator.launch(
                    currencyPickerLauncher,
                    PickerInput(PickerActivity.createCurrencyIntent(requireContext())),
                    requireActivity()
                )
            }
            R.id.profile -> {
                val context = requireContext()
                val title = context.getString(R.string.measurement_unit)
                // Each unit entry becomes a picker element labelled unit_feet when its key is
                // "feet" and unit_metres for any other key, with the current unit preselected.
                val options: List<Parcelable> = MeasureHelper.units.map { entry ->
                    val key = entry.key
                    PickerElement(key, context.getString(if (key == "feet") R.string.unit_feet else R.string.unit_metres))
                }
                val intent = PickerActivity.createIntent(
                    context, title, options.toTypedArray(), MeasureHelper.currentUnit()
                )
                intent.action = "change_measure_unit"
                ActivityNavigator.launch(measureUnitLauncher, PickerInput(intent), requireActivity())
            }
            // Tracks the feedback event. With a null or blank push sender id it launches the sync
            // login flow, marked as not coming from the app rater.
            R.id.option2 -> {
                viewModel.tracker.javaClass
                AnalyticsManager.instance.trackEvent(SendFeedbackEvent.SEND_FEEDBACK)
                val senderId = AppServiceLocator.getConfig().getPushSenderId()
                if (senderId.isNullOrBlank()) {
                    ActivityNavigator.launch(syncLoginLauncher, FeatureSource(fromAppRater = false, entryPoint = null), requireActivity())
                } else {
                    AppServiceLocator.provider
                }
            }
            // Runs only while an activity is attached. In debuggable builds the "webview_base_url"
            // preference overrides the configured base URL and falls back to it when the
            // preference returns null. The website path is then appended.
            R.id.page2_info1 -> {
                activity?.let { activity ->
                    val config = AppServiceLocator.getConfig()
                    val application = AppServiceLocator.getApplication()
                    val debugSettings = DebugSettings(config, application)
                    val baseUrl = if (isDebuggable(application)) {
                        debugSettings.getPreferences().getString("webview_base_url", config.getBaseUrl())
                            ?: config.getBaseUrl()
                    } else {
                        config.getBaseUrl()
                    }
                    BundleUtils.startActivitySafely(
                        this,
                        WebViewSlidingActivity.createIntent(
                            activity,
                            baseUrl + AppServiceLocator.getConfig().getWebsiteUrl(),
                            type = 3
                        )
                    )
                }
            }
            // Skipped when no activity is attached; otherwise opens the default web view page
            // through startActivitySafely.
            R.id.option4 -> {
                activity?.let { activity ->
                    BundleUtils.startActivitySafely(this, WebViewSlidingActivity.createDefaultIntent(activity))
                }
            }
            // Explicit intent to the terms and privacy screen. Unlike the web branches, it does
            // not go through startActivitySafely.
            R.id.option3 -> {
                this.startActivity(
                    Intent(getContext(), TermsPrivacyActivity::class.java)
                )
            }
            // Resolves the base URL the same way as the website branch, but appends the external
            // path and opens it through externalUrlLauncher, with no activity check.
            R.id.user_info -> {
                val config = AppServiceLocator.getConfig()
                val application = AppServiceLocator.getApplication()
                val debugSettings = DebugSettings(config, application)
                val baseUrl = if (isDebuggable(application)) {
                    debugSettings.getPreferences().getString("webview_base_url", config.getBaseUrl())
                        ?: config.getBaseUrl()
                } else {
                    config.getBaseUrl()
                }
                externalUrlLauncher.launch(UrlInput(baseUrl + AppServiceLocator.getConfig().getExternalUrl()))
            }
            R.id.btn_signout -> {
                // Non-cancelable, so the user must choose logout or stay. DefaultSource is the
                // listener for the logout button and ExpandableMultiSelectStrategy the listener
                // for stay.
                MaterialAlertDialogBuilder(requireContext())
                    .setCancelable(false)
                    .setTitle(R.string.logout_title)
                    .setPositiveButton(R.string.logout, DefaultSource(this, 1))
                    .setNegativeButton(R.string.stay, ExpandableMultiSelectStrategy(0))
                    .create()
                    .show()
            }
            R.id.tv_version -> {
                this.startActivity(
                    Intent("${requireContext().packageName}.ACTION_OPEN_CONTROL_CENTER")
                        .putExtra("extra_app_id", 0).setPackage(requireContext().packageName)
                )
            }
            // Both login branches use loginLauncher and EntryPoint.Menu. They differ in the second
            // argument, 0 here and 1 below, and in the fourth argument, 0 here and null below.
            R.id.profile_fragment_view -> {
                ActivityNavigator.launch(
                    loginLauncher,
                    LoginActivity.createIntent(
                        requireContext(),
                        0,
                        EntryPoint.Menu,
                        loginFrom = 0
                    ), requireActivity()
                )
            }
            R.id.profile_fragment_view_2 -> {
                ActivityNavigator.launch(
                    loginLauncher,
                    LoginActivity.createIntent(
                        requireContext(),
                        1,
                        EntryPoint.Menu,
                        null
                    ), requireActivity()
                )
            }
            // Tracks the agency services event, then opens the configured agency services path on
            // the base URL, resolved the same way as in the website branch.
            R.id.page2_info2 -> {
                viewModel.tracker.javaClass
                AnalyticsManager.instance.trackEvent(AgencyServicesEvent.AGENCY_SERVICES)
                activity?.let { activity ->
                    val config = AppServiceLocator.getConfig()
                    val application = AppServiceLocator.getApplication()
                    val debugSettings = DebugSettings(config, application)
                    val baseUrl = if (isDebuggable(application)) {
                        debugSettings.getPreferences().getString("webview_base_url", config.getBaseUrl())
                            ?: config.getBaseUrl()
                    } else {
                        config.getBaseUrl()
                    }
                    BundleUtils.startActivitySafely(
                        this,
                        WebViewSlidingActivity.createIntent(
                            activity,
                            baseUrl + AppServiceLocator.getConfig().getAgencyServicesUrl(),
                            type = 3
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Shows or hides the dark-mode selector for the given option. DarkModeUnavailable sets it to
     * GONE so it takes no space; any other option makes it visible with that option's title.
     */
    private fun bindDarkMode(state: DarkModeOption) {
        val b = binding.darkModeSelector
        if (state == DarkModeUnavailable) {
            b.visibility = View.GONE
        } else {
            b.visibility = View.VISIBLE
            b.setCurrentMode(getString(state.titleRes))
        }
    }

    companion object {

    }
}
