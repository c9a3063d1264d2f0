/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class AlertModule {
    public final ServiceProvider component;

    public AlertModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
