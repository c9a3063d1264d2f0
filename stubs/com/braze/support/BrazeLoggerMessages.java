package com.braze.support;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a private lambda of the Braze SDK's {@link BrazeLogger} (its brazelog message
 * reader, which the SDK keeps private): the text of a lazily built log message, read safely.
 */
public final class BrazeLoggerMessages {
    private BrazeLoggerMessages() {
    }

    /** The message's text; a message whose builder throws logs as the failure instead. */
    public static String b(Function0 message) {
        try {
            return String.valueOf(message.invoke());
        } catch (Exception exception) {
            return "Failed to create log message: " + exception;
        }
    }
}
