/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class SettingsModule {
    public final ServiceProvider component;

    public SettingsModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
