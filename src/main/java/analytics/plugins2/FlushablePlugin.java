/*
 * Plugin variant that adds a single no-argument flush() operation.
 */
package analytics.plugins2;

public interface FlushablePlugin extends Plugin {
    void flush();
}
