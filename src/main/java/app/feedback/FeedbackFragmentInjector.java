package app.feedback;

/**
 * Injector of the feedback fragment, implemented by the fragment component.
 */
public interface FeedbackFragmentInjector {
}
