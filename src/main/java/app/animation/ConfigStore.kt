package app.animation

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import reactive.BackgroundCall

/**
 * Source of the device's push registration token. [kind] and [flags] are kept as the callers pass
 * them; [load] reads the current Firebase Messaging token.
 */
class ConfigStore(
    context: Context,
    @JvmField val kind: Int,
    @JvmField val flags: Byte,
) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /**
     * The push token, read when subscribed (it blocks, so subscribe it on an io executor); a
     * failure to get the token is delivered as the error.
     */
    fun load(): BackgroundCall<String> = BackgroundCall {
        Tasks.await(FirebaseMessaging.getInstance().token)
    }
}
