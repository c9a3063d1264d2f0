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
) {

    /** Same as [contentType]. */
    val mediaType: MediaType
        get() = contentType

    /** An attachment picked from [uri], of [mediaType], named [name], of [size] bytes; its id is new. */
    constructor(uri: Uri, mediaType: MediaType, name: String, size: Long) :
        this(uri = uri, contentType = mediaType, fileName = name, size = size)
}
