/*
 * Feedback UI state carrying one error message, printed as Error(errorMessage=...) by toString.
 */
package app.feedback

data class FeedbackError(
    val errorMessage: String,
) : FeedbackUiModel {

    override fun toString() = "Error(errorMessage=$errorMessage)"
}
