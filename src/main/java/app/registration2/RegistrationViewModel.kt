package app.registration2

import app.analytics2.EntryPoint
import app.auth.LoginDependencies
import app.config.AppConfig
import app.phone.PhoneHelper
import app.social.SocialUser
import app.usecases.CombinedUseCase
import analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.CoroutineViewModel
import bm.r0_2
import country.DefaultCountryUseCase
import countrycodes.CountryCodeRepository
import extensions.BooleanExtensions
import flowcombine.CombinedFlow
import flowutils.WrappedFlow
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import phone.PhoneCountryFinder
import registration.RegistrationDataSource
import state.RegistrationError
import state.RegistrationStep
import user.UserRepository
import userdata.InitialUserData
import uievent.Close

class RegistrationViewModel(
    val savedStateHandle: SavedStateHandle,
    val initialData: InitialUserData?,
    val dataSource: RegistrationDataSource,
    val debugMeta: c_2,
    val userRepository: UserRepository,
    val countryCodeRepository: CountryCodeRepository,
    val registrationUseCase: DefaultCountryUseCase,
    val analytics: PhoneCountryFinder,
) : CoroutineViewModel() {

    /** Built by the screen's factory: the social user prefills the form; the use cases read [countryCodeRepository]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        savedStateHandle: SavedStateHandle, socialUser: SocialUser?, dataSource: LoginDependencies, debugMeta: c_2, config: AppConfig,
        countryCodeRepository: CountryCodeRepository, combinedUseCase: CombinedUseCase, phoneHelper: PhoneHelper,
    ) : this(
        savedStateHandle, socialUser?.let { InitialUserData(it.mail, it.name, it.surname) }, dataSource, debugMeta, config,
        countryCodeRepository, DefaultCountryUseCase(countryCodeRepository), PhoneCountryFinder(countryCodeRepository),
    ) { registrationSource = socialUser }

    /** The social account the sign-up started from; null for an email sign-up. */
    var registrationSource: SocialUser? = null

    val events: Tracker = Tracker
    /**
     * Null when the screen was opened without an entry point.
     */
    val entryPoint: EntryPoint? = savedStateHandle.get<EntryPoint>("ENTRY_POINT_KEY")
    val hasInitialData = initialData != null

    // Page index
    val pageIndex: StateFlow<Int> = savedStateHandle.getStateFlow(
        KEY_INDEX_PAGE,
        savedStateHandle.get<Int>(KEY_START_INDEX_PAGE) ?: 0
    )

    /**
     * Writes through the saved state so the page survives process death.
     */
    fun incrementPageIndex() {
        savedStateHandle[KEY_INDEX_PAGE] = pageIndex.value + 1
    }

    /**
     * Prefilled from initial data when present, else empty.
     */
    val emailKey = savedStateHandle.getStateFlow("key_email_key", initialData?.email.orEmpty())
    val name = savedStateHandle.getStateFlow("key_name", initialData?.name.orEmpty())
    val surname = savedStateHandle.getStateFlow("key_surname", initialData?.surname.orEmpty())

    // Starts with the default country code before the saved phone state is observed
    val phone: StateFlow<PhoneNumberUiState> = WrappedFlow(
        savedStateHandle.getStateFlow<PhoneNumberUiState?>(KEY_PHONE, null)
            .onStart { PhoneNumberCollector(this@RegistrationViewModel).collect(this) },
        2,
    ).stateIn(viewModelScope, r0_2.a(2), PhoneNumberUiState())
    val password = savedStateHandle.getStateFlow<String?>("key_password", null)

    val commercialConsent = savedStateHandle.getStateFlow("key_commercial_consent", false)
    val newsletter = savedStateHandle.getStateFlow("key_newsletter", false)
    val privacy = savedStateHandle.getStateFlow("key_privacy", false)
    val loading = MutableStateFlow(false)
    val error = MutableStateFlow<RegistrationError?>(null)

    /**
     * The phone step appears only when the flag is true; a missing flag counts as false.
     */
    private val enablePhone =
        BooleanExtensions.orFalse(savedStateHandle.get<Boolean>(KEY_ENABLE_PHONE_REGISTRATION_STEP))
    /**
     * With initial data the email step is skipped, so the list has two to four steps.
     */
    val availableSteps = listOfNotNull(
        if (hasInitialData) null else RegistrationStep.Email,
        RegistrationStep.User,
        if (enablePhone) RegistrationStep.Phone else null,
        RegistrationStep.Password
    )

    // Combines loading, error and all form inputs into the screen state.
    val uiState: StateFlow<RegistrationUiState> = CombinedFlow(
        9,
        arrayOf<Flow<*>>(
            loading,
            error,
            pageIndex,
            emailKey,
            name,
            surname,
            phone,
            password,
            commercialConsent,
            privacy,
            newsletter,
        ),
        this,
    ).stateIn(viewModelScope, r0_2.a(2), StepsState(availableSteps))

    /**
     * Only writes when set, so collectors see no redundant null.
     */
    fun clearError() {
        if (error.value != null) {
            error.value = null
        }
    }

    // The form's fields under the names the step click handler reads: the password step sends the
    // sign-up with the names, email, phone, password, installation id and the two consents.
    val error2 get() = loading
    val firstName get() = name
    val lastName get() = surname
    val email get() = emailKey
    val phoneNumber get() = phone
    val mobilePhoneNumber get() = password
    val marketingAgreement get() = debugMeta
    val contactByEmail get() = commercialConsent
    val contactByPhone get() = newsletter

    /** The step pages advance with the page index, so the next step shows as soon as its error is cleared. */
    fun moveToNextStep() = clearError()

    /** Sends the sign-up of [form]; the result handler tracks it and ends loading. */
    suspend fun register(form: app.registration.RegistrationFormModel) =
        RegistrationResultHandler(this, request.RegistrationRequest(form)).handle()

    /** The analytics tracker, [events]. */
    val tracker: Tracker
        get() = events

    /**
     * Back goes to the previous step; on the step the screen started on, it closes the screen.
     */
    fun onBackPressed() {
        val startPage = savedStateHandle.get<Int>(KEY_START_INDEX_PAGE) ?: 0
        if (pageIndex.value > startPage) {
            savedStateHandle[KEY_INDEX_PAGE] = pageIndex.value - 1
        } else {
            sendEvent(Close)
        }
    }

    /** The user tapped the terms of service link. */
    fun onTermsClicked() {
        sendEvent(TermsRequested)
    }

    /** The user tapped the privacy policy link. */
    fun onPrivacyClicked() {
        sendEvent(PrivacyRequested)
    }

    companion object {

        const val KEY_INDEX_PAGE = "key_index_page"
        const val KEY_START_INDEX_PAGE = "key_start_index_page"
        const val KEY_ENABLE_PHONE_REGISTRATION_STEP = "key_enable_phone_registration_step"
        const val KEY_PHONE = "key_phone"
    }
}
