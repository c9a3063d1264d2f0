/*
 * Formats a message from a key string and an arbitrary value, selected by operation code. The
 * messages cover unsupported attribute values, nested attribute failures, which source a
 * configuration value came from, and type mismatches, and two codes return h0_2 results. target is
 * appended through toString, so null prints "null".
 */
package app.braze.deferred;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.FeatureFlag;
import com.braze.storage.h0_2;

import kotlin.jvm.functions.Function0;

public final class UserKeyedCall implements Function0 {
    public final Object target;
    public final String value;
    public final int operation;

    /**
     * Parameters arrive as string, code, then target, which differs from the field order.
     */
    public UserKeyedCall(String value, int operation, Object target) {
        this.operation = operation;
        this.target = target;
        this.value = value;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> result = "Could not add unsupported custom attribute value with key: " + value + " and value: " + target;
            case 1 -> result = "Could not build NestedCustomAttributeEvent for key " + value + " and " + target;
            // Example: value "k" and target 3 give "Using resources value for key: 'k' and value:
            // '3'".
            case 2 -> result = "Using resources value for key: '" + value + "' and value: '" + target + "'";
            case 3 -> result = "Using runtime override value for key: '" + value + "' and value: '" + target + "'";
            case 4 -> result = "Primary key '" + value + "' had no identifier. No secondary key to read resource value. Returning default value: '" + target + "'";
            // Here value holds the expected type name and target the actual one.
            case 5 -> result = "Property is not of type " + value + ". It is " + target + ".";
            // Code 6 calls h0_2.d, and code 7 or any unmatched code calls h0_2.b.
            case 6 -> result = h0_2.d(value, target);
            default -> result = h0_2.b(value, target);
        }
        return result;
    }
}
