/*
 * Holds the feedback form state as separate MutableStateFlows, one per field and flag. It combines
 * them, together with isFeedbackTypeEnabled, into a single uiState that starts as NoOpEvent. The
 * fragment and its listeners write the flows directly. CreateStateLambda derives each emitted
 * model from the latest values, and SendFeedbackLambda reads the same flows when sending.
 */
package app.feedback

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.handlers.DispatchHandler
import app.handlers.FeatureMapper
import app.handlers.ProfileData
import app.login2.UserManager
import app.main.RouteViewModel
import app.shared.TypedHelper
import bm.C0
import bm.MutableStateC0
import bm.r0_2
import consent.PrivacyConsentInfo
import feedback.data.ContactReasonDefaults
import feedback.data.FeedbackAttachedFile
import feedback.data.SendFeedbackModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn

class SendFeedbackViewModel(
    val navigationHelper: TypedHelper,
    val sendFeedbackModelFactory: FeatureMapper,
    val stringProvider: DispatchHandler,
    val userSession: UserManager,
    val feedbackRepository: ProfileData,
    isFeedbackTypeEnabled: Boolean
) : RouteViewModel() {
    /**
     * Shared analytics instance used by the click listener and by SendFeedbackLambda.
     */
    val eventBus: AnalyticsManager = AnalyticsManager.instance
    val typeState = MutableStateFlow<SendFeedbackModel.Type>(ContactReasonDefaults.initial)
    val descriptionState = MutableStateFlow<String>("")
    val descriptionEdited = MutableStateFlow<Boolean>(false)
    /**
     * The email is prefilled from the cached profile only when isAnonymous() is true at
     * construction; otherwise, or with no cached email, it starts as "".
     */
    val emailState = MutableStateFlow<String>(
        if (userSession.isAnonymous()) userSession.cachedUserProfile?.email ?: "" else ""
    )
    val emailEdited = MutableStateFlow<Boolean>(false)
    /**
     * Written by ConsentCheckLambda with the fetched consent info; null makes the consent section
     * hidden.
     */
    val imageUriState = MutableStateFlow<PrivacyConsentInfo?>(null)
    val privacyConsentEnabled = MutableStateFlow<Boolean>(false)
    /**
     * Cleared to null by the chip's close icon, which turns the attachment section into
     * AttachmentCleared.
     */
    val fileState = MutableStateFlow<FeedbackAttachedFile?>(null)
    /**
     * Set to false by SendFeedbackLambda after dispatch; while true the combined state emits
     * CloseScreenEvent.
     */
    val loadingState = MutableStateFlow<Boolean>(false)

    /** [privacyConsentEnabled] as the consent box's listener writes it: true shows the consent error. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val privacyConsentError: C0 = MutableStateC0(privacyConsentEnabled as MutableStateFlow<Any?>)

    /** [imageUriState] as the consent box's listener writes it: the consent box's state. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val privacyConsentState: C0 = MutableStateC0(imageUriState as MutableStateFlow<Any?>)
    /**
     * Reset to null by UiStateCollector after it shows the toast, so the form is rebuilt and the
     * same message can be published again later.
     */
    val errorMessageState = MutableStateFlow<String?>(null)
    /**
     * The array order fixes the slot indices that CreateStateLambda casts by position, so entries
     * must not be reordered or removed without changing both places.
     */
    val uiState = FeedbackStateSource(
        arrayOf<Flow<*>>(
            typeState,
            descriptionState,
            descriptionEdited,
            emailState,
            emailEdited,
            imageUriState,
            privacyConsentEnabled,
            fileState,
            loadingState,
            errorMessageState
        ),
        isFeedbackTypeEnabled
    ).stateIn(
        viewModelScope,
        r0_2.a(2),
        NoOpEvent
    )

    /**
     * The user checked [reason] as the kind of the feedback: technical issues and incorrect data
     * are sent as problems, help requests as suggestions and any other reason as an opinion.
     */
    fun updateFeedback(reason: app.help.HelpReason) {
        // Each assignment re-runs the combination, so the type group shows the new type on the
        // next emission.
        typeState.value = when (reason) {
            is app.help.TechnicalIssueReason, is app.help.IncorrectDataReason -> SendFeedbackModel.Type.PROBLEM
            is app.help.HelpRequestReason -> SendFeedbackModel.Type.SUGGESTION
            else -> SendFeedbackModel.Type.OPINION
        }
    }
}
