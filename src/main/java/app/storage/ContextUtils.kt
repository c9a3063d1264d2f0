package app.storage

import android.content.Context
import app.callbacks2.CredentialData
import java.io.File

/** The context helpers the chat screen uses for the files its camera captures go to. */
object ContextUtils {

    /**
     * A new empty file in the app's pictures folder for a capture of the kind [config] (a photo or
     * a video), made as [app.utils.ContextUtils.createImageFile] makes it.
     */
    @JvmStatic
    fun createMediaFile(context: Context, config: CredentialData): File =
        app.utils.ContextUtils.createImageFile(context, config)
}
