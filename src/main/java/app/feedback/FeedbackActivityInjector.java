package app.feedback;

/**
 * Injector of the feedback activity, implemented by the activity component.
 */
public interface FeedbackActivityInjector {
}
