package contentapi

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

/** The platform content info builder calls (API 31). */
object ContentInfoApi {

    /** A builder for [data] coming from [source] (a ContentInfo source constant). */
    @JvmStatic
    fun createBuilder(data: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(data, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }
}
