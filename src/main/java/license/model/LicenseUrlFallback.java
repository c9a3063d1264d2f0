/*
 * A value type with no fields: every two instances are equal, all hash to one constant, and all
 * print the same fixed dependency key and license location.
 */
package license.model;

public final class LicenseUrlFallback {

    @Override
    public final boolean equals(Object other) {
        // Only the type is compared, because there are no fields to differ.
        if(this != other) {
            if(!(other instanceof LicenseUrlFallback)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 982306186;
    }

    @Override
    public final String toString() {
        return "LicenseUrlFallback(dependencyKey=com.github.PhilJay:MPAndroidChart:v3.1.0, licenseUrlValue=https://raw.githubusercontent.com/PhilJay/MPAndroidChart/master/LICENSE)";
    }
}
