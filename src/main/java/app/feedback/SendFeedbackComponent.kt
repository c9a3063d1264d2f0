package app.feedback

/**
 * Injection entry of the send feedback activity: the activity component, which implements
 * [FeedbackActivityInjector]; the activity casts its generated component to it when injected.
 */
typealias SendFeedbackComponent = FeedbackActivityInjector
