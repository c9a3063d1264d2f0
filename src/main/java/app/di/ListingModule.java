/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class ListingModule {
    public final ServiceProvider component;

    public ListingModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
