/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class VisitModule {
    public final ServiceProvider component;

    public VisitModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
