package feedback.data

/** Defaults of the feedback form. */
object ContactReasonDefaults {

    /** The contact reason selected when the form opens. */
    val initial: SendFeedbackModel.Type = SendFeedbackModel.Type.PROBLEM
}
