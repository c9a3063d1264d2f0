package app.messaging

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.ads.model.MessagingThread
import app.analytics2.EntryPoint
import it.mivenia.android.messaging.thread.presentation.MessagingThreadDetailActivity

/**
 * Intents that open a messaging thread.
 */
object ThreadIntents {

    /**
     * Opens [thread] full screen; the screen gets it under "arg_thread" and [entryPoint], which
     * may be null, under "entry_point".
     */
    @JvmStatic
    fun createThreadIntent(context: Context, thread: MessagingThread, entryPoint: EntryPoint?): Intent =
        Intent(context, MessagingThreadDetailActivity::class.java)
            .putExtra("arg_thread", thread as Parcelable)
            .putExtra("entry_point", entryPoint as Parcelable?)
}
