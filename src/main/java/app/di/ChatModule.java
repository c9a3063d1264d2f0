/*
 * Keeps the ServiceProvider it is built with and implements MapDrawAssistedFactory without
 * declaring methods.
 */
package app.di;

public final class ChatModule implements app.mapdraw2.MapDrawAssistedFactory {
    public final ServiceProvider component;

    public ChatModule(ServiceProvider serviceProvider) {
        this.component = serviceProvider;
    }

}
