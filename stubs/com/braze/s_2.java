package com.braze;

import com.braze.support.BrazeLoggerMessages;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an internal Braze SDK log-message lambda (com.braze.s of the SDK build the app was
 * made with), under the name the app's code calls it by: the text of a deferred message.
 */
public final class s_2 {
    private s_2() {
    }

    public static String a(Function0 message) {
        return BrazeLoggerMessages.b(message);
    }
}
