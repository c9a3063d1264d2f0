package request

/** A feedback form on its way to the server. */
typealias ApiRequest = feedbackform.FeedbackForm
