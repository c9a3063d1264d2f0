/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class ProfileModule {
    public final ServiceProvider component;

    public ProfileModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
