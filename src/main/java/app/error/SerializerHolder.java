/*
 * Hands out the one shared serializer for error-types responses.
 */
package app.error;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return ErrorTypesResponseSerializer.INSTANCE;
    }
}
