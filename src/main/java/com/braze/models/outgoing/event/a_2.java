/*
 * Static pass-throughs with no state of their own. Each method except q and c calls a static
 * method of a with its arguments unchanged and returns that result as it is, so calls need no
 * order. q builds its message locally, and c takes its message from b.
 */
package com.braze.models.outgoing.event;

/**
 * The Braze SDK's event factory (com.braze.models.outgoing.event.a: each static method builds one
 * outgoing event), under the name the app's code calls it by; every method hands over to the SDK's.
 */
public final class a_2 {
    /**
     * Private and never called here, so the class is reached only through its static methods.
     */
    private a_2() {
    }

    /**
     * Passes both arguments in the same order to a.b and returns whatever it gives. The forwarders
     * below do the same with their own parameter lists.
     */
    public static com.braze.models.k b(java.lang.String arg0, com.braze.models.outgoing.BrazeProperties arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k a(com.braze.models.outgoing.BrazeProperties arg0, java.lang.String arg1, java.lang.String arg2, java.math.BigDecimal arg3, int arg4) {
        return a.a(arg0, arg1, arg2, arg3, arg4);
    }

    public static com.braze.models.k b(com.braze.models.IBrazeLocation arg0) {
        return a.b(arg0);
    }

    public static com.braze.models.k b(java.lang.Throwable arg0, com.braze.models.q arg1, boolean arg2) {
        return a.b(arg0, arg1, arg2);
    }

    public static com.braze.models.k t(java.lang.String arg0, java.lang.String arg1) {
        return a.t(arg0, arg1);
    }

    public static com.braze.models.k j(java.lang.String arg0) {
        return a.j(arg0);
    }

    public static com.braze.models.k f(java.lang.String arg0) {
        return a.f(arg0);
    }

    public static com.braze.models.k d(java.lang.String arg0) {
        return a.d(arg0);
    }

    public static com.braze.models.k h(java.lang.String arg0) {
        return a.h(arg0);
    }

    public static com.braze.models.k h(java.lang.String arg0, java.lang.String arg1) {
        return a.h(arg0, arg1);
    }

    public static com.braze.models.k l(java.lang.String arg0, java.lang.String arg1) {
        return a.l(arg0, arg1);
    }

    public static com.braze.models.k n(java.lang.String arg0, java.lang.String arg1) {
        return a.n(arg0, arg1);
    }

    public static com.braze.models.k l(java.lang.String arg0) {
        return a.l(arg0);
    }

    public static com.braze.models.k j(java.lang.String arg0, java.lang.String arg1) {
        return a.j(arg0, arg1);
    }

    public static com.braze.models.k b(com.braze.models.FeatureFlag arg0) {
        return a.b(arg0);
    }

    public static com.braze.models.k b(java.lang.String arg0) {
        return a.b(arg0);
    }

    public static com.braze.models.k d(java.lang.String arg0, java.lang.String arg1) {
        return a.d(arg0, arg1);
    }

    /**
     * Java picks among the many b overloads by the compile-time argument types: a String and an
     * int reach this one. Each b overload with arguments hands the same arguments to a.b.
     */
    public static com.braze.models.k b(java.lang.String arg0, int arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k b(java.lang.String arg0, java.lang.String arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k r(java.lang.String arg0, java.lang.String arg1) {
        return a.r(arg0, arg1);
    }

    public static com.braze.models.k b(java.lang.String arg0, java.lang.String[] arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k b(com.braze.models.q arg0) {
        return a.b(arg0);
    }

    /**
     * A single long selects this overload rather than the one-String b below it, so callers must
     * pass a long value, not a boxed or string form.
     */
    public static com.braze.models.k b(long arg0) {
        return a.b(arg0);
    }

    public static com.braze.models.k b(java.lang.String arg0, double arg1, double arg2) {
        return a.b(arg0, arg1, arg2);
    }

    public static com.braze.models.k n(java.lang.String arg0) {
        return a.n(arg0);
    }

    public static com.braze.models.k b(java.lang.String arg0, org.json.JSONObject arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k b(java.lang.String arg0, com.braze.enums.g arg1) {
        return a.b(arg0, arg1);
    }

    public static com.braze.models.k p(java.lang.String arg0, java.lang.String arg1) {
        return a.p(arg0, arg1);
    }

    public static com.braze.models.k f(java.lang.String arg0, java.lang.String arg1) {
        return a.f(arg0, arg1);
    }

    /**
     * The two no-argument methods return a's String results directly, with no formatting added
     * here.
     */
    public static java.lang.String a() {
        return a.a();
    }

    public static java.lang.String b() {
        return a.b();
    }

    public static com.braze.models.k p(java.lang.String arg0) {
        return a.b(arg0);
    }

    /** Log line: no event of the given type could be created. */
    public static java.lang.String q(java.lang.String eventType) {
        // Plain concatenation: q("listing") gives "Failed to create listing event", and a null
        // eventType prints as the word null rather than throwing.
        return "Failed to create " + eventType + " event";
    }

    /** Log line: an event could not be turned into JSON. */
    public static java.lang.String c() {
        // The one method that calls into b rather than a; the String is returned exactly as b.c
        // gives it.
        return b.c();
    }
}
