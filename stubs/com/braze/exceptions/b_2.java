package com.braze.exceptions;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal exception {@link b}, under the name
 * the app's code uses. The SDK's class is final, so this carries the SDK's own exception (also as
 * its cause) for the handlers that receive it.
 */
public final class b_2 extends Exception {
    public final b exception;

    public b_2(b exception) {
        super(exception.getMessage(), exception);
        this.exception = exception;
    }
}
