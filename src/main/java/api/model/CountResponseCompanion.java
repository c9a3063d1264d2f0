/*
 * Gives callers the shared serializer instance for CountResponse.
 */
package api.model;

import kotlinx.serialization.KSerializer;

public final class CountResponseCompanion {
    public final KSerializer serializer() {
        return CountResponseSerializer.INSTANCE;
    }
}
