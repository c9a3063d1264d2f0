/*
 * Supplies LibrarySerializer as the serializer by returning its shared instance.
 */
package license.model;

import kotlinx.serialization.KSerializer;

public final class LicenseCompanion {
    public final KSerializer serializer() {
        return LibrarySerializer.INSTANCE;
    }

}
