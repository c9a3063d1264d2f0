/*
 * Turns the ten latest form values into one FeedbackUiModel and emits it. Loading wins over an
 * error, and an error wins over the visible form. Otherwise each field's UI state is derived on
 * its own, with isFeedbackTypeEnabled deciding both the type group and the attachment section, and
 * the parts are packed into a VisibleUiState.
 */
package app.feedback

import app.logging2.Logger3
import consent.PrivacyConsentInfo
import feedback.data.FeedbackAttachedFile
import feedback.data.SendFeedbackModel
import kotlinx.coroutines.flow.FlowCollector

public class CreateStateLambda(
    private val isFeedbackTypeEnabled: Boolean
) : suspend (FlowCollector<FeedbackUiModel>, Array<Any?>) -> Unit {

    /**
     * Combines feedback form field states and remote state into a single [FeedbackUiModel].
     */
    public override suspend fun invoke(collector: FlowCollector<FeedbackUiModel>, values: Array<Any?>) {
        // Slot positions must match the order of the flows array in SendFeedbackViewModel; if that
        // order changes, these casts throw or read the wrong value.
        val feedbackType = values[0] as SendFeedbackModel.Type
        val description = values[1] as String
        val descriptionModified = values[2] as Boolean
        val inputEmail = values[3] as String
        val emailModified = values[4] as Boolean
        val privacyConsent = values[5] as? PrivacyConsentInfo
        val privacyConsentState = values[6] as Boolean
        val image = values[7] as? FeedbackAttachedFile
        val loading = values[8] as Boolean
        val errorMessage = values[9] as? String

        // While loading is true the form is not rebuilt, and CloseScreenEvent is emitted even if
        // an error message is also set.
        val model = if (loading) {
            CloseScreenEvent
        } else if (errorMessage != null) {
            FeedbackError(errorMessage)
        } else {
            val feedbackTypeGroupUiState = if (this.isFeedbackTypeEnabled) {
                CheckedFeedbackType(feedbackType)
            } else {
                FeedbackTypeUnset
            }

            // A true modified flag maps to DescriptionUnchanged, which UiStateCollector renders as
            // the empty-description error; false passes the text through. The email slots work the
            // same way.
            val descriptionFieldUiState = if (descriptionModified) {
                DescriptionUnchanged
            } else {
                DescriptionEdit(description)
            }

            val emailFieldUiState = if (emailModified) {
                EmailUnchanged
            } else {
                EmailEdit(inputEmail)
            }

            // The consent-error flag takes precedence. Otherwise visible=true with checked=false
            // gives PrivacyUnchecked, visible=false with checked=true also gives PrivacyUnchecked,
            // and both false or no info gives PrivacyHidden.
            val privacyConsentUiState = if (privacyConsentState) {
                PrivacyError
            } else if (privacyConsent != null) {
                val isChecked = privacyConsent.isChecked
                val isVisible = privacyConsent.isVisible
                if (isVisible || isChecked) {
                    if (isVisible && isChecked) PrivacyChecked else PrivacyUnchecked
                } else {
                    PrivacyHidden
                }
            } else {
                PrivacyHidden
            }

            val attachmentSectionUiState = if (this.isFeedbackTypeEnabled) {
                if (image != null) {
                    val name = image.name
                    // A file without a name is logged and shown as cleared instead of as a chip.
                    if (name != null) {
                        FileAttachment(name)
                    } else {
                        Logger3.logFull("SendFeedbackViewModel", "Invalid Info")
                        AttachmentCleared
                    }
                } else {
                    AttachmentCleared
                }
            } else {
                AttachmentEmpty
            }

            VisibleUiState(
                feedbackTypeGroupUiState,
                descriptionFieldUiState,
                emailFieldUiState,
                attachmentSectionUiState,
                privacyConsentUiState
            )
        }

        collector.emit(model)
    }
}
