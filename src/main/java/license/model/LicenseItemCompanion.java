/*
 * Supplies LicenseSerializer as the serializer by returning its shared instance.
 */
package license.model;

import kotlinx.serialization.KSerializer;

public final class LicenseItemCompanion {
    public final KSerializer serializer() {
        return LicenseSerializer.INSTANCE;
    }

}
