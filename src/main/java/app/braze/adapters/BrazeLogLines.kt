package app.braze.adapters

import com.braze.managers.BrazeGeofenceManager
import com.braze.models.BrazeGeofence
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/*
 * Log lines of the Braze SDK's push service and geofence manager, as the app's deferred log calls
 * build them.
 */

/** The line logged when [message] did not come from Braze and is left to the app. */
fun BrazeFirebaseMessagingService.Companion.g(message: RemoteMessage): String =
    "Remote message did not originate from Braze. Not consuming remote message: $message"

/** The line logged for the data of a message received from Firebase Cloud Messaging. */
fun BrazeFirebaseMessagingService.Companion.a(data: Map<*, *>): String =
    "Got remote message from FCM: $data"

/** The line logged when [geofence] is registered. */
fun BrazeGeofenceManager.Companion.k(geofence: BrazeGeofence): String =
    "Registering geofence: $geofence"
