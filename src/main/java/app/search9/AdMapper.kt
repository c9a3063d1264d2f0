/*
 * Gathers helpers around an abstract callback class: drag hooks that subclasses must supply,
 * character counting built on isCountedChar, and a companion of stateless utilities. The companion
 * resolves kotlinx.serialization serializers from a module or a class, builds remote clients from
 * a shared instance and ConfigStore objects, maps an Ad to analytics records, reads search filter
 * maps and fills EditorInfo extras for input methods. It also sizes screen recordings and wraps
 * two Compose components. The companion keeps no state of its own beyond the ZERO constant; some
 * functions read AppGraph, system services, the Build version or a WorkDatabase preference row.
 */
package app.search9

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.work.impl.WorkDatabase
import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import app.common.ProvideBackgroundColor
import app.common.sharedInstance
import app.animation.ConfigStore
import app.di.AppGraph
import app.logging.AppLogger
import app.remote.NamedRemoteClient
import app.remote.RemoteClient
import app.search4.ParcelableEvent
import app.tracking.AdOpenSource
import app.ui.dimens.DefaultSurfaceElevation
import app.ui.field.SelectorFieldContent
import app.ui.field.selectorFieldColors
import app.ui.field.selectorFieldTextStyle
import app.ui.theme.LocalAppShapes
import app.ui.theme.fieldBackgroundColor
import com.braze.models.outgoing.BrazeProperties
import io.sentry.SentryReplayOptions
import io.sentry.android.replay.ScreenshotRecorderConfig
import it.mivenia.android.ad.domain.model.Ad
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule

/**
 * Subclasses must supply the abstract drag hooks and isCountedChar. The open methods give defaults
 * that a subclass may override: zero, a no-op, or a thrown error.
 */
abstract class AdMapper {
    abstract fun onStateChanged(state: Int)
    abstract fun onViewPositionChanged(view: View, newX: Int, newY: Int)
    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)
    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean
    abstract fun clampHorizontal(view: View, position: Int): Int
    abstract fun clampVertical(view: View, position: Int): Int
    /**
     * Decides which characters countMatchingChars adds up; it is called once per character, in
     * string order.
     */
    abstract fun isCountedChar(char: Char): Boolean

    /**
     * Forwards all six arguments unchanged to buildClient, so a subclass can override either
     * method. If neither is overridden, the call throws.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        callbacks: com.google.android.gms.common.internal.ClientSettings,
        options: Any?,
        connectedListener: com.google.android.gms.common.api.internal.ConnectionCallbacks,
        failedListener: com.google.android.gms.common.api.internal.OnConnectionFailedListener
    ): com.google.android.gms.common.api.Api.Client = buildClient(context, looper, callbacks, options, connectedListener, failedListener)

    /**
     * The default throws UnsupportedOperationException, so createClient fails until a subclass
     * replaces this method or createClient.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        callbacks: com.google.android.gms.common.internal.ClientSettings,
        options: Any?,
        connectedListener: com.google.android.gms.common.api.internal.ConnectionCallbacks,
        failedListener: com.google.android.gms.common.api.internal.OnConnectionFailedListener
    ): com.google.android.gms.common.api.Api.Client = throw UnsupportedOperationException("buildClient must be implemented")

    /**
     * Walks the string once and counts the characters for which isCountedChar returns true; an
     * empty string gives 0. For example, with a subclass that counts digits, "a1b22" gives 3.
     */
    open fun countMatchingChars(input: String): Int {
        var count = 0
        var index = 0
        while (index < input.length) {
            if (isCountedChar(input[index])) count++
            index++
        }
        return count
    }

    /**
     * Defaults for fling distance and drag range return ZERO, and onViewAttached does nothing
     * unless overridden.
     */
    open fun getFlingDistance(): Int = ZERO
    open fun getDragRange(view: View): Int = ZERO
    open fun onViewAttached(view: View, pointerId: Int) = Unit

    companion object {
        const val ZERO = 0

        /**
         * Looks up a contextual serializer registered in the module for kClass, with no
         * type-argument serializers. When none is registered, it throws SerializationException
         * with a message built from the class.
         */
        fun contextualSerializer(
            module: SerializersModule,
            kClass: KClass<*>
        ): KSerializer<*> {
            val serializer = module.getContextual(kClass, emptyList())
            return serializer ?: throw SerializationException(nm.e0_2.g(kClass))
        }

        /**
         * Chooses a serializer from the serializers of the type arguments, which the caller must
         * give in declaration order. Collections and sets need one, maps and entries need two, and
         * Triple needs three. Classes not listed fall through to a lookup by Java class, and the
         * result can still be null.
         */
        fun buildSerializer(
            klass: KClass<*>,
            elementSerializers: ArrayList<KSerializer<Any?>>,
            elementClassProvider: () -> KClass<*>
        ): KSerializer<*>? {
            val serializer: KSerializer<*>? = when (klass) {
                // List-like types, HashSet and the other set types all go through the same helper,
                // told apart only by the flag 0, 1 or 2. elementSerializers must hold at least one
                // entry here, or the index access throws.
                Collection::class, List::class, MutableList::class, ArrayList::class -> nm.d_2(elementSerializers[0], 0)
                HashSet::class -> nm.d_2(elementSerializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class -> nm.d_2(elementSerializers[0], 2)
                // HashMap and the other map types differ only by the flag. Both cases, like
                // Map.Entry and Pair, need two entries in elementSerializers.
                HashMap::class -> nm.D_2(elementSerializers[0], elementSerializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class -> nm.D_2(elementSerializers[0], elementSerializers[1], 1)
                Map.Entry::class -> nm.Q_2(elementSerializers[0], elementSerializers[1], 0)
                Pair::class -> km.a_2.c(elementSerializers[0], elementSerializers[1])
                Triple::class -> nm.v0_2(elementSerializers[0], elementSerializers[1], elementSerializers[2])
                else -> if (klass.java.isArray) {
                    @Suppress("UNCHECKED_CAST")
                    nm.l0_2(elementClassProvider() as KClass<Any>, elementSerializers[0])
                } else {
                    null
                }
            }
            // When no case matched, the class is tried by its Java class, with the argument
            // serializers spread as varargs.
            return serializer ?: nm.d0_2.a(klass.java, *elementSerializers.toTypedArray())
        }

        /**
         * Each call creates two new ConfigStore instances: one goes into the first object built
         * from the shared instance, the other goes straight to RemoteClient. Every object here is
         * built from the application context, not from the caller's context.
         */
        fun createSentryClient(context: Context): RemoteClient {
            val sendCachedEnvelopeFireAndForget = sharedInstance()
            val eventProcessor = io.sentry.clientreport.a_2(sendCachedEnvelopeFireAndForget)
            val getInstance = context.applicationContext
            val dataProvider = createDataProvider(getInstance)
            val retryWithDelay = io.sentry.internal.debugmeta.c_2(19, eventProcessor, dataProvider)
            val closeEvent = context.applicationContext
            val shouldNotBeTrimmed = createDataProvider(closeEvent)
            val createSentryRequest = context.applicationContext
            val createClient = P2.t_2.v0(createSentryRequest)
            return RemoteClient(retryWithDelay, shouldNotBeTrimmed, createClient)
        }

        /**
         * Calls AppGraph.provider.appComponent() and discards its result before building. It then
         * returns a new ConfigStore with the fixed arguments 17 and byte 0 on every call.
         */
        fun createDataProvider(context: Context): ConfigStore {
            AppGraph.provider.appComponent()
            return ConfigStore(context, 17, 0.toByte())
        }

        /**
         * Same first steps as createSentryClient, but the result pairs that object with the
         * optional name; a null name is passed through as is.
         */
        fun createNamedClient(context: Context, name: String?): NamedRemoteClient {
            val sendCachedEnvelopeFireAndForget = sharedInstance()
            val eventProcessor = io.sentry.clientreport.a_2(sendCachedEnvelopeFireAndForget)
            val getInstance = context.applicationContext
            val dataProvider = createDataProvider(getInstance)
            val retryWithDelay = io.sentry.internal.debugmeta.c_2(19, eventProcessor, dataProvider)
            return NamedRemoteClient(retryWithDelay, name)
        }

        /**
         * Resolves a serializer for a Java reflection Type with the flag true. When that returns
         * null, it throws, naming the Kotlin class derived from the type.
         */
        fun serializerForType(
            module: SerializersModule,
            type: Type
        ): KSerializer<Any?> {
            return y5.f_2.E(module, type, true)
                ?: throw SerializationException(nm.e0_2.g(y5.f_2.z(type).kotlin))
        }

        /**
         * Same as serializerForType, but for a KType; the error message names the class taken from
         * that KType.
         */
        fun serializerForKType(
            module: SerializersModule,
            type: KType
        ): KSerializer<Any?> {
            return z8.u0_2.K(module, type, true)
                ?: throw SerializationException(nm.e0_2.g(nm.e0_2.f(type)))
        }

        /**
         * Tries a lookup by Java class with no argument serializers first, then falls back to the
         * table indexed by klass. The result is null when both miss.
         */
        fun isCachedSerializer(
            klass: KClass<*>
        ): KSerializer<*>? {
            return nm.d0_2.a(klass.java, *emptyArray<KSerializer<*>>()) ?: nm.k0_2.a[klass] as KSerializer<*>?
        }

        /**
         * Builds one serializer per type argument, in order. With isNullable true, each lookup
         * goes through serializerForKType, so a missing serializer throws. With false, a missing
         * serializer makes the whole result null instead of returning a partial list. An empty
         * typeArguments gives an empty list either way.
         */
        fun typeArgumentSerializers(
            module: SerializersModule,
            typeArguments: List<KType>,
            isNullable: Boolean
        ): ArrayList<KSerializer<Any?>>? {
            val list = ArrayList<KSerializer<Any?>>(typeArguments.size)
            if (isNullable) {
                val iterator = typeArguments.iterator()
                while (iterator.hasNext()) {
                    list.add(serializerForKType(module, iterator.next()))
                }
                return list
            }
            val iterator2 = typeArguments.iterator()
            while (iterator2.hasNext()) {
                val serializer = z8.u0_2.K(module, iterator2.next(), false) ?: return null
                list.add(serializer)
            }
            return list
        }

        /**
         * Returns a read-only copy sized to the input: the empty list, a singleton, or an
         * unmodifiable wrapper around a fresh ArrayList. Because of the copy, later changes to
         * value do not show through.
         */
        fun <T> immutableList(value: List<T>): List<T> {
            return when (value.size) {
                0 -> emptyList()
                1 -> Collections.singletonList(value[0])
                else -> Collections.unmodifiableList(ArrayList(value))
            }
        }

        /**
         * Works like immutableList for maps. The LinkedHashMap copy keeps the input's iteration
         * order, and the one-entry case copies the key and value out of the first entry.
         */
        fun immutableMap(value: Map<Any?, Any?>): Map<Any?, Any?> {
            return when (value.size) {
                0 -> emptyMap()
                1 -> {
                    val entry = value.entries.iterator().next()
                    Collections.singletonMap(entry.key, entry.value)
                }

                else -> Collections.unmodifiableMap(LinkedHashMap<Any?, Any?>(value))
            }
        }

        /**
         * A signed add overflows only when both operands have the same sign and the sum's sign
         * differs from left's. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so left xor
         * sum is negative while left xor right is non-negative, and it throws. 5 + (-7) = -2 has
         * operands of opposite sign and passes.
         */
        fun checkedAdd2(left: Long, right: Long): Long {
            val sum = left + right
            if ((left xor sum) < 0L && (left xor right) >= 0L) {
                throw ArithmeticException("overflow: checkedAdd($left, $right)")
            }
            return sum
        }

        /**
         * True when any location filter has a non-empty string form. That covers fkRegione,
         * fkProvincia, fkComune, a poligono other than "[]", fkMacrozonaV2, fkZona, and
         * localityName unless the config says to ignore it. Absent keys and null values count as
         * empty.
         */
        fun hasLocationFilter(values: Map<String, Any?>): Boolean {
            val hasLocation = listOf("fkRegione", "fkProvincia", "fkComune").any { values[it]?.toString()?.isNotEmpty() == true }

            // Returns early for a polygon; the exact string "[]" counts as no polygon.
            if (values["poligono"]?.toString()?.isNotEmpty() == true && values["poligono"] != "[]") {
                return true
            }

            val hasZone = listOf("fkMacrozonaV2", "fkZona").any { values[it]?.toString()?.isNotEmpty() == true }
            // The config is read only when hasLocation and hasZone are both false, because ||
            // short-circuits. localityName then counts only when isLocalityNameIgnored is false.
            return hasLocation || hasZone || (!AppGraph.config().isLocalityNameIgnored && values["localityName"]?.toString()?.isNotEmpty() == true)
        }

        /**
         * A missing idUltimaRicerca entry is templated as null, giving "R_01_null".
         */
        fun buildLastSearchKey(filters: Map<String, Any?>): String {
            return "R_01_${filters["idUltimaRicerca"]}"
        }

        /**
         * Same as buildLastSearchKey, with prefix S_01_ and the idRicerca value; a missing entry
         * gives "S_01_null".
         */
        fun buildSearchKey(filters: Map<String, Any?>): String {
            return "S_01_${filters["idRicerca"]}"
        }

        /**
         * Reads the stored counter for tag, stores the next value and returns the value from
         * before the increment. A missing row starts at 0, and a stored Int.MAX_VALUE wraps the
         * stored value to 0. Example: stored 41 returns 41 and stores 42.
         */
        fun incrementSequence(database: WorkDatabase, tag: String): Int {
            val current = database.preferenceDao().getLongValue(tag)?.toInt() ?: 0
            val next = if (current != Int.MAX_VALUE) current + 1 else 0
            database.preferenceDao().insertPreference(androidx.work.impl.model.Preference(tag, next.toLong()))
            return current
        }

        /**
         * Appends the class's simple name, then '{' and the identity hash in hex, as in
         * "Foo{1b6d3586". Anonymous classes have an empty simple name, so the text after the last
         * dot of the full name is used instead, as in "Outer$1" from "com.x.Outer$1".
         */
        fun appendObjectId(target: Any?, builder: StringBuilder) {
            if (target == null) {
                builder.append("null")
            } else {
                val className: String
                className = if (target.javaClass.simpleName.isEmpty()) {
                    val fullName = target.javaClass.name
                    val lastDot = fullName.lastIndexOf('.')
                    if (lastDot > 0) fullName.substring(lastDot + 1) else fullName
                } else {
                    target.javaClass.simpleName
                }
                builder.append(className).append('{').append(Integer.toHexString(System.identityHashCode(target)))
            }
        }

        /**
         * A CancellationException cause is reused as is. Any other throwable is wrapped in a new
         * CancellationException with it as the cause, since cancel takes only a
         * CancellationException.
         */
        fun closeChannelWithCause(channel: ReceiveChannel<*>, cause: Throwable) {
            val existing = cause as? CancellationException
            val e =
                existing ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(cause) }
            channel.cancel(e)
        }

        /**
         * A null map, a missing key and a null value all give null. Strings are returned as is and
         * other values by toString, so 5 becomes "5".
         */
        fun getStringValue(key: String, map: Map<String, Any?>?): String? {
            val value = map?.get(key)
            return when (value) {
                null -> null
                is String -> value
                else -> value.toString()
            }
        }

        /**
         * Drops entries whose value is null. The cast relies on the standard mapValues returning a
         * LinkedHashMap, which keeps the input's order.
         */
        fun removeNullValues(map: Map<String, Any?>): LinkedHashMap<String, Any> {
            val filtered = map.filterValues({ it != null })
            return filtered.mapValues({ it.value!! }) as LinkedHashMap<String, Any>
        }

        /**
         * Sizes replay frames from the window bounds in dp times the quality's sizeScale, rounds
         * each side to a multiple of 16, and reports the scale from real pixels to that size.
         * Example: 1080x2400 px at density 2.75 is about 392.7x872.7 dp. With sizeScale 1.0 that
         * rounds to 393 and 873, then to 400 and 880, giving scales 400/1080 and 880/2400.
         */
        fun buildVideoSize(context: Context, config: SentryReplayOptions): ScreenshotRecorderConfig {
            val windowManager = context.getSystemService("window") as WindowManager
            // From API level R, the window bounds come straight from the current window metrics.
            // Older versions fall back to the display's real size, which includes the system bars.
            val rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }
            val heightDp = rect.height() / context.resources.displayMetrics.density
            val quality = config.quality
            val heightScaled = (heightDp * quality.sizeScale).roundToInt()
            // Rounded to the nearest multiple of 16
            val height = if (heightScaled % 16 <= 8) heightScaled - (heightScaled % 16) else heightScaled + (16 - heightScaled % 16)
            val widthScaled = (rect.width() / context.resources.displayMetrics.density * quality.sizeScale).roundToInt()
            // Same rounding as height: a remainder of up to 8 rounds down and 9 or more rounds up,
            // so 392 becomes 384 and 393 becomes 400.
            val width = if (widthScaled % 16 <= 8) widthScaled - (widthScaled % 16) else widthScaled + (16 - widthScaled % 16)
            return ScreenshotRecorderConfig(
                width,
                height,
                width.toFloat() / rect.width(),
                height.toFloat() / rect.height(),
                config.frameRate,
                quality.bitRate
            )
        }

        /**
         * agencyName and courtName are read only when extraData is a Map; otherwise they are null.
         * With no agency, the id and contact type are null, the phone list is empty and the type
         * is PRIVATE; only isAgency true gives AGENCY.
         */
        fun toAgencyInfo(ad: Ad): AdvertiserInfo {
            // The advertiser is reported under the agency's id, as the leads and the visit booking
            // read it back (the agency's name gave the visit booking a 404).
            val agencyId = ad.agency?.idagenzia
            val linkedPowerDescription = ad.extraData as? Map<*, *>
            val aliasName = linkedPowerDescription?.get("agencyName")?.toString()
            val contactTypeName = ad.agency?.contactType
            val descriptionName = ad.extraData as? Map<*, *>
            val formattedName = descriptionName?.get("courtName")?.toString()
            val exceptionNames = ad.agency?.phoneNumbers ?: emptyList()
            val advertiserType = if (ad.agency?.isAgency != true) AdvertiserType.PRIVATE else AdvertiserType.AGENCY
            return AdvertiserInfo(agencyId, aliasName, contactTypeName, formattedName, exceptionNames, advertiserType)
        }

        /**
         * Looks up android.text.EmojiConsistency by reflection, so the result is an empty set
         * where that class is absent or the call throws. A null result, or any element that is not
         * an IntArray, also gives an empty set rather than a partial one.
         */
        fun getEmojiConsistencySet(): Set<IntArray> = try {
            val clazz = Class.forName("android.text.EmojiConsistency")
            val method = clazz.getMethod("getEmojiConsistencySet")
            val result = method.invoke(null) as Set<*>?
            @Suppress("UNCHECKED_CAST")
            when {
                result == null -> Collections.emptySet()
                result.all { it is IntArray } -> result as Set<IntArray>
                else -> Collections.emptySet()
            }
        } catch (e: Throwable) {
            Collections.emptySet()
        }

        /**
         * Compares search_status inside _coredata with lastSearch[tag] by string form; if both are
         * missing, null equals null and the result is true. currentSearch must hold a non-null
         * MutableMap under _coredata, or the cast throws.
         */
        fun isSearchStatusEqual(
            currentSearch: Map<String, Any?>,
            lastSearch: Map<String, Any?>,
            tag: String
        ): Boolean {
            val status = (currentSearch["_coredata"] as MutableMap<*, *>)["search_status"]?.toString()
            return status == lastSearch[tag]?.toString()
        }

        /**
         * An inputType of 0 is InputType.TYPE_NULL, a field that takes no text input; any other
         * value counts as having a type.
         */
        fun hasInputType(editText: EditText): Boolean {
            val inputType = editText.inputType
            return inputType != 0
        }

        /**
         * Gives input methods the text around the selection, and text must not be null. From API
         * level R, the platform method receives the text. Otherwise putSurroundingText writes it
         * into extras in one of three forms. It is empty when the selection falls outside the text
         * or the field is a password type, whole when at most 2048 characters, and trimmed around
         * the selection when longer.
         */
        fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence?) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                editorInfo.setInitialSurroundingText(text!!)
                return
            }
            text!!
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                editorInfo.setInitialSurroundingText(text)
                return
            }
            val selStart = editorInfo.initialSelStart
            val selEnd = editorInfo.initialSelEnd
            // Selection ends may come in either order, so start and end are put in order: 7 and 3
            // give 3 and 7. A negative start, or an end past the text, sends an empty payload.
            val start = if (selStart > selEnd) selEnd else selStart
            val end = if (selStart <= selEnd) selEnd else selStart
            val textLength = text.length
            if (start < 0 || end > textLength) {
                putSurroundingText(editorInfo, null, 0, 0)
                return
            }
            // Masking with 4095 keeps the InputType class and variation bits. 129, 225 and 18 are
            // the text password, web password and number password combinations, so those fields
            // never pass their text on.
            val type = editorInfo.inputType and 4095
            if (type == 129 || type == 225 || type == 18) {
                putSurroundingText(editorInfo, null, 0, 0)
                return
            }
            if (textLength <= 2048) {
                putSurroundingText(editorInfo, text, start, end)
                return
            }
            // Keeps at most 2048 characters around the selection; a selection longer than 1024 is left out
            val selectionLength = end - start
            // Example: 5000 characters with selection 3000..3010 keeps 10, so available is 2038.
            // afterLength = min(1990, 2038 - min(3000, 1630)) = 408, and beforeLength = min(3000,
            // 1630) = 1630. The payload runs from 1370 to 3418, with head 1630 and end 1640.
            val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
            val available = 2048 - keptSelectionLength
            // Up to 80% of the space is reserved for text before the selection, and text after
            // gets the rest. When the text ends early, the unused after-share goes back to before
            // on the next line.
            var afterLength = minOf(text.length - end, available - minOf(start, (available * 0.8).toInt()))
            var beforeLength = minOf(start, available - afterLength)
            var beforeStart = start - beforeLength
            // The window edges must not split a surrogate pair. A low surrogate at the start is
            // dropped here, and a high surrogate at the end is dropped next.
            if (Character.isLowSurrogate(text[beforeStart])) {
                beforeStart++
                beforeLength--
            }
            if (Character.isHighSurrogate(text[end + afterLength - 1])) {
                afterLength--
            }
            // Head and end are relative to the trimmed text, so the selection begins after the
            // beforeLength characters kept ahead of it.
            val newSelectionEnd = beforeLength + keptSelectionLength
            val totalLength = newSelectionEnd + afterLength
            putSurroundingText(
                editorInfo,
                if (keptSelectionLength != selectionLength) {
                    TextUtils.concat(
                        text.subSequence(beforeStart, beforeStart + beforeLength),
                        text.subSequence(end, afterLength + end)
                    )
                } else {
                    text.subSequence(beforeStart, totalLength + beforeStart)
                },
                beforeLength,
                newSelectionEnd
            )
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch seconds as text.
         * The literal zero date gives "0". Null or unparseable input gives "" after the
         * ParseException is logged, since null becomes an empty string that fails to parse.
         */
        fun formatDateToTimestamp(value: Any?): String {
            val dateStr = value?.toString() ?: ""
            if (dateStr == "0000-00-00 00:00:00") return "0"

            return try {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = format.parse(dateStr)
                (date?.time?.div(1000))?.toString() ?: ""
            } catch (e: ParseException) {
                AppLogger.logError("SearchSyncRuntimeEnvironment", e)
                ""
            }
        }

        /**
         * The platform setter is called only from VANILLA_ICE_CREAM on. The androidx
         * EditorInfoCompat extras key is written on every version, creating the Bundle if needed.
         */
        fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                editorInfo.setStylusHandwritingEnabled(enabled)
            }
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
        }

        /**
         * Writes the text, selection head and selection end into extras under the androidx
         * EditorInfoCompat keys, creating the Bundle if it is missing. The text is copied into a
         * SpannableStringBuilder, so later edits to the caller's text are not seen; a null text
         * stores null.
         */
        fun putSurroundingText(
            data: EditorInfo,
            text: CharSequence?,
            head: Int,
            end: Int
        ) {
            if (data.extras == null) {
                data.extras = Bundle()
            }
            val textSpannable = if (text != null) SpannableStringBuilder(text) else null
            data.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", textSpannable)
            data.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
            data.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
        }

        /**
         * childId is set only for a child of a project. isFree is true when any key feature has
         * the value "libero", and isAuction is true for an auction ad or contract code "as". A
         * non-null queryKey sets the open source to Deeplink; otherwise it is null.
         */
        fun mapAdToItem(
            ad: Ad,
            queryKey: String?,
            adPosition: Int?,
            adSourceDetails: ParcelableEvent?
        ): AdInfo {
            // Child ads are reported under their parent's id, so parentId must not be null when
            // isChild is true. An ad is reported under its id on the server (its remote id, as the
            // leads and the messaging threads read it back), not under the app's key of the ad.
            val referenceId = if (ad.isChild) ad.parentId!! else ad.remoteId
            val contractCode = ad.contractCode
            val childId = if (ad.isProject && ad.isChild) ad.id else null
            val timestamp = ad.timestamp
            val mainFeatureValue = ad.mainFeature?.value
            val isFree = ad.keyFeatures?.any { feature -> feature.value == "libero" } == true
            val category = ad.category
            val isAuction = ad.isAuction || ad.contractCode == "as"
            val isHighlighted = ad.isHighlighted
            val isProject = ad.isProject
            val title = ad.title
            val price = ad.price
            val surface = ad.surface
            val rooms = ad.rooms
            val address = ad.address
            val city = ad.city
            val extraData = ad.extraData
            val isAgency = ad.agency?.isAgency
            val typology = ad.typology
            val zone = ad.zone
            return AdInfo(
                referenceId,
                contractCode,
                adPosition,
                adSourceDetails,
                childId,
                timestamp,
                mainFeatureValue,
                isFree,
                category,
                isAuction,
                isHighlighted,
                isProject,
                title,
                price,
                surface,
                rooms,
                address,
                city,
                isAgency,
                typology,
                zone,
                extraData,
                queryKey?.let { AdOpenSource.Deeplink }
            )
        }

        /**
         * Overload without a query key, so the open source it passes on is always null.
         */
        fun mapAdToItem(
            ad: Ad,
            adPosition: Int? = null,
            adSourceDetails: ParcelableEvent? = null
        ): AdInfo = mapAdToItem(ad, null, adPosition, adSourceDetails)

        /**
         * Reads colours, text style and a background colour for the enabled state, then provides
         * that background to the content. hasValue is true for any non-empty value, including one
         * made only of spaces.
         */
        @Composable
        fun SelectorField(
            label: String,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            value: String = "",
            trailingIcon: (@Composable () -> Unit)? = null,
            placeholder: String? = null,
            enabled: Boolean = true,
            isError: Boolean = false
        ) {
            val hasValue = value.length > 0
            val backgroundColor = fieldBackgroundColor(enabled)
            val colors = selectorFieldColors()
            val textStyle = selectorFieldTextStyle(LocalTextStyle.current, colors, enabled)
            // remember keeps one interaction source across recompositions, so press and focus
            // state is not reset on each one.
            val interactionSource = remember { MutableInteractionSource() }
            ProvideBackgroundColor(backgroundColor) {
                SelectorFieldContent(
                    modifier,
                    onClick,
                    isError,
                    enabled,
                    placeholder,
                    trailingIcon,
                    value,
                    textStyle,
                    hasValue,
                    interactionSource,
                    colors,
                    label
                )
            }
        }

        /**
         * Uses the clickable Surface overload only when onClick is given; otherwise it uses the
         * plain Surface. The shape defaults to the theme's card shape.
         */
        @Composable
        fun AppSurface(
            color: Color,
            modifier: Modifier = Modifier,
            onClick: (() -> Unit)? = null,
            border: BorderStroke? = null,
            shape: Shape = LocalAppShapes.current.card,
            elevation: Dp = DefaultSurfaceElevation,
            content: @Composable () -> Unit
        ) {
            if (onClick != null) {
                Surface(
                    onClick = onClick,
                    modifier = modifier,
                    shape = shape,
                    color = color,
                    border = border,
                    elevation = elevation,
                    content = content
                )
            } else {
                Surface(
                    modifier = modifier,
                    shape = shape,
                    color = color,
                    border = border,
                    elevation = elevation,
                    content = content
                )
            }
        }

        /**
         * A null value is skipped, so the key stays absent from the properties.
         */
        fun addPropertyIfNotNull(properties: BrazeProperties, key: String, value: Any?) {
            if (value != null) {
                properties.addProperty(key, value)
            }
        }
    }
}
