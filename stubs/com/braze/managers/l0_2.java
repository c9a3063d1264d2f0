package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the Firebase Cloud Messaging registration manager ({@link l0}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class l0_2 {
    private l0_2() {
    }

    /** Log line: registering for Firebase Cloud Messaging failed. */
    public static String a() {
        return l0.e();
    }

    /**
     * Log line with the two values of a registration step; the SDK version at hand has no such
     * line, so it names both values plainly.
     */
    public static String a(int first, int second) {
        return "Firebase Cloud Messaging registration values: " + first + ", " + second;
    }
}
