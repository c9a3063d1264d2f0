/*
 * Holds one state for each of the five form sections, which CreateStateLambda builds and
 * UiStateCollector renders section by section.
 */
package app.feedback

data class VisibleUiState(
    val feedbackTypeGroupUiState: FeedbackTypeGroupState,
    val descriptionFieldUiState: DescriptionState,
    val emailFieldUiState: EmailState,
    val attachmentSectionUiState: AttachmentState,
    val privacyConsentUiState: PrivacyConsentState,
) : FeedbackUiModel {

    /**
     * Prints under the name Visible, with each section's own short toString.
     */
    override fun toString(): String =
        "Visible(feedbackTypeGroupUiState=" + feedbackTypeGroupUiState +
            ", descriptionFieldUiState=" + descriptionFieldUiState +
            ", emailFieldUiState=" + emailFieldUiState +
            ", attachmentSectionUiState=" + attachmentSectionUiState +
            ", privacyConsentUiState=" + privacyConsentUiState + ")"
}
