/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class FavoritesModule {
    public final ServiceProvider component;

    public FavoritesModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
