package firebasecore

import android.content.Context
import app.usecase.AppServiceLocator
import com.google.firebase.FirebaseApp

/**
 * The Firebase app instances of this process, by name, read under [lock].
 */
object AppRegistry {
    @JvmField
    val lock = Any()

    /** The Firebase apps initialized in this process, keyed by app name. */
    val instances: Map<String, FirebaseApp>
        get() = FirebaseApp.getApps(AppServiceLocator.provider as Context).associateBy { it.name }
}
