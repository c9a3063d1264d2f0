/*
 * Keeps the ServiceProvider passed to its constructor in a public final field.
 */
package app.di;

public final class MessagesModule {
    public final ServiceProvider component;

    public MessagesModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
