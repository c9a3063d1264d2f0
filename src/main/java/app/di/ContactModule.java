/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class ContactModule {
    public final ServiceProvider component;

    public ContactModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
