package firebasecore

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Entry to Firebase Cloud Messaging for the app's Firebase instance.
 */
object MessagingEntry {

    /** The default Firebase app of this process. */
    @JvmStatic
    fun defaultApp(): FirebaseApp = FirebaseApp.getInstance()

    /** The Cloud Messaging client of [app]. */
    @JvmStatic
    fun messaging(app: FirebaseApp): FirebaseMessaging = app.get(FirebaseMessaging::class.java)
}
