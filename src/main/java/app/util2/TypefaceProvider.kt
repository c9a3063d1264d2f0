/*
 * Collects static helpers and a base class for building typefaces. The companion reads and writes
 * parcelables in a nested "map_state" bundle, and copyMapState relies on that shared layout when
 * it copies map state between two bundles. It also merges cached and network HTTP headers, redacts
 * user info in URL authorities, escapes byte strings and draws divider and titled-section
 * composables. It builds a cached cross icon and reaches the WebView provider factory by
 * reflection. The instance side picks the FontInfo closest to a style bit mask and loads typefaces
 * from a temporary file that is deleted on every exit.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.agency.model.AgencyDetailParams
import app.concurrency.divider
import buffer.Buffer
import builders.Builder
import com.google.android.gms.internal.measurement.N1_2
import gms.auth.Objects2
import descriptors.KClassDescriptor
import dimens.Dimens
import fontresources.FontFamilyEntry
import fonts.FontInfo
import headers.HeadersBuilder
import http.Headers
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import java.io.EOFException
import java.io.File
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import providers.ProviderHolder
import theme.LocalAppColors
import theme.LocalAppTypography
import app.handlers.MatcherUtils
import io.sentry.util.UrlUtils.UrlDetails
import wrappers.NullableDescriptor

/**
 * Subclasses supply the measurements, the alignment name and the abstract creators, and the open
 * methods give defaults they may override.
 */
abstract class TypefaceProvider {
    // Selects the toString format; 12 prints the alignment name.
    @JvmField
    val variant: Int

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Fixing variant at 19 means toString on such an instance falls through to the default Any
     * format.
     */
    constructor() {
        variant = 19
        // The map is created and discarded.
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        /**
         * Returns the parcelable stored under key inside the nested map_state bundle, or null when
         * that nested bundle is absent.
         */
        @JvmStatic
        fun getMapStateParcelable(mapStateBundle2: Bundle, key: String?): Parcelable? {
            var mapStateBundle = mapStateBundle2
            val classLoader = TypefaceProvider::class.java.classLoader
            Objects2.checkNotNull(classLoader)
            // Setting this class's loader before getBundle lets the outer bundle unparcel its
            // contents.
            mapStateBundle.setClassLoader(classLoader)
            val mapState = mapStateBundle.getBundle("map_state")
            // Without nested state nothing was stored under any key, so key is never consulted.
            if (mapState == null) {
                return null
            }
            mapStateBundle = mapState
            // The nested bundle needs its own loader as well, or getParcelable could not resolve
            // the stored class.
            mapStateBundle.setClassLoader(classLoader)
            return mapStateBundle.getParcelable(key)
        }

        /**
         * Quote, apostrophe and backslash get a backslash prefix, seven control bytes get letter
         * escapes, printable ASCII is copied and every other byte becomes a three-digit octal
         * escape.
         */
        @JvmStatic
        fun escapeBytes(byteString: N1_2): String {
            // The byte count is the minimum output length, so it serves as the initial capacity.
            val builder = StringBuilder(byteString.c())
            for (i in 0 until byteString.c()) {
                val b = byteString.a(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    else -> if (b >= 32 && b <= 126) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Three-digit octal escape
                        builder.append('\\')
                        // Example: a byte of -1 gives (-1 ushr 6) and 3 = 3, then 7, then 7, so
                        // the output is \377. Masking the top digit with 3 keeps the value within
                        // eight bits despite sign extension.
                        builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                        builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                        builder.append(((b.toInt() and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Copies three parcelables through the nested map_state layout and two plain keys. It does
         * nothing when either bundle is null, and it copies only the entries that are present.
         */
        @JvmStatic
        fun copyMapState(mapStateBundle: Bundle?, bundle: Bundle?) {
            if (mapStateBundle == null || bundle == null) return
            var mapStateParcelable = getMapStateParcelable(mapStateBundle, "MapOptions")
            if (mapStateParcelable != null) {
                putMapStateParcelable(bundle, "MapOptions", mapStateParcelable)
            }
            mapStateParcelable = getMapStateParcelable(mapStateBundle, "StreetViewPanoramaOptions")
            if (mapStateParcelable != null) {
                putMapStateParcelable(bundle, "StreetViewPanoramaOptions", mapStateParcelable)
            }
            mapStateParcelable = getMapStateParcelable(mapStateBundle, "camera")
            if (mapStateParcelable != null) {
                putMapStateParcelable(bundle, "camera", mapStateParcelable)
            }
            // position and the low-bit ambient flag sit directly in the outer bundles rather than
            // in map_state, so they are copied key for key.
            if (mapStateBundle.containsKey("position")) {
                bundle.putString("position", mapStateBundle.getString("position"))
            }
            if (mapStateBundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                bundle.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    mapStateBundle.getBoolean(
                        "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        false
                    )
                )
            }
        }

        /**
         * Stores value under key in the nested map_state bundle of mapStateBundle2 and creates
         * that nested bundle when it does not exist yet.
         */
        @JvmStatic
        fun putMapStateParcelable(
            mapStateBundle2: Bundle,
            key: String?,
            value: Parcelable?
        ) {
            var mapStateBundle = mapStateBundle2
            val classLoader = TypefaceProvider::class.java.classLoader
            Objects2.checkNotNull(classLoader)
            mapStateBundle.setClassLoader(classLoader)
            val bundle = mapStateBundle.getBundle("map_state")
            // The first put into an empty bundle therefore also establishes the map_state layout
            // that getMapStateParcelable reads.
            val mapState = bundle ?: Bundle()
            mapStateBundle = mapState
            mapStateBundle.setClassLoader(classLoader)
            mapStateBundle.putParcelable(key, value)
            // Writing the nested bundle back is required when it was just created. For an existing
            // one it simply stores it again.
            mapStateBundle2.putBundle("map_state", mapStateBundle)
        }

        /**
         * Supplies defaults of the palette divider colour, a thickness of 1 dp and no start inset,
         * and forwards everything unchanged to drawBackgroundBox.
         */
        @JvmStatic
        @Composable
        fun withDefaults(
            modifier: Modifier = Modifier,
            color: Color = LocalAppColors.current.dividerColor,
            width: Dp = 1.dp,
            height: Dp = 0.dp
        ) {
            TypefaceProvider.drawBackgroundBox(modifier, color, width, height)
        }

        /**
         * [withDefaults] in the form that Java restart lambdas call it: the colour packed, the
         * widths in dp, and bits 0 to 3 of [defaults] leaving the arguments to their defaults.
         */
        @JvmStatic
        fun withDefaults(
            modifier: Modifier?,
            color: Long,
            width: Float,
            height: Float,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            divider(modifier, color, width, height, composer, changed, defaults)
        }

        /**
         * Draws a full-width filled rectangle. width is its thickness, and height, when non-zero,
         * becomes a start padding.
         */
        @JvmStatic
        @Composable
        fun drawBackgroundBox(modifier: Modifier, color: Color, width: Dp = 1.dp, height: Dp = 0.dp) {
            var myModifier: Modifier = Modifier
            if (height.value != 0f) {
                // Only a non-zero height adds padding, so 0.dp leaves the line flush with the
                // start edge.
                myModifier = myModifier.padding(start = height)
            }
            // A zero width means a single physical pixel.
            val calculatedWidth = if (width == Dp.Hairline) {
                (1f / LocalDensity.current.density).dp
            } else {
                width
            }
            // The caller's modifier comes first, so its constraints apply outside the inset.
            // Example: at density 2.75 a zero width becomes about 0.364 dp, which is one pixel.
            val finalModifier = modifier.then(myModifier)
            val widthModifier = finalModifier.fillMaxWidth()
            // The line's thickness is applied as a height on the full-width box.
            val borderModifier = widthModifier.height(calculatedWidth)
            val outlineModifier = borderModifier.background(color = color, shape = RectangleShape)
            Box(modifier = outlineModifier)
        }

        /**
         * [titledContent] for code that passes the composer itself: [content] is a composable
         * lambda over the row (row scope, composer, change bits); a null [modifier] is none.
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        @JvmStatic
        fun titledContent(
            title: String,
            iconId: Int,
            content: Function3<*, *, *, *>,
            modifier: Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // The raw lambda is cast back to a row-scoped composable signature so the wrapper
            // below can call it inside the row.
            val rowContent = content as Function3<RowScope, androidx.compose.runtime.Composer, Int, Any?>
            val body: @Composable () -> Unit = {
                titledContent(title, iconId, { rowContent(this, currentComposer, 0) }, modifier ?: Modifier)
            }
            (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
        }

        /**
         * Lays out a column with vertical section padding. A header row holds the icon and the
         * title, and a second row with top padding holds content.
         */
        @JvmStatic
        @Composable
        fun titledContent(
            title: String,
            iconId: Int,
            content: @Composable RowScope.() -> Unit,
            modifier: Modifier = Modifier
        ) {
            Column(
                modifier = modifier.padding(vertical = Dimens.sectionVerticalPadding)
            ) {
                Row {
                    // A null contentDescription leaves the icon out of accessibility descriptions,
                    // and the tint follows the app palette.
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = null,
                        tint = LocalAppColors.current.iconTint
                    )

                    // The title is passed on together with a start gap after the icon, the current
                    // composer and fixed trailing arguments.
                    android.support.v4.media.session.b_2.d(
                        title,
                        Modifier.padding(start = Dimens.iconTextGap),
                        0L,
                        0,
                        0,
                        currentComposer,
                        0,
                        124
                    )
                }

                Row(
                    modifier = Modifier.padding(top = Dimens.contentTopPadding)
                ) {
                    content()
                }
            }
        }

        /**
         * Draws text in the app's title1 style, and the remaining parameters pass straight to
         * Text.
         */
        @JvmStatic
        @Composable
        fun showText(
            text: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            overflow: TextOverflow = TextOverflow.Clip,
            maxLines: Int = Int.MAX_VALUE,
            textAlign: TextAlign? = null
        ) {
            val textStyle = LocalAppTypography.current.title1
            var textColor = color
            // Unspecified means the caller chose no colour, so the surrounding LocalContentColor
            // is used.
            if (color == Color.Unspecified) {
                textColor = LocalContentColor.current
            }
            Text(
                text = text,
                modifier = modifier,
                color = textColor,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = null,
                style = textStyle
            )
        }

        /**
         * Builds the header set for a response revalidated against a cached copy. Cached entries
         * come first, then the network entries that may replace them.
         */
        @JvmStatic
        fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
            val result = HeadersBuilder(2)
            val size = cachedHeaders.size()
            for (i in 0 until size) {
                val fieldName = cachedHeaders.name(i)
                val value = cachedHeaders.value(i)
                // Cached Warning headers whose value starts with 1 are dropped, while other
                // warnings are kept.
                if ("Warning".equals(
                        fieldName,
                        ignoreCase = true
                    ) && value.startsWith("1", false)
                ) {
                    continue
                }
                // A cached end-to-end header is skipped when the network also has it, so the
                // network value replaces it. The three Content headers and hop-by-hop headers keep
                // their cached values.
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEndHeader(fieldName) &&
                    networkHeaders.get(fieldName) != null
                ) {
                    continue
                }
                result.add(fieldName, value)
            }
            val size2 = networkHeaders.size()
            for (i in 0 until size2) {
                val fieldName = networkHeaders.name(i)
                // Example: a cached Cache-Control of a with a network Cache-Control of b yields
                // only b. A cached Content-Type stays even if the network sends another.
                if (!"Content-Length".equals(fieldName, ignoreCase = true) &&
                    !"Content-Encoding".equals(fieldName, ignoreCase = true) &&
                    !"Content-Type".equals(fieldName, ignoreCase = true) &&
                    isEndToEndHeader(fieldName)
                ) {
                    result.add(fieldName, networkHeaders.value(i))
                }
            }
            return result.build()
        }

        /**
         * Returns the handler produced by the static createWebViewProviderFactory of the glue
         * class, loaded through WebView's own class loader.
         */
        @JvmStatic
        val webViewProviderFactory: InvocationHandler
            @Throws(
                ClassNotFoundException::class,
                IllegalAccessException::class,
                NoSuchMethodException::class,
                InvocationTargetException::class
            )
            get() {
                var webViewLoader: ClassLoader? = null
                // From Android P onward the WebView class loader is public API.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    webViewLoader = WebView.getWebViewClassLoader()
                } else {
                    try {
                        // Before P the loader comes from the object returned by WebView's private
                        // static getFactory, reached by reflection. Its reflective failures are
                        // rethrown unchecked.
                        val method = WebView::class.java!!.getDeclaredMethod("getFactory")
                        method.setAccessible(true)
                        val factory = method.invoke(null as Any?)
                        webViewLoader = factory!!.javaClass.classLoader
                    } catch (exception: NoSuchMethodException) {
                        throw RuntimeException(exception)
                    } catch (exception2: InvocationTargetException) {
                        throw RuntimeException(exception2)
                    } catch (exception3: IllegalAccessException) {
                        throw RuntimeException(exception3)
                    }
                }

                // The class is looked up without initializing it up front, and failures here
                // surface as the declared checked exceptions.
                return Class.forName(
                    "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                    false,
                    webViewLoader
                )
                    .getDeclaredMethod("createWebViewProviderFactory")
                    .invoke(null as Any?) as InvocationHandler
            }

        @JvmStatic
        fun redactUserInfo(authority: String): String {
            if (!authority.contains("@")) {
                return authority
            }
            if (authority.startsWith("@")) {
                return "[Filtered]$authority"
            }
            // Only the text before the first @ is inspected, so a colon for a port after the host
            // does not count.
            return (if (authority.substring(0, authority.indexOf('@')).contains(":"))
                    "[Filtered]:[Filtered]"
                    else "[Filtered]") +
                    authority.substring(authority.indexOf('@'))
        }

        /**
         * Builds an explicit intent for AgencyDetailActivity that carries params under arg_agency.
         */
        @JvmStatic
        fun createAgencyDetailIntent(context: Context, params: AgencyDetailParams): Intent {
            val intent = Intent(context, AgencyDetailActivity::class.java)
            intent.putExtra("arg_agency", params)
            return intent
        }

        /**
         * Unwraps NullableDescriptor layers recursively until a KClassDescriptor gives its class.
         * Any other descriptor yields null.
         */
        @JvmStatic
        fun getSerialKClass(serialDescriptor: SerialDescriptor): KClass<*>? {
            if (serialDescriptor is KClassDescriptor) {
                return serialDescriptor.kClass
            }
            if (serialDescriptor is NullableDescriptor) {
                return getSerialKClass(serialDescriptor.original)
            }
            return null
        }

        /**
         * Holds the icon that crossIcon built. Setting it to null forces a rebuild on the next
         * read.
         */
        @JvmField
        var cachedCrossIcon: ImageVector? = null

        /**
         * Builds an X of two 1.5-wide round-capped strokes on a 24 by 24 viewport once, then
         * returns the cached instance.
         */
        @JvmStatic
        val crossIcon: ImageVector
            get() {
                val existing = cachedCrossIcon
                if (existing != null) {
                    return existing
                }
                val builder = ImageVector.Builder(
                    name = "Outlined.Cross",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                    autoMirror = false
                )
                val solidColor = SolidColor(Color(0L))
                val solidColor2 = SolidColor(Color(4278190080L))
                val ibuilder = ArrayList<PathNode>(32)
                // The first stroke runs from top-left to bottom-right, inset 4.75 from each edge.
                ibuilder.add(PathNode.MoveTo(4.75f, 4.75f))
                ibuilder.add(PathNode.LineTo(19.25f, 19.25f))
                builder.addPath(
                    pathData = ibuilder,
                    pathFillType = PathFillType.NonZero,
                    fill = solidColor,
                    stroke = solidColor2,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Bevel
                )
                val solidColor3 = SolidColor(Color(0L))
                val solidColor4 = SolidColor(Color(4278190080L))
                val ibuilder2 = ArrayList<PathNode>(32)
                // The second mirrors it from top-right to bottom-left, so the two cross at the
                // centre.
                ibuilder2.add(PathNode.MoveTo(19.25f, 4.75f))
                ibuilder2.add(PathNode.LineTo(4.75f, 19.25f))
                builder.addPath(
                    pathData = ibuilder2,
                    pathFillType = PathFillType.NonZero,
                    fill = solidColor3,
                    stroke = solidColor4,
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Bevel
                )
                val result = builder.build()
                // Storing the result lets later reads skip the build and return the same instance.
                cachedCrossIcon = result
                return result
            }

        /**
         * Case-insensitively returns false for the eight hop-by-hop names listed and true for
         * every other header.
         */
        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            return !"Connection".equals(header, ignoreCase = true) &&
                    !"Keep-Alive".equals(header, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(
                        header,
                        ignoreCase = true
                    ) &&
                    !"Proxy-Authorization".equals(
                        header,
                        ignoreCase = true
                    ) &&
                    !"TE".equals(header, ignoreCase = true) &&
                    !"Trailers".equals(header, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(
                        header,
                        ignoreCase = true
                    ) &&
                    !"Upgrade".equals(
                        header,
                        ignoreCase = true
                    )
        }

        /**
         * Judges whether a buffer looks like text from its start. It returns false as soon as a
         * non-whitespace control code point appears.
         */
        @JvmStatic
        fun isPrintableText(source: Buffer): Boolean {
            try {
                val prefix = Buffer()
                val size = source.size
                // At most the first 64 bytes are copied into prefix, and only prefix is read
                // below.
                val min = if (size <= 64.toLong()) size else 64.toLong()
                source.copyTo(prefix, 0L, min)
                // Up to 16 code points are checked, and an empty or short buffer that runs out
                // first counts as printable.
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tab, newline and carriage return pass because they are also whitespace,
                    // while NUL fails.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (ignored: EOFException) {
                return false
            }
        }

        /**
         * Linear interpolation. Example: lerp(10, 20, 0.25) = 7.5 + 5 = 12.5, and fractions
         * outside 0 to 1 extrapolate.
         */
        @JvmStatic
        fun lerp(startValue: Float, stopValue: Float, fraction: Float): Float {
            return (startValue * (1 - fraction)) + (stopValue * fraction)
        }

        /**
         * Splits a URL into a redacted base plus raw query and fragment, and gives all-null
         * details for any failure.
         */
        @JvmStatic
        fun splitUrl(url: String?): UrlDetails {
            return try {
                // A null url fails on !! and lands in the outer catch.
                val uri = URI(url!!)
                // Absolute URIs must also convert to a URL, so a scheme that URL rejects gives
                // all-null details.
                if (uri.isAbsolute) {
                    try {
                        uri.toURL()
                    } catch (exception: Exception) {
                        // Don't handle malformed URL's
                        return UrlDetails(null, null, null)
                    }
                }
                val rawScheme = if (uri.scheme == null) "" else uri.scheme + "://"
                val rawAuthority = if (uri.rawAuthority == null) "" else uri.rawAuthority
                val path = if (uri.rawPath != null) uri.rawPath else ""
                val rawQuery = uri.rawQuery
                val rawFragment = uri.rawFragment
                val urlString = rawScheme + redactUserInfo(rawAuthority) + path
                UrlDetails(urlString, rawQuery, rawFragment)
            } catch (exception: Exception) {
                // Don't handle malformed URL's
                UrlDetails(null, null, null)
            }
        }

        /**
         * Reads ProviderHolder.provider only for its effect and returns the receiver unchanged, so
         * the call can sit in a modifier chain.
         */
        @JvmStatic
        fun Modifier.ensureProvider(tag: String?): Modifier {
            // Throws when the provider has not been initialized yet.
            ProviderHolder.provider
            return this
        }
    }

    /**
     * The base returns a new Builder on each call.
     */
    open fun newBuilder(): Builder {
        return Builder()
    }

    /**
     * Only variant 12 asks the subclass for its alignment name.
     */
    override fun toString(): String {
        return when (variant) {
            12 -> "Alignment:" + getAlignmentName()
            else -> super.toString()
        }
    }

    abstract fun measureSize(view: View?, value: Int): Int

    /**
     * Returns the font with the lowest score for the requested weight and slant.
     */
    open fun findBestMatch(fonts: Array<FontInfo>, style: Int): FontInfo? {
        // The instance is discarded.
        MatcherUtils(17)
        // Bit 0 of style selects weight 700 over 400, and bit 1 selects italic.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0

        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double and an italic mismatch adds 1. Example: for style 3,
            // weight 700 upright scores 1 and weight 600 italic scores 200, so the upright bold
            // wins.
            val score = (abs(font.weight - targetWeight) * 2) + (if (font.italic == targetItalic) 0 else 1)
            // The strict comparison keeps the earlier font on ties, and an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * The base returns value and ignores other.
     */
    open fun passThroughInt(value: Int, other: Int): Int {
        return value
    }

    abstract fun measureOffset(view: View?, value: Int, other: Int): Int

    /**
     * The base always throws, so only an override can serve this path.
     */
    open fun createFromFontInfoWithFallback(
        context: Context?,
        list: List<*>?,
        style: Int
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontInfo(
        context: Context?,
        fonts: Array<FontInfo>?,
        style: Int
    ): Typeface?

    abstract fun getAlignmentName(): String

    abstract fun createFromResourcesFontFile(
        context: Context?,
        entry: FontFamilyEntry?,
        resources: Resources?,
        id: Int
    ): Typeface?

    open fun createFromInputStream(context: Context, stream: InputStream?): Typeface? {
        // When q yields no file, the method returns null before anything else runs.
        val tempFile: File =
            io.sentry.config.a_2.q(context) ?: return null
        try {
            // Only when m reports success is the file loaded as a typeface. A RuntimeException
            // anywhere in the try also gives null.
            if (io.sentry.config.a_2.m(
                    tempFile,
                    stream
                )
            ) {
                return Typeface.createFromFile(tempFile.path)
            }
            return null
        } catch (ignored: RuntimeException) {
        } finally {
            // The temporary file is removed on every exit once obtained, including success,
            // because the typeface is already created by then.
            tempFile.delete()
        }
        return null
    }

    open fun createFromResource(
        context: Context,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // The same temporary-file flow as createFromInputStream applies, with l filling the file
        // from resources and id.
        val tempFile: File =
            io.sentry.config.a_2.q(context) ?: return null
        try {
            if (io.sentry.config.a_2.l(
                    tempFile,
                    resources,
                    id
                )
            ) {
                return Typeface.createFromFile(tempFile.path)
            }
            return null
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Deletion runs after the typeface is created, or after a failure has already produced
            // null.
            tempFile.delete()
        }
    }
}
