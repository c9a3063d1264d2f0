package feedback

/** The entry point the send feedback screen reaches the app component through. */
typealias SendFeedbackEntryPoint = app.feedback.FeedbackCallback
