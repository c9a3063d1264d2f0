package feedback;

/**
 * Injection target type for the send feedback fragment, as the shared fragment base names it; it
 * declares no members. The fragment component implements it next to FeedbackFragmentInjector.
 */
public interface FeedbackComponent {
}
