/*
 * Maps an operation code to a fixed log message, so a caller can hand the lambda to a logger and
 * the string is produced only when invoked. Codes 0 through 28 each have their own text. Every
 * other value, negative ones included, returns the banners subscription message. Some codes share
 * wording, such as 3 and 5, so the code rather than the text identifies where a message was
 * requested.
 */
package app.braze.deferred;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeNoArgCall implements Function0 {
    /**
     * The only state. It selects the message and is fixed at construction.
     */
    public final int operation;

    public BrazeNoArgCall(int operation) {
        this.operation = operation;
    }

    @Override
    public Object invoke() {
        Object result;
        // The default already answers for 29 and above, so any new message needs an explicit case
        // placed before it, or it will silently return the banners text.
        switch (operation) {
            case 0 -> result = "Failed to open session.";
            case 1 -> result = "SDK authentication signature cannot be null or blank";
            case 2 -> result = "Failed to add subscriber for session updates.";
            case 3 -> result = "Failed to retrieve the current user.";
            // Codes 4, 6, 12, 19 and 22 are the geofence and location messages.
            case 4 -> result = "Cannot request Geofence refresh with null location.";
            case 5 -> result = "Failed to retrieve the current user.";
            case 6 -> result = "Failed to initialize geofences with the geofence manager.";
            // Codes 7, 8, 14 and 28 cover push registration setup for the two messaging services
            // named in the text.
            case 7 -> result = "Firebase Cloud Messaging requirements not met. Braze will not register for Firebase Cloud Messaging.";
            case 8 -> result = "Firebase Cloud Messaging found. Setting up Firebase Cloud Messaging.";
            case 9 -> result = "Failed to get the registered push registration token.";
            case 10 -> result = "Log purchase input was invalid. Not logging in-app purchase to Braze.";
            case 11 -> result = "Failed to retrieve the cached ContentCardsUpdatedEvent.";
            case 12 -> result = "Failed to post geofence report.";
            case 13 -> result = "Sending initial BrazeUserChangeEvent upon subscribeToChangeUserEvents";
            case 14 -> result = "ADM manifest requirements not met. Braze will not register for ADM.";
            case 15 -> result = "Cannot deserialize null content card json string. Returning null.";
            case 16 -> result = "Push story page click input was invalid. Not logging in-app purchase to Braze.";
            case 17 -> result = "User dependency manager is uninitialized. Not publishing error.";
            case 18 -> result = "Sending cached update upon feature flag subscription";
            case 19 -> result = "Failed to delete registered geofence cache.";
            case 20 -> result = "Failed to add subscriber to no matching trigger events.";
            case 21 -> {
                String model = Build.MODEL;
                result = "Failed to perform initial Braze singleton setup.";
            }
            case 22 -> result = "Location permissions were granted. Requesting geofence and location initialization.";
            case 23 -> result = "Push token must not be null or blank. Not registering for push with Braze.";
            case 24 -> result = "The ContentCardsUpdatedEvent was null. Returning the default value for the last update timestamp.";
            case 25 -> result = "Failed to add subscriber for network failures.";
            case 26 -> result = "Failed to add subscriber to new in-app messages.";
            case 27 -> result = "Ephemeral events enabled";
            case 28 -> result = "Amazon Device Messaging found. Setting up Amazon Device Messaging";
            // Reached for code 29 and for every code that has no case of its own.
            default -> result = "Sending cached update upon banners subscription";
        }
        return result;
    }
}
