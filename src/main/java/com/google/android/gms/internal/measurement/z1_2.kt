package com.google.android.gms.internal.measurement

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import io.sentry.util.PropagationTargetsUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * Reading of safe-parcelled objects (each field is a header followed by its value, the object
 * ends at the position given by [Q]), string resources read through a composer, and packing of
 * sizes into longs.
 */
object z1_2 {

    /** [text] as the title of a filter, in the theme's subtitle style, for code that passes the composer itself. */
    @JvmStatic
    fun a(text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val title: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material.Text(text = text, style = androidx.compose.material.MaterialTheme.typography.subtitle1)
        }
        @Suppress("UNCHECKED_CAST")
        (title as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The fused location request that [options] describe. */
    @JvmStatic
    fun O(options: request.LocationRequestOptions): com.google.android.gms.location.LocationRequest = options.build()

    /**
     * Checks the object header and returns the position where the object ends.
     */
    @JvmStatic
    fun Q(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    /**
     * Fails unless the parcel is exactly at [end].
     */
    @JvmStatic
    fun r(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun G(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun F(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    @JvmStatic
    fun x(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun C(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun D(parcel: Parcel, header: Int): Int? = SafeParcelReader.readIntegerObject(parcel, header)

    @JvmStatic
    fun E(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun z(parcel: Parcel, header: Int): Float = SafeParcelReader.readFloat(parcel, header)

    @JvmStatic
    fun A(parcel: Parcel, header: Int): Float? = SafeParcelReader.readFloatObject(parcel, header)

    @JvmStatic
    fun n(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun o(parcel: Parcel, header: Int): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    @JvmStatic
    fun k(parcel: Parcel, header: Int): ByteArray? = SafeParcelReader.createByteArray(parcel, header)

    @JvmStatic
    fun j(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    @JvmStatic
    fun B(parcel: Parcel, header: Int): IBinder? = SafeParcelReader.readIBinder(parcel, header)

    @JvmStatic
    fun <T : Parcelable> m(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> p(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? =
        SafeParcelReader.createTypedArray(parcel, header, creator)

    @JvmStatic
    fun <T> q(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)

    /**
     * Fails unless the field of [header] has the [required] size.
     */
    @JvmStatic
    fun W(parcel: Parcel, header: Int, required: Int) {
        U(parcel, SafeParcelReader.readSize(parcel, header), required)
    }

    /**
     * Fails unless a field of [size] bytes has the [required] size.
     */
    @JvmStatic
    fun U(parcel: Parcel, size: Int, required: Int) {
        if (size != required) {
            val hexSize = Integer.toHexString(size)
            throw SafeParcelReader.ParseException(
                "Expected size $required got $size (0x$hexSize)",
                parcel
            )
        }
    }

    /**
     * The string resource [id], read with the context of the composition.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun H(id: Int, composer: Composer): String =
        (composer.consume(LocalContext) as Context).resources.getString(id)

    /**
     * The string resource [id] formatted with [formatArgs].
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun I(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
        (composer.consume(LocalContext) as Context).resources.getString(id, *formatArgs)

    /** The string resource [id], read inside a composition. */
    @Composable
    @JvmStatic
    fun H(id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The string resource [id] formatted with [formatArgs], read inside a composition. */
    @Composable
    @JvmStatic
    fun I(id: Int, formatArgs: Array<out Any?>): String = LocalContext.current.resources.getString(id, *formatArgs)

    /**
     * [c] for code that passes the composer itself: bits 2, 4, 8 and 16 of [defaults] leave
     * [modifier], [color], [overflow] and [maxLines] to their defaults.
     */
    @JvmStatic
    @JvmName("cWithComposer")
    fun c(
        text: String?,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            c(
                text,
                if (defaults and 2 != 0) null else modifier,
                if (defaults and 4 != 0) 0L else color,
                if (defaults and 8 != 0) 1 else overflow,
                if (defaults and 16 != 0) 0 else maxLines,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** [text] in [color], as [c] with a packed color draws it. */
    @Composable
    @JvmStatic
    fun c(text: String?, color: Color) = c(text, null, color.value.toLong())

    /**
     * An event flow with no replay and no extra buffer.
     */
    @JvmStatic
    fun <T> J(): MutableSharedFlow<T> = MutableSharedFlow()

    /**
     * Packs a width and a height into one long: width in the upper 32 bits, height in the lower.
     */
    @JvmStatic
    fun d(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /**
     * Turns a packed integer size into a packed float size.
     */
    @JvmStatic
    fun M(size: Long): Long {
        val width = (size shr 32).toInt().toFloat()
        val height = (size and 0xffffffffL).toInt().toFloat()
        return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL)
    }

    /**
     * True when [url] matches one of the trace propagation [targets].
     */
    @JvmStatic
    fun i(url: String?, targets: List<String>?): Boolean =
        url != null && targets != null && PropagationTargetsUtils.contain(targets, url)

    /** A text button labelled [text] that calls [onClick]. */
    @Composable
    @JvmStatic
    fun b(text: String, onClick: () -> Unit, modifier: Modifier) {
        TextButton(onClick = onClick, modifier = modifier) {
            Text(text = text)
        }
    }

    /**
     * A text button labelled [text] that calls [onClick], at least as large as [size] when one is
     * given, and greyed out unless [enabled].
     */
    @Composable
    @JvmStatic
    fun b(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        size: app.ui.button.ComponentSize? = null,
        enabled: Boolean = true,
    ) {
        var buttonModifier = modifier ?: Modifier
        if (size != null) {
            buttonModifier = buttonModifier.defaultMinSize(minWidth = size.horizontal.dp, minHeight = size.vertical.dp)
        }
        TextButton(onClick = onClick, modifier = buttonModifier, enabled = enabled) {
            Text(text = text)
        }
    }

    /**
     * The Google maps bounds of [box]: the ones it was made from when it keeps them, otherwise the
     * bounds from its south-west to its north-east corner.
     */
    @JvmStatic
    fun P(box: maps.LatLngBox): com.google.android.gms.maps.model.LatLngBounds =
        box.bounds ?: com.google.android.gms.maps.model.LatLngBounds(
            com.google.android.gms.maps.model.LatLng(box.southwest.latitude, box.southwest.longitude),
            com.google.android.gms.maps.model.LatLng(box.northeast.latitude, box.northeast.longitude),
        )

    /**
     * The text button above, for code that passes the composer itself: bit 2 of [defaults] leaves
     * out the modifier, bit 3 the size, bit 4 the enabled flag (then enabled).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @JvmName("textButton")
    fun b(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        size: app.ui.button.ComponentSize?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0) null else modifier
        val usedSize = if (defaults and 8 != 0) null else size
        val usedEnabled = if (defaults and 16 != 0) true else enabled
        val button: @Composable () -> Unit = { b(text, onClick, usedModifier, usedSize, usedEnabled) }
        (button as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * An emphasised line of [text], in the primary colour unless [color] (a packed colour, 0 for
     * the default) is given, cut to [maxLines] lines (0 for no limit) with [overflow] (1 clip,
     * 2 ellipsis, 3 visible).
     */
    @Composable
    @JvmStatic
    fun c(
        text: String?,
        modifier: Modifier? = null,
        color: Long = 0L,
        overflow: Int = 1,
        maxLines: Int = 0,
    ) {
        Text(
            text = text.orEmpty(),
            modifier = modifier ?: Modifier,
            color = if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong()),
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
        )
    }

    /** [bounds] as the app's map rectangle, from its south-west to its north-east corner. */
    @JvmStatic
    fun R(bounds: com.google.android.gms.maps.model.LatLngBounds): maps.LatLngBox =
        maps.LatLngBox(T1_2.z(bounds.southwest), T1_2.z(bounds.northeast))
    /** [value] itself, checked not null (a service reply the caller relies on). */
    @JvmStatic
    fun <T : Any> g(value: T?): T = requireNotNull(value) { "Service returned no body" }
}
