/*
 * Adapts one class to many callback interfaces, and the integer variant passed at construction
 * picks which behavior several of them run. Error consumers either rethrow or hand the error to
 * the RxPlugins handler. Converters turn entry points into tracking labels or a User into
 * UserInfo. Font callbacks build typefaces by weight, and getFlagValue reads configuration flags.
 * The companion holds stateless helpers for curve lookup, tab indicator bounds, typefaces and byte
 * strings, plus the map-removal helper that buildSearchParams uses to turn deep-link filters into
 * search parameters.
 */
package io.sentry.hints

import Fm.ByteString2
import Gc.EntryPoint
import Gm.HexDigits
import J7.DisplayUtils
import Sk.ListUtils
import T0.FontFamilyInfo
import T0.FontProvider
import T0.FontStyle
import T4.ImageTarget
import Tm.Consumer
import Tm.Function7
import V7.ContentWidthView
import Z4.Listener
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import cn.RxPlugins
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.K2_2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.M3_2
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.X3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.material.tabs.TabLayout
import app.usecase.Converter
import app.ui.model2.UserInfo
import app.handlers.ConfigValues
import app.handlers.ValueProvider
import it.mivenia.android.deeplink.data.UnhandledSearchFiltersException
import it.mivenia.android.model.entity.User
import n7.Continuation
import n7.Task
import q7.AnimationUtils
import rx.exceptions.OnErrorNotImplementedException
import kotlin.math.absoluteValue
import kotlin.math.sign

class i_2(
    @JvmField val variant: Int,
) : Converter<Any?, Any?>, FontProvider, Continuation<Any?, Any?>, Listener, Consumer, Function7, ValueProvider {

    /** The source a lead reports: the label of [entryPoint], empty without one. */
    fun h(entryPoint: Any?): Any? =
        (entryPoint as? app.analytics2.EntryPoint)?.let { labels.EntryPointLabels(variant).entryPointLabel(it) } ?: ""

    /**
     * Variant 15 wraps the error and throws, so the caller sees it at once; any other variant
     * passes it to the RxPlugins error handler.
     */
    override fun accept(o: Any?) {
        when (variant) {
            15 -> {
                // The nullable cast lets a null error through to be wrapped.
                val error = o as Throwable?
                throw OnErrorNotImplementedException(error)
            }
            else -> {
                // Here the cast is non-null, so a null error fails before it reaches the handler.
                val error = o as Throwable
                RxPlugins.instance.getErrorHandler().handleError(error)
            }
        }
    }

    // A weight-suffixed family is only used when it resolves to a font other than the platform defaults.
    override fun createNamed(family: FontFamilyInfo, style: FontStyle, variationSettingsTag: Int): Typeface {
        // Integer division buckets the weight, e.g. 350 becomes 3 and selects "-light", 500
        // selects "-medium", and 400, 600 and 700 keep the bare family name.
        val weightBucket = style.weight / 100
        val name = when {
            weightBucket in 0..1 -> family.name + "-thin"
            weightBucket in 2..3 -> family.name + "-light"
            weightBucket == 5 -> family.name + "-medium"
            weightBucket in 8..10 -> family.name + "-black"
            else -> family.name
        }
        var typeface: Typeface? = null
        // The name is empty only when the family name is empty and the weight falls in an
        // unsuffixed bucket.
        if (name.isNotEmpty()) {
            val candidate = createTypeface(name, style, variationSettingsTag)
            // A candidate equal to the default-styled typeface or to the no-family typeface means
            // the lookup gave back a fallback, so it is rejected.
            if (candidate != Typeface.create(Typeface.DEFAULT, t1_2.h(variationSettingsTag, style)) &&
                candidate != createTypeface(null, style, variationSettingsTag)
            ) {
                typeface = candidate
            }
        }
        // Without an accepted candidate, the unsuffixed family name is used with the same style.
        return typeface ?: createTypeface(family.name, style, variationSettingsTag)
    }

    override fun onStart() {}

    /**
     * With a null family, this yields Typeface.DEFAULT when the tag is 0 and the style is Normal,
     * otherwise a platform default for the derived style.
     */
    override fun createDefault(variationSettingsTag: Int, style: FontStyle): Typeface {
        return createTypeface(null, style, variationSettingsTag)
    }

    /**
     * The input is ignored and the scale is 1 for every value.
     */
    fun getScale(value: Float): Float {
        return 1.0f
    }

    override fun convert(o: Any?): Any? {
        return when (variant) {
            // Maps where the user came from to a tracking label; a null or unlisted entry point
            // falls to the ad-detail label.
            1 -> {
                val entryPoint = o as EntryPoint?
                when (entryPoint) {
                    EntryPoint.AdSavedList, EntryPoint.AdSavedMap -> "annunci_salvati_android"
                    EntryPoint.HiddenAds -> "annunci_nascosti_android"
                    EntryPoint.RecentAds -> "annunci_recenti_android"
                    EntryPoint.SearchResultsList, EntryPoint.SearchResultsMap -> "lista_annunci_android"
                    EntryPoint.AgencyDetail -> "dettaglio_agenzia_generico_android"
                    EntryPoint.AgencyMap -> "dettaglio_agenzia_specifico_android"
                    else -> "dettaglio_annuncio_android"
                }
            }
            19 -> {
                // No value can be mapped here: null fails the parameter check, anything else the cast.
                if (o == null) {
                    throw NullPointerException("Parameter specified as non-null is null: data")
                }
                throw ClassCastException()
            }
            else -> {
                // The default variant, used by INSTANCE, expects a non-null User and fails on
                // anything else.
                val user = o as User
                // A user without an id is reported with id 1.
                val id = user.id ?: "1".toLong()
                val username = user.username
                val email = user.email
                val phone = user.phone
                val isLoggedIn = user.isLoggedIn()
                val isCurrent = user.is_current == true
                val isAnonymous = user.is_anonymous == true
                val name = user.name
                val surname = user.surname
                val fullName = user.getFullName()
                val avatarUrl = user.avatarUrl
                val isComplete = user.isComplete
                val isAnonymousOrSyncDisabled = user.canShowAds()
                val unreadThreadsCount = user.unreadThreadsCount
                val propertyValuationsCount = user.propertyValuationsCount
                val isAgent = user.hasAgent()
                // The argument order follows the UserInfo constructor, not the read order above.
                // The null is passed in the slot after isComplete.
                UserInfo(
                    id,
                    name,
                    surname,
                    fullName,
                    username,
                    email,
                    phone,
                    isLoggedIn,
                    isCurrent,
                    isAnonymous,
                    avatarUrl,
                    isComplete,
                    null,
                    unreadThreadsCount,
                    propertyValuationsCount,
                    isAnonymousOrSyncDisabled,
                    isAgent,
                )
            }
        }
    }

    override fun onBitmapReady(target: ImageTarget, bitmap: Bitmap) {}

    /**
     * Works on a copy, so the caller's map is left untouched. Each known key is removed and
     * written under its search name, and any key left over makes the call throw. For example,
     * {t=a, cat=3, extra=1} produces t=2 and tip=3, then fails, naming [extra].
     */
    fun buildSearchParams(params: Map<String, Any?>): Map<String, String> {
        val searchParams = params.toMutableMap()

        return buildMap {
            // A value of "a" maps to "2", any other present value maps to "1", and an absent key
            // writes no t at all.
            val typeForSearch = when (searchParams.removeString("t")) {
                "a" -> "2"
                null -> null
                else -> "1"
            }
            typeForSearch?.let {
                put("t", it)
            }

            searchParams.removeString("pm")?.let {
                put("pm", it)
            }
            searchParams.removeString("px")?.let {
                put("px", it)
            }
            searchParams.removeString("sm")?.let {
                put("sm", it)
            }
            searchParams.removeString("sx")?.let {
                put("sx", it)
            }
            searchParams.removeString("cat")?.let {
                put("tip", it)
            }
            searchParams.removeString("ac2_bagni")?.let {
                put("bagni", it)
            }
            searchParams.removeString("camerem")?.let {
                put("lm", it)
            }

            searchParams.removeString("searchId")?.let {
                put("searchId", it)
            }

            searchParams.removeString("pushIds")?.let {
                put("pushIds", it)
            }

            // localityName is consumed so it does not count as unhandled, but it is not copied to
            // the output.
            searchParams.remove("localityName")

            // The key is always removed. A value that is not a number is dropped silently rather
            // than reported as unhandled.
            val idComune: Int? = (searchParams.remove("c") as? Number)?.toInt()
            // toInt truncates the number, so c=5.9 is written as fkComune=5.
            idComune
                ?.toString()
                ?.let { put("fkComune", it) }

            searchParams.removeString("of")?.let {
                put("of", it)
            }
            searchParams.removeString("od")?.let {
                put("od", it)
            }

            // This check must stay after every removal, because any key still present is treated
            // as unsupported.
            if (searchParams.isNotEmpty()) {
                val unhandledFilterNames = ListUtils.toList(searchParams.keys)
                val errorMessage = "Unhandled search filters:\n$unhandledFilterNames"
                throw UnhandledSearchFiltersException(errorMessage)
            }
        }
    }

    /**
     * Moves only the indicator's left and right edges between the two views' bounds by fraction,
     * keeping its current top and bottom.
     */
    fun updateIndicatorBounds(
        layout: TabLayout,
        startView: View?,
        endView: View?,
        fraction: Float,
        indicator: Drawable,
    ) {
        // A null view gives an empty RectF at 0, so the indicator then slides from or to the left
        // edge.
        val startBounds = getIndicatorBounds(layout, startView)
        val endBounds = getIndicatorBounds(layout, endView)
        // toInt truncates the float bounds before interpolation.
        indicator.setBounds(
            AnimationUtils.lerp(startBounds.left.toInt(), fraction, endBounds.left.toInt()),
            indicator.bounds.top,
            AnimationUtils.lerp(startBounds.right.toInt(), fraction, endBounds.right.toInt()),
            indicator.bounds.bottom,
        )
    }

    /**
     * The task is ignored and the result is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Variants 22 to 27 return a Boolean, variant 28 an Int, and any other variant a String, all
     * read from configuration flag holders.
     */
    override fun getFlagValue(): Any? {
        return when (variant) {
            22 -> {
                val values = ConfigValues.all
                val flags = c3_2.b.a.a as d3_2
                e3_2.c.b() as Boolean
            }
            23 -> {
                val values = ConfigValues.all
                val flags = K2_2.b.a.a as L2_2
                M2_2.a.b() as Boolean
            }
            24 -> {
                val values = ConfigValues.all
                V3_2.b.get()
                X3_2.f.b() as Boolean
            }
            25 -> {
                val values = ConfigValues.all
                D3_2.b.get()
                F3_2.a.b() as Boolean
            }
            26 -> {
                val flags = M3_2.b.a.a as N3_2
                O3_2.a.b() as Boolean
            }
            27 -> {
                val flags = l3_2.b.a.a as m3_2
                n3_2.a.b() as Boolean
            }
            28 -> {
                val values = ConfigValues.all
                N2_2.b.get()
                (P2_2.h0.b() as Long).toInt()
            }
            else -> {
                val values = ConfigValues.all
                N2_2.b.get()
                P2_2.K.b() as String
            }
        }
    }

    /**
     * The throwable is returned unchanged, and null passes through as null.
     */
    override fun apply(o: Any?): Any? {
        val error = o as Throwable?
        RxPlugins.instance.getExecutionHook()
        return error
    }

    companion object {
        /**
         * Variant 13 is none of the special cases, so accept goes to the error handler and convert
         * expects a User.
         */
        @JvmField
        val INSTANCE = i_2(13)

        /** The continuation that ends a task chain: its result is null whatever the task gave. */
        @JvmField
        val b: i_2 = INSTANCE

        // Piecewise-linear lookup of |input| in the tables, keeping the input's sign;
        // past the last entry the last output/input ratio is applied.
        @JvmStatic
        fun interpolate(input: Float, inputs: FloatArray, outputs: FloatArray): Float {
            // inputs must be sorted ascending for binarySearch, and outputs needs at least as many
            // entries as inputs.
            val magnitude = input.absoluteValue
            val sign = sign(input)

            // Taking inputs [1, 2] and outputs [10, 30], an input of -1.5 misses, returns -2, and
            // gives right 1 and left 0.
            val insertionPoint = inputs.binarySearch(magnitude)
            if (insertionPoint >= 0) {
                return sign * outputs[insertionPoint]
            } else {
                val right = -(insertionPoint + 1)
                val left = right - 1
                // Past the last entry the slope of the last point is used. With input 4 that is 30
                // / 2 * 4 = 60, and multiplying by input rather than magnitude carries the sign.
                if (left >= (inputs.size - 1)) {
                    val lastMagnitude = inputs[inputs.size - 1]
                    // A last input of 0 would divide by zero, so the result is 0.
                    if (lastMagnitude == 0f) {
                        return 0f
                    }
                    return outputs[inputs.size - 1] / lastMagnitude * input
                }

                // Below the first entry, interpolation starts from the origin, so an input of 0.5
                // gives 5.
                val startMagnitude = if (left == -1) 0f else inputs[left]
                val startValue = if (left == -1) 0f else outputs[left]
                val endMagnitude = inputs[right]
                val endValue = outputs[right]
                // For -1.5, alpha is (1.5 - 1) / (2 - 1) = 0.5, so the value is 20, which the sign
                // turns into -20; equal endpoints use alpha 0 to avoid dividing by zero.
                val alpha = (
                    if (startMagnitude == endMagnitude) 0f
                    else (magnitude - startMagnitude) / (endMagnitude - startMagnitude)
                    ).coerceIn(0f, 1f)

                return sign * (startValue + alpha * (endValue - startValue))
            }
        }

        @JvmStatic
        fun getIndicatorBounds(layout: TabLayout, view: View?): RectF {
            // A missing view yields an empty rectangle at the origin.
            if (view == null) return RectF()
            // When the indicator is not full width, it is sized to the view's content and centered
            // on the view.
            if (!layout.isTabIndicatorFullWidth && view is ContentWidthView) {
                val cPaddingHorizontal = view.contentWidth
                val cPaddingVertical = view.contentHeight
                val sideWidthDp = DisplayUtils.dpToPx(view.context, 24).toInt()
                // Content narrower than 24dp is widened to it; at density 3 that is 72px, so a
                // view spanning 100..300 with content 40 gets 164..236.
                val contentWidth = if (cPaddingHorizontal < sideWidthDp) sideWidthDp else cPaddingHorizontal
                val centerX = (view.left + view.right) / 2
                val centerY = (view.top + view.bottom) / 2
                val halfContentWidth = contentWidth / 2
                val left: Float = (centerX - halfContentWidth).toFloat()
                // Integer division centers the content height, so odd sizes lose half a pixel.
                val top: Float = (centerY - cPaddingVertical / 2).toFloat()
                val right: Float = (centerX + halfContentWidth).toFloat()
                val bottom: Float = (centerY + cPaddingVertical / 2).toFloat()
                return RectF(left, top, right, bottom)
            }
            return RectF(
                view.left.toFloat(),
                view.top.toFloat(),
                view.right.toFloat(),
                view.bottom.toFloat(),
            )
        }

        @JvmStatic
        fun createTypeface(familyName: String?, style: FontStyle, variationSettingsTag: Int): Typeface {
            // Three cases: no tag, Normal style and no name give Typeface.DEFAULT; no name gives a
            // default for the style; otherwise the named family is requested.
            return if (variationSettingsTag == 0 &&
                style == FontStyle.Normal &&
                familyName.isNullOrEmpty()
            ) {
                Typeface.DEFAULT
            } else {
                val androidStyle = t1_2.h(variationSettingsTag, style)
                if (familyName.isNullOrEmpty()) {
                    Typeface.defaultFromStyle(androidStyle)
                } else {
                    Typeface.create(familyName, androidStyle)
                }
            }
        }

        @JvmStatic
        fun fromHex(hex: String): ByteString2 {
            // Odd-length input is rejected before any decoding.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // Each pair of characters makes one byte: the first digit shifted left by 4 plus
                // the second, so "1f" gives 16 + 15 = 31.
                val d1 = HexDigits.decodeDigit(hex[i * 2]) shl 4
                val d2 = HexDigits.decodeDigit(hex[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString2(result)
        }

        /** The UTF-8 bytes of [text], with their array readable as the field `a`. */
        @JvmStatic
        fun l(text: String): app.okio.ByteString2 = app.okio.ByteString2.ofUtf8(text)

        @JvmStatic
        fun fromUtf8(text: String): ByteString2 {
            // The source text is also stored in utf8 on the result.
            val result = ByteString2(text.toByteArray(Charsets.UTF_8))
            result.utf8 = text
            return result
        }

        @JvmStatic
        fun MutableMap<String, Any?>.removeString(key: String): String? {
            // The key is removed whatever its value's type, and a non-null value becomes its
            // toString, e.g. Int 3 becomes "3"; a missing key or null value yields null.
            val value = this.remove(key)
            return value?.toString()
        }
    }
}
