/*
 * Holds the shared JDK logger named "okio.Okio".
 */
package app.okio;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger logger;

    static {
        logger = Logger.getLogger("okio.Okio");
    }
}
