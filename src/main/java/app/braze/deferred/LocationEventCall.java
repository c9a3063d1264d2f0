/*
 * Builds a message for a named location. Code 0 reports a failed custom location attribute, and
 * any other code returns an a_2 helper's result for the label and coordinates.
 */
package app.braze.deferred;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class LocationEventCall implements Function0 {
    public final double latitude;
    public final double longitude;
    public final int operation;
    public final String label;

    public LocationEventCall(String label, double latitude, double longitude,
            int operation) {
        this.operation = operation;
        this.label = label;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Doubles print with Java's default formatting, so latitude 40 shows as '40.0' and a
            // tiny value such as 0.0001 shows as '1.0E-4'.
            case 0 -> result = "Failed to set custom location attribute with key '" + label + "' and latitude '" + latitude + "' and longitude '" + longitude + "'";
            default -> result = com.braze.models.outgoing.event.a_2.b(label, latitude, longitude);
        }
        return result;
    }
}
