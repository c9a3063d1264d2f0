/*
 * Loads android.resource uris by turning them into their numeric id form first. handles admits one
 * or two path segments, toIdUri resolves the name form through the resources, and the rebuilt uri
 * goes to the wrapped loader.
 */
package loader

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

/**
 * Loads android.resource uris of this app's package: a uri naming a resource by type and name
 * (android.resource://package/type/name) is turned into the resource id form
 * (android.resource://package/id) and handed to [uriLoader].
 */
class ResourceUriLoader(
    private val resources: Resources,
    private val uriLoader: ModelLoader<Uri, ParcelFileDescriptor>,
) : Loader {

    @Suppress("UNCHECKED_CAST")
    override fun buildLoadData(model: Uri, width: Int, height: Int, options: Options): ModelLoader.LoadData<Any>? {
        // When the uri cannot be turned into an id, no load data is returned.
        val idUri = toIdUri(model) ?: return null
        return uriLoader.buildLoadData(idUri, width, height, options) as ModelLoader.LoadData<Any>?
    }

    override fun handles(model: Uri): Boolean =
        ContentResolver.SCHEME_ANDROID_RESOURCE == model.scheme && model.pathSegments.size in 1..2

    private fun toIdUri(model: Uri): Uri? {
        val segments = model.pathSegments
        val id = when (segments.size) {
            1 -> segments[0].toIntOrNull() ?: return null
            // getIdentifier returns 0 when nothing matches, so 0 becomes null. For example,
            // drawable/icon looks up the name icon of type drawable in the uri's authority
            // package.
            2 -> resources.getIdentifier(segments[1], segments[0], model.authority).takeIf { it != 0 } ?: return null
            else -> return null
        }
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(model.authority)
            .appendPath(id.toString())
            .build()
    }
}
