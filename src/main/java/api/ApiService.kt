package api

/** The service that feedback forms are sent to. */
typealias ApiService = app.feedback.api.FeedbackApi
