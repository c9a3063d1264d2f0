/*
 * Holds a shared AuthConfig built with 7, and creates profile and email Scope objects once at
 * class load.
 */
package app.auth2;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final authconfig.AuthConfig CONFIG = new authconfig.AuthConfig(7);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
