package com.braze.events;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's event message bus {@link d}, under the name
 * the app's code uses. It carries the SDK's own bus; its static members give the bus's log lines.
 */
public final class d_2 {
    public final d bus;

    public d_2(d bus) {
        this.bus = bus;
    }

    /** Log line: an event was held back because events may not be sent yet. */
    public static String a(Class type, Object message) {
        return d.a(type, message);
    }

    /** Log line: an event of the class was fired with the message. */
    public static String b(Class type, Object message) {
        return d.b(type, message);
    }

    /** Log line: an event was not published while the SDK is held back (delayed start or disabled). */
    public static String c(Class type, Object message) {
        return "Not publishing event class: " + type.getName() + " and message: " + message
                + " because the SDK is not started or is disabled.";
    }

    /** Log line: no subscriber took the event, and it is not kept for later. */
    public static String a(Class type, d_2 bus) {
        return d.a(type, bus.bus);
    }

    /** Log line: no subscriber took the event, so it is kept for a later subscriber. */
    public static String b(Class type, d_2 bus) {
        return d.b(type, bus.bus);
    }

    /** Log line: a null message for the event class is not published. */
    public static String d(Class type) {
        return d.d(type);
    }

    /** Log line: cached events of the class stay held while events may not be sent yet. */
    public static String b(Class type) {
        return d.b(type);
    }

    /** Log line: cached events of the class are published. */
    public static String c(Class type) {
        return d.c(type);
    }

    /** Log line: events may be sent from now on. */
    public static String b() {
        return d.b();
    }
}
