/*
 * Wraps the AppConfig passed to its constructor in a public final field.
 */
package app.di;

import app.config.AppConfig;

public final class DelegateHolder {
    public final AppConfig delegate;

    public DelegateHolder(AppConfig config) {
        this.delegate = config;
    }
}
