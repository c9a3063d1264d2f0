package io.sentry.config

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.theme.LocalAppShapes
import androidx.core.graphics.TypefaceCompatUtil
import dagger.hilt.android.flags.FragmentGetContextFix
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import java.io.File
import java.io.InputStream

/**
 * The shared Json, serial descriptors, typeface files, the cached external link icon and the Hilt
 * fragment context check.
 */
object a_2 {

    /**
     * The shared Json, handed over by the application at start.
     */
    @JvmStatic
    lateinit var b: Json

    /**
     * The same Json as [b].
     */
    @JvmStatic
    val json: Json
        get() = b

    /**
     * The external link icon, built on first use.
     */
    @JvmField
    var c: ImageVector? = null

    /**
     * True when Hilt fragments must not apply the getContext fix.
     */
    @JvmStatic
    fun t(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    /**
     * A new temporary file in the cache folder for a typeface, or null when none can be made.
     */
    @JvmStatic
    fun q(context: Context): File? = TypefaceCompatUtil.getTempFile(context)

    /**
     * Copies [stream] into [file]; false when copying fails.
     */
    @JvmStatic
    fun m(file: File, stream: InputStream?): Boolean = TypefaceCompatUtil.copyToFile(file, stream!!)

    /**
     * Copies the raw resource [id] into [file]; false when copying fails.
     */
    @JvmStatic
    fun l(file: File, resources: Resources?, id: Int): Boolean = TypefaceCompatUtil.copyToFile(file, resources!!, id)

    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun d(serialName: String, kind: PrimitiveKind): SerialDescriptor = PrimitiveSerialDescriptor(serialName, kind)

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun h(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)

    /**
     * The anonymous id of this app install that app events are sent with.
     */
    @JvmStatic
    fun p(context: Context): String = com.facebook.appevents.AppEventsLogger.getAnonymousAppDeviceGUID(context)

    /**
     * Lays out [content] on a chip-shaped surface raised by [elevation], only while [visible].
     * [color] is a packed [Color] for the surface; 0 leaves it to the content, which draws its own
     * background.
     */
    @Composable
    fun c(modifier: Modifier?, visible: Boolean, elevation: Dp, color: Long, content: @Composable () -> Unit) {
        if (!visible) {
            return
        }
        val shape = LocalAppShapes.current.chip
        var surface = (modifier ?: Modifier).shadow(elevation, shape)
        if (color != 0L) {
            surface = surface.background(Color(color.toULong()), shape)
        }
        Box(modifier = surface) {
            content()
        }
    }

    /**
     * Same as the [Dp] form, with [elevation] in dp as a plain number, for callers that cannot
     * pass a [Dp].
     */
    @Composable
    @JvmStatic
    fun c(modifier: Modifier?, visible: Boolean, elevation: Float, color: Long, content: composable.ComposableLambda) {
        c(modifier, visible, Dp(elevation), color) {
            content.invoke(currentComposer, 0)
        }
    }

    /**
     * Runs [block] with [receiver] in [scope] without dispatching: returns COROUTINE_SUSPENDED
     * while the scope or its children still run, else the block's result. The scope (a
     * concurrency.ScopedTask) starts the block itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(scope: Any, receiver: Any?, block: suspend (Any?) -> Unit): Any? =
        (scope as (Any?, suspend (Any?) -> Unit) -> Any?).invoke(receiver, block)

    /** The thread's send button while a message can be sent: tapping it runs [onClick]. */
    @JvmStatic
    fun b(onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val button: @Composable () -> Unit = { SendButton(onClick, true) }
        @Suppress("UNCHECKED_CAST")
        (button as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The thread's send button while nothing can be sent: shown greyed out, taps do nothing. */
    @JvmStatic
    fun a(onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val button: @Composable () -> Unit = { SendButton(onClick, false) }
        @Suppress("UNCHECKED_CAST")
        (button as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun SendButton(onClick: () -> Unit, enabled: Boolean) {
        IconButton(onClick = onClick, enabled = enabled) {
            Icon(
                Icons.AutoMirrored.Filled.Send,
                contentDescription = null,
                modifier = Modifier.alpha(if (enabled) 1.0f else 0.6f),
            )
        }
    }

    /**
     * The contrast ratio of [textColor] over [selectionColor] at [alpha] drawn on
     * [backgroundColor] (colors as packed values), from 1 (none) to 21: how readable selected
     * text is.
     */
    @JvmStatic
    fun i(alpha: Float, selectionColor: Long, textColor: Long, backgroundColor: Long): Float {
        val selectionBackground = Color(selectionColor.toULong()).copy(alpha = alpha)
            .compositeOver(Color(backgroundColor.toULong()))
        val text = Color(textColor.toULong()).compositeOver(selectionBackground)
        val lighter = maxOf(text.luminance(), selectionBackground.luminance())
        val darker = minOf(text.luminance(), selectionBackground.luminance())
        return (lighter + 0.05f) / (darker + 0.05f)
    }

    /**
     * A one-style title [text] in the theme's h6 style, at most [maxLines] lines and ellipsized;
     * drawn in the packed [color], or in the content color when [color] is 0. [overflow] 0 ends
     * a cut line with an ellipsis, any other value clips it.
     */
    @JvmStatic
    fun e(
        text: String,
        modifier: Modifier,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            androidx.compose.material.Text(
                text,
                modifier = modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                overflow = if (overflow == 0) androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    else androidx.compose.ui.text.style.TextOverflow.Clip,
                style = androidx.compose.material.MaterialTheme.typography.h6,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The token a social login sends to the server: the one the provider gave. */
    @JvmStatic
    fun z(login: login.SocialLogin): String = login.socialToken

    /** The token a sign-in with the social account [login] sends to the server. */
    @JvmStatic
    internal fun z(login: auth3.Social): String = login.token
}
