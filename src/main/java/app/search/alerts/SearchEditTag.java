/*
 * Empty final class with no members; EditSearchFragment.Companion is held as an instance of it.
 */
package app.search.alerts;

public final class SearchEditTag {
}
