/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class SearchModule {
    public final ServiceProvider component;

    public SearchModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
