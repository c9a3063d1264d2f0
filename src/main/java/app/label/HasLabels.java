/*
 * Marks an AnalyticsLoggable type that supplies three strings: a label, a sub-label and a hint.
 */
package app.label;

public interface HasLabels extends AnalyticsLoggable {
    String getLabel();

    String getSubLabel();

    String getHint();
}
