package agencydetail;

/**
 * Injection target type for the agency detail fragment, as the shared fragment base names it; it
 * declares no members. The fragment component implements it next to AgencyDetailFragmentInjector.
 */
public interface AgencyDetailComponent {
}
