package app.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Finds the installed configuration, which {@code app.usecase.AppServiceLocator} keeps. The
 * locator is looked up by name, so that {@link AppConfig}, which nearly every layer reads, does
 * not depend on the locator and on all it builds.
 */
final class ConfigLookup {

    private static final String LOCATOR = "app.usecase.AppServiceLocator";

    /** The locator's requireConfig, found on first use. */
    private static volatile Method requireConfig;

    private ConfigLookup() {
    }

    /** The configuration installed in the locator; fails as the locator does when none is set yet. */
    static AppConfig installed() {
        try {
            Method method = requireConfig;
            if (method == null) {
                method = Class.forName(LOCATOR).getMethod("requireConfig");
                requireConfig = method;
            }
            return (AppConfig) method.invoke(null);
        } catch (InvocationTargetException e) {
            // The locator's own failure (no configuration installed yet) is passed on as it is.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Configuration lookup failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No configuration locator " + LOCATOR, e);
        }
    }
}
