/*
 * Declares an empty final class with no members and no state.
 */
package agency.ui;

public final class AgencyUi {
}
