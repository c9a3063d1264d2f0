/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class AgencyModule {
    public final ServiceProvider component;

    public AgencyModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }
}
