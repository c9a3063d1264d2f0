// Stand-in for an internal Braze SDK helper (the log lines of its request manager), under the
// name the app's code uses; the SDK ships no class with these members.
package com.braze.managers;

import app.result.Result2;

/** The log lines of the Braze request manager. */
public final class b0_2 {

    private b0_2() {
    }

    /** The line logged when a request ended with [result]. */
    public static String a(Result2 result) {
        return result.getSucceeded()
            ? "Request succeeded"
            : "Request failed: " + result.getMessage();
    }

    public static String b() {
        return "Request manager is offline. Not dispatching requests.";
    }

    public static String c() {
        return "Dispatching pending requests.";
    }

    public static String d() {
        return "No pending requests to dispatch.";
    }

    public static String e() {
        return "Request queue is full. Dropping the oldest request.";
    }

    public static String f() {
        return "Adding request to the dispatch queue.";
    }

    public static String g() {
        return "Flushing the request queue.";
    }

    public static String h() {
        return "Request dispatch was cancelled.";
    }

    public static String i() {
        return "Retrying the failed request.";
    }

    public static String j() {
        return "Request manager is online.";
    }

    public static String k() {
        return "Stopping the request manager.";
    }
}
