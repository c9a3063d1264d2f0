package app.di;

/**
 * Provider the scope components build for each of their bindings: FeatureComponent in group 0
 * and HomeScreenComponent in group 1, the id choosing the binding inside the group. The bindings
 * include the assisted factories (AgencyModule, SettingsModule, ...), which keep this provider so
 * that they reach the application component (module) and the scope component (secondProvider)
 * through it.
 */
public final class ServiceProvider implements providers.InstanceProvider {
    public final Object module;
    public final Object secondProvider;
    public final int id;
    public final int group;

    public ServiceProvider(Object module, Object secondProvider, int id, int group) {
        this.module = module;
        this.secondProvider = secondProvider;
        this.id = id;
        this.group = group;
    }

    /**
     * A scope component that builds its own bindings; each of its providers asks it for the
     * binding of the provider's id.
     */
    public interface Bindings {
        Object build(ServiceProvider provider);
    }

    /**
     * Each call asks the scope component for a new instance; the components wrap the scoped ids so
     * that those are built once. A component that builds no bindings ends in AssertionError
     * carrying group and id.
     */
    @Override
    public final Object get() {
        if (secondProvider instanceof Bindings) {
            return ((Bindings) secondProvider).build(this);
        }
        throw new AssertionError(group * 100 + id);
    }
}
