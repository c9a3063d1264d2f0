package memorycache

import android.content.Context
import coil.memory.MemoryCache

/**
 * Builds the image memory cache, sized as a share of the memory available to the app.
 */
class MemoryCacheBuilder(private val context: Context) {
    /**
     * Share of the app's memory, from 0.0 to 1.0.
     */
    var maxSizePercent: Double = 0.25

    fun build(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(maxSizePercent).build()
}
