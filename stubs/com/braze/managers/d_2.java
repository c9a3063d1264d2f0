package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: a Banner the SDK watches on screen ({@link d}: its
 * placement id, a weak reference to its view and whether an impression was logged), under the name
 * the app's code uses. It carries the SDK's own entry.
 */
public final class d_2 {
    public final d banner;

    public d_2(d banner) {
        this.banner = banner;
    }
}
