package it.mivenia.android.presentation

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okhttp3.Call

/**
 * Collects the parts of the app's image loader; each part is created only when the loader
 * first needs it.
 */
class ComponentBuilder(private val context: Context) {
    var callFactory: Lazy<Call.Factory>? = null
    var diskCache: Lazy<DiskCache?>? = null
    var memoryCache: Lazy<MemoryCache?>? = null

    fun build(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        callFactory?.let { factory -> builder.callFactory { factory.value } }
        diskCache?.let { cache -> builder.diskCache { cache.value } }
        memoryCache?.let { cache -> builder.memoryCache { cache.value } }
        return builder.build()
    }
}
