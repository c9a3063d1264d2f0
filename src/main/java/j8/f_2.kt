package j8

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

/**
 * A view of a [FirebaseApp] with the accessors used by the messaging analytics code.
 */
class f_2 private constructor(private val app: FirebaseApp) {

    /** The application context of the app. */
    @JvmField
    val a: Context = app.applicationContext

    /** The app's options. */
    @JvmField
    val c: h_2 = h_2(app.options)

    /** Fails with IllegalStateException when the app has been deleted. */
    fun a() {
        app.name
    }

    /** The component of type [type] registered with the app, or null. */
    fun <T> b(type: Class<T>): T? = app.get(type)

    companion object {
        /** The default app; IllegalStateException when it has not been initialized. */
        @JvmStatic
        fun c(): f_2 = f_2(FirebaseApp.getInstance())
    }
}

/**
 * The [FirebaseOptions] fields used by the messaging analytics code.
 */
class h_2(options: FirebaseOptions) {
    /** The application id, for example "1:1234:android:abc". */
    @JvmField
    val b: String = options.applicationId

    /** The GCM sender id, if configured. */
    @JvmField
    val e: String? = options.gcmSenderId
}
