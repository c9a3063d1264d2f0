package it.mivenia.android.messaging.data.model

import android.annotation.SuppressLint
import android.net.Uri
import it.mivenia.android.annotations.minification.KeepGsonModel
import java.util.UUID
import pm.MediaType

/**
 * Represents an attachment in a message.
 *
 * @property id          The attachment ID.
 * @property uri         The attachment uri.
 * @property contentType The attachment content type.
 * @property fileName    The attachment file name.
 * @property size        The attachment file size.
 */
@KeepGsonModel
@SuppressLint("GsonModelSafeForMinification")
data class Attachment(
    val id: String = UUID.randomUUID().toString(),
    val uri: Uri,
    val contentType: MediaType,
    val fileName: String,
    val size: Long
)
