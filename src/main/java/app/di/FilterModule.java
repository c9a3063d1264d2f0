/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class FilterModule {
    public final ServiceProvider component;

    public FilterModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
