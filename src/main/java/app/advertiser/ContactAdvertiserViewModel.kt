package app.advertiser

import ads.AdRepository
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import bm.C0
import bm.MutableStateC0
import bm.u_2
import config.FeatureFlags
import contactargs.ContactAdvertiserArgs
import contactform.ContactReason
import contactreason.ContactRequest
import contacts.ContactsRepository
import countrycodes.CountryCodesRepository
import events.ContactSentEvent
import io.sentry.clientreport.a_2
import it.mivenia.android.R
import it.mivenia.android.data.network.NetworkNotAvailableException
import app.navigation.NavigationAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import navigation.Navigator
import network.NetworkAvailabilityChecker
import outcome.Failure
import app.usecase.Success
import payload.ContactPayload
import preferences.Preferences
import q.CallAdvertiserPresenter
import reasonitem.ReasonItem
import resources.ResourceProvider
import tracking.ContactTracking

class ContactAdvertiserViewModel(
    val savedStateHandle: SavedStateHandle,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val clientReportRecorder: a_2,
    val featureFlags: FeatureFlags,
    val resourceProvider: ResourceProvider,
    private val contactUseCase: CallAdvertiserPresenter,
    val countryCodesRepository: CountryCodesRepository,
    private val preferences: Preferences,
    val tracker: Tracker,
    val navigator: Navigator,
    val adRepository: AdRepository,
    val contactsRepository: ContactsRepository,
    val arguments: ContactAdvertiserArgs
) : BaseViewModel() {

    /**
     * Set to false and never changed in this class.
     */
    var hasSentContact = false

    val advertiserContactType = ContactTracking

    private val lazyFirstLabel = lazy {
        resourceProvider.getString(R.string.tracking_label_send_contact_request_first)
    }

    private val lazySecondLabel = lazy {
        resourceProvider.getString(R.string.tracking_label_send_contact_request_second)
    }

    /**
     * Contact details are requested only when there is no lead result and either the ad info or id
     * is missing, or there is no user profile.
     */
    private val requiresContactInfo =
        arguments.leadResult == null && (!hasRequiredContactInfo() || arguments.userProfile == null)
    /**
     * Evaluated once during construction, together with requiresContactInfo.
     */
    private val requiresContactInfoAndValid = requiresContactInfo && hasRequiredContactInfo()

    private val isLoading = MutableStateFlow(false)

    private val user = clientReportRecorder.s()

    val nameState = u_2.A(savedStateHandle.getStateFlow<TextFieldUiState?>(Keys.KEY_NAME, null)
        .map { name -> name ?: TextFieldUiState() }, viewModelScope, SharingStarted.WhileSubscribed(5000),
        TextFieldUiState())


    val emailState = u_2.A(savedStateHandle.getStateFlow<EmailUiState?>(Keys.KEY_EMAIL, null)
        .map { email -> email ?: EmailUiState(isEnabled = true) }, viewModelScope, SharingStarted.WhileSubscribed(5000),
        EmailUiState(isEnabled = true))

    val phoneNumberState = savedStateHandle.getStateFlow<PhoneNumberUiState?>(Keys.KEY_PHONE_NUMBER, null)
        .map { phoneNumber -> PhoneFieldState(phoneNumber?.value, phoneNumber?.country?.value) }
        .stateIn(PhoneFieldState())

    /** The phone number field (country and number) as saved, read by the country code picker. */
    val phoneNumberFlow = SavedField(
        savedStateHandle.getStateFlow<PhoneNumberUiState?>(Keys.KEY_PHONE_NUMBER, null)
            .map { phoneNumber -> phoneNumber ?: PhoneNumberUiState() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PhoneNumberUiState()),
    )

    /** The saved state of the form's fields, each kept as the field's UI state under its key. */
    val savedState: SavedStateHandle
        get() = savedStateHandle

    private val selectedReason = MutableStateFlow(ContactReason.REQUEST_INFO)

    /**
     * Upstream values are cast without checks. Mode 0 emits a List<ContactReason>, and mode 1
     * emits a ReasonItem.
     */
    @Suppress("UNCHECKED_CAST")
    val contactReasonState = combine(
        flow<Any?> { user.collect(RequestFlowCollector(this, this@ContactAdvertiserViewModel, 0)) },
        flow<Any?> { selectedReason.collect(RequestFlowCollector(this, this@ContactAdvertiserViewModel, 1)) }
    ) { reasons, selected -> ReasonsState(reasons as List<ContactReason>, selected as ReasonItem) }
        .stateIn(ReasonsState())

    /**
     * The message starts empty. Its second field shows whether contact details are requested.
     */
    private val messageSource = MutableStateFlow(MessageState("", requiresContactInfo))

    internal val privacyChecked = MutableStateFlow<Boolean>(false)
    /**
     * A missing saved value counts as unchecked.
     */
    val privacyState = savedStateHandle.getStateFlow<Boolean?>(Keys.KEY_PRIVACY_CHECKED, null)
        .map { checked -> checked ?: false }
        .stateIn(false)

    /**
     * The user flow is included only so the state is recomputed whenever the user changes; its
     * value is ignored.
     */
    private val privacyCheckboxState = combine(privacyState, privacyChecked, user) { checked, showError, _ ->
        CheckboxState(checked, showError)
    }.stateIn(CheckboxState())

    private val saveAdChecked = MutableStateFlow<Boolean>(false)

    /**
     * Mode 2 emits a Boolean. It stays false until the flags check finishes, and also for
     * anonymous users.
     */
    private val saveAdAvailable =
        flow<Any?> { user.collect(RequestFlowCollector(this, this@ContactAdvertiserViewModel, 2)) }
            .stateIn(false)

    val saveAdState = combine(saveAdAvailable, saveAdChecked) { available, checked ->
        CheckboxState(available as Boolean, checked)
    }.stateIn(CheckboxState())

    private val errorSource = MutableStateFlow<Throwable?>(null)

    /** The error of the form as a writable state: what is set here shows in [uiState]. */
    @Suppress("UNCHECKED_CAST")
    val errorEvents: C0 = MutableStateC0(errorSource as MutableStateFlow<Any?>)

    /** The phone number typed, as the form's field shows it. */
    val phoneState = u_2.A(phoneNumberFlow.flow, viewModelScope, SharingStarted.WhileSubscribed(5000), PhoneNumberUiState())

    /** Whether the privacy consent is given; false until it is checked. */
    val consentState = u_2.A(privacyState, viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** The save-the-ad checkbox: shown (and so usable) only when saving is available. */
    val checkBoxState = u_2.A(saveAdState.map { CheckBoxUiState(it.second, false, it.first) },
        viewModelScope, SharingStarted.WhileSubscribed(5000), CheckBoxUiState(false, false, false))

    /**
     * The values are read by position, so this index order must match the argument order of
     * combine above.
     */
    val uiState = WritableState(combine(
        nameState,
        emailState,
        phoneNumberState,
        messageSource,
        privacyCheckboxState,
        saveAdState,
        errorSource,
        isLoading,
        contactReasonState
    ) { values ->
        ContactUiState(
            name = (values[0] as TextFieldUiState).let { NameFieldState(it.value, it.isError) },
            email = (values[1] as EmailUiState).let { EmailFieldState(it.value, it.isError) },
            phoneNumber = values[2] as PhoneFieldState,
            message = values[3] as MessageState,
            privacy = values[4] as CheckboxState,
            saveAd = values[5] as CheckboxState,
            error = values[6] as Throwable?,
            isLoading = values[7] as Boolean,
            reasons = values[8] as ReasonsState
        )
    }.stateIn(ContactUiState())) { state -> messageSource.value = state.message }

    private val routes = Channel<NavigationAction>(Channel.BUFFERED)

    /** The screens the form opens, such as the country code picker, each delivered once. */
    val routeFlow: Flow<NavigationAction> = routes.receiveAsFlow()

    init {
        // The fields not filled yet start from what the app knows of the signed-in user.
        viewModelScope.launch {
            UserNameCollector(this@ContactAdvertiserViewModel)({ name -> prefill(Keys.KEY_NAME, name) })
            UserEmailCollector(this@ContactAdvertiserViewModel)({ email -> prefill(Keys.KEY_EMAIL, email) })
            emitCountryCodes(object : flow.FlowCollector2 {
                override suspend fun emit(value: Any?) = prefill(Keys.KEY_PHONE_NUMBER, value)
            })
        }
    }

    /** Puts [value] in the form's field under [key], unless the field holds a value already. */
    private fun prefill(key: String, value: Any?) {
        if (savedStateHandle.get<Any?>(key) == null) savedStateHandle[key] = value
    }

    /** Sends [route] to the form; a route the channel cannot take is dropped. */
    fun sendRoute(route: NavigationAction) {
        routes.trySend(route)
    }

    /** Keeps the name typed in the form, in the saved state. */
    fun onNameChanged(name: String) {
        savedStateHandle[Keys.KEY_NAME] = TextFieldUiState(name)
    }

    /** Keeps the email typed in the form, in the saved state. */
    fun onEmailChanged(email: String) {
        savedStateHandle[Keys.KEY_EMAIL] = (emailState.value as EmailUiState).copy(value = email)
    }

    /** Keeps the phone number typed in the form, in the saved state. */
    fun onPhoneNumberChanged(phoneNumber: String) {
        savedStateHandle[Keys.KEY_PHONE_NUMBER] = phoneNumberFlow.flow.value.copy(value = phoneNumber)
    }

    /** Replaces the message text; whether contact details are asked for stays as it was. */
    fun onMessageChanged(message: String) {
        messageSource.value = messageSource.value.copy(text = message)
    }

    /** Keeps the privacy consent in the saved state; checking it clears its error. */
    fun onPrivacyChecked(checked: Boolean) {
        savedStateHandle[Keys.KEY_PRIVACY_CHECKED] = checked
        if (checked) {
            privacyChecked.value = false
        }
    }

    /** Whether the ad is saved together with the contact. */
    fun onSaveAdChecked(checked: Boolean) {
        saveAdChecked.value = checked
    }

    /** The reason picked in the form. */
    fun onContactReasonSelected(reason: ContactReason) {
        selectedReason.value = reason
    }

    /** Loads the country codes and opens their picker at the current country. */
    fun onCountryCodeClick() {
        viewModelScope.launch { CountryCodesCollector(this@ContactAdvertiserViewModel)(this) }
    }

    /** The error shown has been dealt with; the form shows none until the next failure. */
    fun onErrorHandled() {
        errorSource.value = null
    }

    /** Tells whether the device is online, for the send button. */
    val networkChecker: NetworkAvailabilityChecker get() = networkAvailabilityChecker

    fun hasRequiredContactInfo(): Boolean =
        arguments.contactArgs.adInfo != null && arguments.contactArgs.adId != null


    /**
     * Upstream collection stops 5 seconds after the last subscriber leaves, so a brief gap such as
     * a configuration change doesn't restart it.
     */
    fun <T> Flow<T>.stateIn(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue)


    suspend fun sendContactRequest(extras: ContactRequest) {
        // On every outcome, including an exception or cancellation, the loading flag is cleared
        // again.
        isLoading.value = true
        try {
        val contactArgs = arguments.contactArgs
        val advertiserExtras = AdvertiserInfo(
            contactArgs.advertiserId, contactArgs.advertiserName, contactArgs.advertiserLogo,
            contactArgs.advertiserPhone, contactArgs.phones,
            if (contactArgs.isAgency) AdvertiserType.AGENCY else AdvertiserType.PRIVATE
        )
        val p = ContactPayload(contactArgs.adInfo, advertiserExtras, contactArgs.source)
        // A success only sends ContactSentEvent. A failure is logged and exposed through
        // errorSource.
        when (val result = contactUseCase.currentTime(extras, p)) {
            is Success -> {
                val dto = result.value
                val adId = arguments.contactArgs.adId
                val isDirectContact = extras.isDirectContact
                val contactTypeId = arguments.contactArgs.contactTypeId
                sendEvent(ContactSentEvent(contactTypeId, adId, isDirectContact))
            }

            is Failure -> {
                result.error.also {
                    // A missing network is expected, so it is logged at debug level rather than as
                    // an error.
                    if (it is NetworkNotAvailableException) {
                        Logger.debug("ContactAdvertiserViewModel", it.message ?: "NetworkNotAvailableException")
                    } else {
                        Logger.error("ContactAdvertiserViewModel", "Error providing feedback", it)
                    }
                }.also { errorSource.value = it }
            }
        }
        } finally {
            isLoading.value = false
        }
    }

    /** Whether a suggested message may be put in the form; with it off, suggestions are ignored. */
    var messagePrefillEnabled = true

    /** Set once the message was replaced from outside the form, which stops later prefills. */
    var messageEdited = false

    /** Whether a suggested message may replace the message: only while none has been typed. */
    fun shouldPrefillMessage(): Boolean = messageSource.value.text.isEmpty()

    /** A saved field of the form, read as [flow]. */
    class SavedField<T>(val flow: StateFlow<T>)

    companion object {
        /**
         * These are the SavedStateHandle keys that the form fields read from and that survive
         * process death.
         */
        object Keys {
            const val KEY_NAME = "key_name"
            const val KEY_EMAIL = "key_email"
            const val KEY_PHONE_NUMBER = "key_phone_number"
            const val KEY_PRIVACY_CHECKED = "key_privacy_checked"
        }
    }
}
