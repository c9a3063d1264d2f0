/*
 * Maps an operation code and one string to a log message about user attributes, subscription
 * groups, push setup or configuration. Codes 0 to 19 and 28 build the text by concatenation, and a
 * null value prints as "null". Codes 20 to 27 and every other code return helper results for the
 * same string.
 */
package app.braze.deferred;

import com.braze.BrazeUser;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.j0;

import kotlin.jvm.functions.Function0;

public final class UserStringCall implements Function0 {
    public final String value;
    /**
     * Selects the message. value is read by every case.
     */
    public final int operation;

    public UserStringCall(String value, int operation) {
        this.operation = operation;
        this.value = value;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> result = "Failed to remove user from subscription group " + value;
            // Example: value "k" gives "Failed to set custom attribute k to now."
            case 1 -> result = "Failed to set custom attribute " + value + " to now.";
            case 2 -> result = "Failed to set custom long attribute " + value + ".";
            case 3 -> result = "Failed to set home city to: " + value;
            case 4 -> result = "Failed to set email to: " + value;
            case 5 -> result = "Failed to set custom float attribute " + value + ".";
            case 6 -> result = "Failed to add user to subscription group " + value;
            case 7 -> result = "Failed to set language to: " + value;
            case 8 -> result = "Failed to remove custom attribute with key '" + value + "'.";
            case 9 -> result = "Failed to set custom attribute array with key: '" + value + "'.";
            case 10 -> result = "Failed to unset custom attribute " + value + ".";
            case 11 -> result = "Failed to set custom boolean attribute " + value + ".";
            case 12 -> result = "Failed to set alias: " + value;
            case 13 -> result = "Failed to set custom string attribute " + value + ".";
            case 14 -> result = "Failed to set LINE ID to: " + value;
            // The 33-character limit exists only in the message text. No length is checked here.
            case 15 -> result = "LINE ID is longer than 33 characters: Failed to set LINE ID: " + value;
            case 16 -> result = "Failed to unset custom location attribute with key '" + value + "'";
            // The allowed-character rule is likewise only described, not checked.
            case 17 -> result = "Phone number contains invalid characters (allowed are digits, spaces, or any of the following +.-()): " + value;
            case 18 -> result = "Email address is not valid: " + value;
            case 19 -> result = "User object user id set to: " + value;
            // Codes 20 to 27 each return a different static helper's result for value.
            case 20 -> result = j0.a(value);
            case 21 -> result = com.braze.analytics.b_2.e(value);
            case 22 -> result = com.braze.analytics.b_2.f(value);
            case 23 -> result = com.braze.communication.dust.h.a(value);
            case 24 -> result = com.braze.communication.dust.i.a(value);
            case 25 -> result = com.braze.communication.dust.i.b(value);
            case 26 -> result = com.braze.communication.dust.i.c(value);
            case 27 -> result = com.braze.communication.dust.i.d(value);
            // Example: value "p" gives "Couldn't find application icon for package: p".
            case 28 -> result = "Couldn't find application icon for package: " + value;
            // Code 29 and any code without its own case go to this configuration helper.
            default -> result = com.braze.configuration.e.a(value);
        }
        return result;
    }
}
