/*
 * The five plugin kinds a Plugin reports through getType().
 */
package analytics.plugins2;

public enum PluginType {
    Before,
    Enrichment,
    Destination,
    After,
    Utility
}
