package providers;

/**
 * Wraps a provider of a retained-scope component so that its instance is built once and kept
 * for as long as the component is retained.
 */
public final class RetainingProviders {
    private RetainingProviders() {
    }

    public static InstanceProvider wrap(InstanceProvider provider) {
        return ScopedProviders.wrap(provider);
    }
}
