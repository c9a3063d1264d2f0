package feedback.data

/** The contact reason picked on the feedback form. */
typealias ContactReasonUi = SendFeedbackModel.Type
