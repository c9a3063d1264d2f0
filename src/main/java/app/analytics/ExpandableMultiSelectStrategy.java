package app.analytics;

/**
 * Marks a strategy for labelling the selected options of an expandable multi-selection in
 * analytics; the strategy type alone says which labels apply, so it carries no members.
 */
public interface ExpandableMultiSelectStrategy {
}
