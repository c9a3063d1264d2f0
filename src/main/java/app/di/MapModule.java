/*
 * Keeps the SwitchingProvider passed to its constructor in a public final field.
 */
package app.di;

public final class MapModule {
    public final SwitchingProvider component;

    public MapModule(SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }
}
