/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class ReportModule {
    public final ServiceProvider component;

    public ReportModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
