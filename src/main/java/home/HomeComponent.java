package home;

/**
 * Injection target type for the home fragment, as the shared fragment base names it; it declares
 * no members. The fragment component implements it next to HomeFragmentInjector.
 */
public interface HomeComponent {
}
