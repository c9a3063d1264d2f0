/*
 * Supplies a new RetainedLifecycleHolder on each get call, with no caching here.
 */
package app.di;

public final class ApiClientProvider implements providers.InstanceProvider {
    @Override
    public final Object get() {
        return new components.RetainedLifecycleHolder();
    }
}
