/*
 * Marks a class as an ExpandableMultiSelectStrategy without adding members of its own.
 */
package app.analytics;

public final class ModeLabels implements ExpandableMultiSelectStrategy {
}
