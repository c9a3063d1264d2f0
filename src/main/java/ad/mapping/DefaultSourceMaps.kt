package ad.mapping

import android.net.Uri
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.domain.model.Opt
import it.mivenia.android.messaging.data.model.Attachment

/** This value as a JSON object (a map), or null when it is not one. */
fun Any?.resolveStringDict(): Map<*, *>? = this as? Map<*, *>

/** The options ("opt") of a key feature object, as [AdMapper.buildOpts] reads them. */
fun Map<*, *>?.getSubItems(): List<Opt> = AdMapper.buildOpts(this)

/** Whether [key] of [map] is set ("1" or "true"), as [AdMapper.getBooleanFlag] reads it. */
fun getBoolean(key: String, map: Map<*, *>?): Boolean = AdMapper.getBooleanFlag(key, map)

/** The list under [key] of [map] as strings, as [AdMapper.getList] reads it. */
fun getList(key: String, map: Map<*, *>?): List<String> = AdMapper.getList(key, map)

/** Where the attachment's content is read from. */
fun Attachment.content(): Uri = uri

/** The number as shown to the user. */
fun Phone.displayNumber(): String = number
