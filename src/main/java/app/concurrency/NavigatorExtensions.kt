package app.concurrency

import androidx.compose.ui.text.AnnotatedString
import it.mivenia.android.search.area.domain.model.Circle
import maps.Coordinate
import maps.GooglePolygonWrapper

// The model and builder calls of the navigator helpers, under the names their bodies use.

/** The annotated string built so far. */
internal fun AnnotatedString.Builder.build(): AnnotatedString = toAnnotatedString()

/** The latitude of the circle's center. */
internal fun Circle.latitude(): Double = latitude

/** The longitude of the circle's center. */
internal fun Circle.longitude(): Double = longitude

/** The radius of the circle, in meters. */
internal fun Circle.radius(): Double = radius

/** The vertices of the polygon on the map, read from the map. */
internal fun GooglePolygonWrapper.points(): List<Coordinate> = points

/** The memory cache of the image loader, if it has one. */
internal fun coil.ImageLoader.memoryCache(): coil.memory.MemoryCache? = memoryCache

/**
 * The strong-reference part of the memory cache. Coil keeps its strong and weak parts private and
 * answers [keys] for both together, so each part is read as the whole cache.
 */
internal val coil.memory.MemoryCache.strongCache: coil.memory.MemoryCache get() = this

/** The weak-reference part of the memory cache; see [strongCache]. */
internal val coil.memory.MemoryCache.weakCache: coil.memory.MemoryCache get() = this

/** The keys of the images held in the cache. */
internal fun coil.memory.MemoryCache.keys(): Set<coil.memory.MemoryCache.Key> = keys

/**
 * The app's divider line ([app.util2.TypefaceProvider.withDefaults]), called with an explicit
 * composer: [color] packed, [width] the line's thickness and [height] its start inset, in dp.
 * Bits 0 to 3 of [defaults] leave [modifier], [color], [width] and [height] to their defaults.
 */
internal fun app.util2.TypefaceProvider.Companion.divider(
    modifier: androidx.compose.ui.Modifier?,
    color: Long,
    width: Float,
    height: Float,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    fun isDefault(index: Int) = defaults and (1 shl index) != 0
    val body: @androidx.compose.runtime.Composable () -> Unit = {
        app.util2.TypefaceProvider.withDefaults(
            modifier = if (isDefault(0) || modifier == null) androidx.compose.ui.Modifier else modifier,
            color = if (isDefault(1)) theme.LocalAppColors.current.dividerColor
                else androidx.compose.ui.graphics.Color(color.toULong()),
            width = if (isDefault(2)) androidx.compose.ui.unit.Dp(1f) else androidx.compose.ui.unit.Dp(width),
            height = if (isDefault(3)) androidx.compose.ui.unit.Dp(0f) else androidx.compose.ui.unit.Dp(height),
        )
    }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
}
