/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class BookingModule {
    public final ServiceProvider component;

    public BookingModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
