package ad.report.errors

import analytics.ErrorReportEvent
import analytics.ErrorReportScreenEvent
import ad.detail2.ErrorReportSentEvent
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bm.r0_2
import com.google.android.gms.internal.measurement.z1_2
import app.core.DataHolder
import app.dto.ErrorType
import bm.C0
import bm.MutableStateC0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging2.Logger3
import app.login2.UserManager
import app.main.RouteViewModel
import k.ActivityViewModelHolder
import preferences.AgencyRepositoryHolder
import app.media.adapters.AdRepository
import routes.NavigateBack
import app.analytics2.AnalyticsManager
import app.usecase.ErrorState
import app.usecase.Success
import errorreport.ErrorReportEntity
import app.navigation.NavigationAction

/**
 * Form state for reporting an error on one ad. Each field has a value flow and an error flag, and
 * the two are combined into one read-only UI state.
 */
class AdReportErrorViewModel(
    userManager: UserManager,
    private val reportRepository: DataHolder,
    private val reportSender: AdRepository,
    private val consentRepository: AgencyRepositoryHolder,
    private val router: ActivityViewModelHolder,
    savedStateHandle: SavedStateHandle,
) : RouteViewModel() {

    // ── Event bus ─────────────────────────────────────────────────────────────
    private val eventBus = AnalyticsManager

    // ── Nav args (SavedStateHandle) ───────────────────────────────────────────
    val adId: String = requireNotNull(savedStateHandle.get<String>("ad_id"))

    /**
     * Both nav args are required, so a missing "ad_id" or "ad_rty" throws while the view model is
     * being built.
     */
    val adReportType: String = requireNotNull(savedStateHandle.get<String>("ad_rty"))

    // ── Auth state ────────────────────────────────────────────────────────────
    private val isNotLoggedIn = MutableStateFlow(!userManager.isAnonymous())

    /** Whether the privacy consent checkbox is shown: when consent is asked (see [submitReport]). */
    val consentVisibility: StateFlow<Boolean> = isNotLoggedIn.asStateFlow()

    // ── Loading state (tracks which section is loading) ───────────────────────
    private val loadingState =
        MutableStateFlow(BackNavigationState.NOT_LOADING)

    val loadingStateFlow = loadingState.asStateFlow()

    // ── Error types ───────────────────────────────────────────────────────────
    private val errorTypes = MutableStateFlow(emptyList<ErrorType>())
    val errorTypesFlow = errorTypes.asStateFlow()

    // ── Selected error type ───────────────────────────────────────────────────
    internal val selectedErrorType = MutableStateFlow<ErrorType?>(null)

    internal val selectedTypeError = MutableStateFlow(false)

    /** Set when the screen should scroll to the reasons, for one to be picked; the type chips set it. */
    @JvmField val shouldScrollToSelectAReasonToReportEvent: C0 = MutableStateC0(MutableStateFlow<Any?>(false))

    /** Set when the screen should scroll to the details of the chosen reason. */
    @JvmField val shouldScrollToSelectADetailToReportEvent: C0 = MutableStateC0(MutableStateFlow<Any?>(false))
    /**
     * This stays ErrorTypeUiState(null, false) until the combine first emits.
     */
    val errorTypeUiState = combine(selectedErrorType, selectedTypeError) { type, isError ->
        ErrorTypeUiState(type, isError)
    }.stateIn(viewModelScope, r0_2.a(2), ErrorTypeUiState(null, false))

    // ── Form fields ───────────────────────────────────────────────────────────
    val name = MutableStateFlow("")
    val nameError = MutableStateFlow(false)
    val nameState =
        createTextFieldState(name, nameError)

    val email = MutableStateFlow("")
    val emailError = MutableStateFlow(false)
    val emailState =
        createTextFieldState(email, emailError)

    private val description = MutableStateFlow("")
    private val descriptionError = MutableStateFlow(false)
    val descriptionState = createTextFieldState(
        description, descriptionError
    )

    /**
     * The description field, which the form's text watcher calls the message.
     */
    val message: MutableStateFlow<String>
        get() = description

    val messageError: MutableStateFlow<Boolean>
        get() = descriptionError

    private val consentChecked = MutableStateFlow(false)
    private val consentError = MutableStateFlow(false)
    /**
     * The checkbox value and its error flag are combined so the UI sees both in one state.
     */
    val consentState = combine(consentChecked, consentError) { isChecked, isError ->
        ConsentState(isChecked, isError)
    }.stateIn(viewModelScope, r0_2.a(2), ConsentState(false, false))

    // ── Error events ──────────────────────────────────────────────────────────
    private val errorEvents = z1_2.J<Any>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * The last event the screen posted on the form, such as [LoadRenveLioContinuation] when the
     * report could not be sent for want of a network; null before any.
     */
    val events = MutableStateFlow<Any?>(null)

    /**
     * The screen event is tracked once per view model instance, not once per screen redraw.
     */
    init {
        eventBus.trackEvent(ErrorReportScreenEvent(adId = adId))

        // Prefill the form from the current user
        userManager.getCurrentUser()?.let { user ->
            if (user.isLoggedIn()) {
                // Only registered users get prefilled values. A null email becomes "", which the
                // email check later rejects.
                name.value = user.getFullName()
                email.value = user.email ?: ""
            }
        }

        // Load error types
        viewModelScope.launch { loadErrorTypes() }
    }

    /**
     * Every field state shares viewModelScope and starts as an empty, error-free value until the
     * combine emits.
     */
    private fun createTextFieldState(
        text: MutableStateFlow<String>,
        error: MutableStateFlow<Boolean>,
    ) = combine(text, error) { value, isError -> TextFieldUiState(value, isError) }
        .stateIn(viewModelScope, r0_2.a(2), TextFieldUiState("", false))

    // ── Error types loading ───────────────────────────────────────────────────

    suspend fun loadErrorTypes() {
        // The loading state is set before the call, and both result branches clear it. On failure
        // the list keeps its previous value, which starts empty, and the UI is sent FeatureSource.
        loadingState.value = BackNavigationState.ERROR_TYPES_LOADING
        val result = reportRepository.getErrorTypes()
        if (result is Success) {
            val types = result.value
            loadingState.value = BackNavigationState.NOT_LOADING
            errorTypes.value = types
        }
        if (result is ErrorState) {
            Logger3.exception("AdReportErrorViewModel", result.exception)
            loadingState.value = BackNavigationState.NOT_LOADING
            errorEvents.tryEmit(FeatureSource)
        }
    }

    // ── Stored consent ────────────────────────────────────────────────────────

    suspend fun checkErrorConsent() {
        // If the read fails, consentChecked keeps its current value and the failure is only
        // logged.
        val result = consentRepository.readBoolean("ad_report_error_consent")
        if (result is Success) {
            val checked = result.value
            consentChecked.value = checked
        }
        if (result is ErrorState) {
            Logger3.exception("AdReportErrorViewModel", result.exception)
        }
    }

    /**
     * First loading step of the screen: the error types.
     */
    suspend fun loadData() = loadErrorTypes()

    /**
     * Second loading step of the screen: the stored consent choice.
     */
    suspend fun initState() = checkErrorConsent()

    // ── Report submission ─────────────────────────────────────────────────────

    suspend fun submitReport() {
        // Persist the consent choice
        if (isNotLoggedIn.value) {
            // The choice is stored before validation, so it is saved even when the form is
            // rejected below.
            router.executeWithRetry("ad_report_error_consent", consentChecked.value)
        }

        // Read current values from StateFlow
        val typeId = selectedErrorType.value?.id
        val desc = description.value
        val emailVal = email.value
        val nameVal = name.value
        // Consent is false only when isNotLoggedIn is true and the box is unchecked. For example,
        // (true, false) gives false, and (false, false) gives true.
        val consent = !(isNotLoggedIn.value && !consentChecked.value)

        // The entity is built up front but is only sent if every check below passes.
        val adErrorReport = ErrorReportEntity(
            adId = adId,
            rty = adReportType,
            errorId = typeId,
            message = desc,
            isPrivacyAccepted = consent,
            email = emailVal,
            name = nameVal,
        )

        // Inline validation
        var hasError = false
        // Every check runs instead of stopping at the first failure, so all invalid fields are
        // flagged together.
        if (typeId == null) { selectedTypeError.value = true; hasError = true }
        if (desc.isEmpty()) { descriptionError.value = true; hasError = true }
        // The email must be non-empty and fully match Patterns.EMAIL_ADDRESS, not just contain a
        // match.
        if (emailVal.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailVal).matches()) {
            emailError.value = true; hasError = true
        }
        if (nameVal.isEmpty()) { nameError.value = true; hasError = true }
        if (!consent) { consentError.value = true; hasError = true }
        // An invalid form returns here, so neither the loading state nor ErrorReportEvent is
        // touched.
        if (hasError) return

        loadingState.value = BackNavigationState.ERROR_REPORT_LOADING
        val result = reportSender.sendAdEvent(adErrorReport)

        if (result is Success) {
            eventBus.trackEvent(ErrorReportSentEvent.instance)
            // Navigation back is requested before the loading state is cleared.
            sendRoute(NavigateBack)
            loadingState.value = BackNavigationState.NOT_LOADING
        }
        if (result is ErrorState) {
            Logger3.exception("AdReportErrorViewModel", result.exception)
            loadingState.value = BackNavigationState.NOT_LOADING
            // The exception message may be null.
            errorEvents.tryEmit(SearchState(result.exception.message))
        }

        // Sent whether or not the report succeeded
        eventBus.trackEvent(
            ErrorReportEvent(
                adId = adId,
                errorType = typeId,
                errorDesc = desc,
                errorName = nameVal,
                errorEmail = emailVal,
                descEmpty = desc.isEmpty(),
            )
        )
    }

    // ── Form actions ──────────────────────────────────────────────────────────

    /**
     * Sends a navigation asked for by the screen (back, or the ads of the user) to the route flow.
     */
    fun onAction(action: NavigationAction) = sendRoute(action)

    /**
     * The error kind radio group reports the id of the checked button; the buttons are numbered
     * in the order of the loaded error types, so the id picks the type at that position. Picking
     * one clears the "choose a type" error.
     */
    fun setReportType(checkedId: Int) {
        selectedErrorType.value = errorTypes.value.getOrNull(checkedId)
        selectedTypeError.value = false
    }

    /**
     * The consent checkbox: 1 is checked, anything else unchecked. A change clears its error.
     */
    fun setConfirmationStatus(status: Int) {
        consentChecked.value = status == 1
        consentError.value = false
    }

    /**
     * Validates and sends the report; the form's send button calls this.
     */
    suspend fun sendReport() = submitReport()
}
