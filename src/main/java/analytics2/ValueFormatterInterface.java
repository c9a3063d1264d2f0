/*
 * Declares one operation that turns an EntryPoint into display text.
 */
package analytics2;

import app.analytics2.EntryPoint;

public interface ValueFormatterInterface {
    String format(EntryPoint entryPoint);
}
