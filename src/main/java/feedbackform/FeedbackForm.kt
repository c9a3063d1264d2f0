package feedbackform

/** The feedback a user sends: the contact reason, the texts and the optional attachment. */
typealias FeedbackForm = feedback.data.SendFeedbackModel
