package app.uri.map

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import fetch.UriUtils
import http.Response
import request.RequestContext
import java.io.File
import java.nio.ByteBuffer

/*
  Maps the data of a request by [mode]:
    0. byte array --> ByteBuffer
    1. file uri --> File
    2. response --> its body
    3. res id int --> android.resource uri of the app's package
    4. android.resource uri by name --> android.resource uri by res id
    other. string --> Uri
*/
class UriMapper(val mode: Int) {
  /**
   * Each mode expects one input type; a mismatched data type throws ClassCastException rather than
   * returning null.
   */
  fun map(data: Any, requestContext: RequestContext): Any? = when (mode) {
    0 -> ByteBuffer.wrap(data as ByteArray)
    1 -> {
      val uri = data as Uri
      when {
        UriUtils.isSpecialUri(uri) -> null
        // A missing scheme is treated like file. The path must be absolute with at least one
        // segment, else null.
        uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE ->
          if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null)
            mapChecksMainPath(uri)
          else null
        else -> null
      }
    }
    2 -> (data as Response).body
    3 -> {
      val context = requestContext.context
      // Any Number is accepted; a Long is truncated to its low 32 bits.
      val resId = (data as Number).toInt()
      var name: String?
      try {
        name = context.resources.getResourceEntryName(resId)
        if (name == null) null
        else Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
      } catch (e: Resources.NotFoundException) {
        // An unknown resource id maps to null instead of failing the request.
        null
      }
    }
    4 -> mapSpecialResUri(data as Uri, requestContext)
    else -> Uri.parse(data as String)
  }

  /**
   * Maps a file [Uri] to a [File]: its path for the `file` scheme, else the whole uri string.
   */
  private fun mapChecksMainPath(uri: Uri): File? = when {
    // Only a scheme-less uri reaches here, so its whole string is taken as the path.
    uri.scheme != ContentResolver.SCHEME_FILE -> File(uri.toString())
    else ->                                     uri.path?.let { File(it) }
  }

  /**
   * Resolves an android.resource uri of the form `authority/type/name` to one by resource id.
   */
  private fun mapSpecialResUri(data: Uri, requestContext: RequestContext): Uri? {
    if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE || data.authority.isNullOrBlank() || data.pathSegments.size != 2)
      return null

    val authority = data.authority.orEmpty()
    val resources = requestContext.context.packageManager.getResourcesForApplication(authority)
    val resId = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
    // getIdentifier returns 0 when no such resource exists.
    if (resId == 0) throw IllegalStateException("Invalid ${ContentResolver.SCHEME_ANDROID_RESOURCE} URI: $data")
    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
  }
}
