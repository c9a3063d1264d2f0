/*
 * Holds a list made by Strings.toSingletonList from one new LicenseUrlFallback instance.
 */
package app.modules;

import app.util5.Strings;

import java.util.List;

import license.model.LicenseUrlFallback;

public abstract class DefaultModules {
    public static final List modules = Strings.toSingletonList(new LicenseUrlFallback());
}
