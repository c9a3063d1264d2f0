/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class NotificationsModule {
    public final ServiceProvider component;

    public NotificationsModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
