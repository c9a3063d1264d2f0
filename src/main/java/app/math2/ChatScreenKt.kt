/*
 * Draws the chat-thread screen with Compose and also holds a set of unrelated helpers: error-event
 * serialization, a code-challenge pair, handler and ViewModel creation, preferences, intents and
 * text conversion. For the chat, renderChatRoute reads each view-model property, builds one cached
 * ScreenCallbacks, and passes everything to renderChatScreen. renderChatScreen fills in any
 * defaulted argument and hands a top-bar slot and a thread-content slot to
 * ChatComponents.renderScaffold; both slots share one visibility state. Every composable here
 * follows the same order: it packs parameter flags into dirty bits, skips or draws, then registers
 * a restart lambda that calls it again with bit 0 of changed set. createCodeChallenge depends on
 * isValidCodeVerifier, which runs first.
 */
@file:JvmName("ChatScreenKt")

package app.math2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookException
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.model.entity.User
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Charsets
import kotlin.text.Regex
import app.ads.model.ActiveStatus
import app.ads.model.BlockedBySystem
import app.ads.model.BlockedByUser
import app.ads.model.BlockedPhoneOnly
import app.ads.model.ConversationStatus
import app.analytics2.EntryPoint
import app.handlers.ViewModelCallback
import app.messaging.thread.AdInfo
import app.messaging.thread.AttachmentsUiState
import app.messaging.thread.MessagingThreadContent
import app.messaging.thread.ChatItemContentType
import app.messaging.thread.MenuState
import app.messaging.thread.MessagingThreadDetailViewModel
import app.messaging.thread.ParticipantUiState
import app.messaging.thread.ScreenCallbacks
import app.messaging.thread.ScreenContent
import app.messaging.thread.ScreenLambda
import app.messaging.thread.StartObservingLambda
import app.theme.ThemeLocals
import app.theme.TypographyLocals
import app.typography.Spacing
import app.typography.Typography
import app.ui.ChatComponents
import app.ui.ContextBuilder
import app.usecase.AppServiceLocator
import app.viewmodel.SavedStateFactory
import app.map.camera.ZoomState
import app.zoom.ZoomTapHandler
import app.zoom.ZoomTransformHandler
import U.G
import U.K
import U.M
import U.O
import U.P
import U.Q
import U.S
import U.U
import U.a0
import U.d0
import U.f
import U.g
import U.h
import U.k
import U.l
import U.m
import U.p
import U.q
import U.r
import U.w
import U.x
import U0.a
import U0.b
import O0.a
import H.a
import H.h
import H.j
import H.k
import H.m
import H.n
import O0.b
import O0.c
import O0.d
import n0.a
import U.i
import z0.a
import z0.b
import z0.h
import z0.d
import g0.k
import I3.A
import I3.t
import I3.x
import io.sentry.a
import io.sentry.b
import io.sentry.c
import io.sentry.d
import io.sentry.e
import io.sentry.f
import io.sentry.g
import io.sentry.h
import io.sentry.i
import io.sentry.k
import io.sentry.l
import io.sentry.m
import io.sentry.n
import io.sentry.o

/**
 * Global mutable icon holder; it starts as null, so any reader must handle null.
 */
@JvmField
var warningIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * Global mutable user holder; it starts as null, so any reader must handle null.
 */
@JvmField
var currentUser: User? = null

/**
 * Writes the event's fields as keyed entries in a fixed order, and the writer receives them in
 * exactly this order. Only "contexts" is written every time. "tags", "breadcrumbs" and "extra" are
 * left out when they are null or empty. Every other key is left out only when its value is null.
 */
@Throws(IOException::class)
fun serializeEvent(event: io.sentry.SentryBaseEvent, writer: I3.d_2, logger: io.sentry.ILogger) {
    if (event.a != null) {
        writer.t("event_id")
        writer.x(logger, event.a)
    }
    // Written without a null check, so the key is always present in the output.
    writer.t("contexts")
    writer.x(logger, event.b)
    if (event.c != null) {
        writer.t("sdk")
        writer.x(logger, event.c)
    }
    if (event.d != null) {
        writer.t("request")
        writer.x(logger, event.d)
    }
    val tags = event.e
    if (tags != null && !tags.isEmpty()) {
        writer.t("tags")
        writer.x(logger, event.e)
    }
    if (event.f != null) {
        writer.t("release")
        writer.A(event.f)
    }
    if (event.g != null) {
        writer.t("environment")
        writer.A(event.g)
    }
    if (event.h != null) {
        writer.t("platform")
        writer.A(event.h)
    }
    if (event.i != null) {
        writer.t("user")
        writer.x(logger, event.i)
    }
    if (event.k != null) {
        writer.t("server_name")
        writer.A(event.k)
    }
    if (event.l != null) {
        writer.t("dist")
        writer.A(event.l)
    }
    val breadcrumbs = event.m
    if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
        writer.t("breadcrumbs")
        writer.x(logger, event.m)
    }
    if (event.n != null) {
        writer.t("debug_meta")
        writer.x(logger, event.n)
    }
    val extra = event.o
    if (extra != null && !extra.isEmpty()) {
        writer.t("extra")
        writer.x(logger, event.o)
    }
}

/**
 * Returns the position of the item whose key is key. It prefers the given index and looks the key
 * up only when that index no longer holds the key. Example: index 5 holding a different key, and a
 * lookup that finds the key at 8, gives 8. A lookup result of -1 gives 5 back.
 */
fun indexOfItem(index: Int, itemProvider: H.j_2, key: Any?): Int {
        // With no key or an empty provider there is nothing to match, so the incoming index is
        // kept.
        if (key == null || itemProvider.c() == 0) return index
        // The index < c() check keeps d(index) within the provider's range before the keys are
        // compared.
        val v = if (index < itemProvider.c() && key == itemProvider.d(index)) {
            index
        } else {
            itemProvider.d.c(key)
        }
        // A failed lookup (-1) falls back to the original index instead of passing -1 to the
        // caller.
        return if (v != -1) v else index
}

// Scrolls item by item until the unread separator is fully inside the viewport or the list ends.
suspend fun scanUnreadSeparator(listState: androidx.compose.foundation.lazy.LazyListState) {
    // index is advanced together with each scroll call, so after the first pass it already reads
    // 1.
    var found = false
    var index = 0
    // The bound is read from h() again on every pass, so each pass sees the state left by the
    // previous scroll step. The loop also stops when index reaches it without finding a separator.
    while (!found && index < listState.h().m) {
        androidx.compose.foundation.lazy.LazyListState.j(listState, index++)
        val separator = listState.h().j.firstOrNull { (it as androidx.compose.foundation.lazy.LazyListItemInfo).k == ChatItemContentType.UNREAD_SEPARATOR }
        if (separator != null) {
            val item = separator as androidx.compose.foundation.lazy.LazyListItemInfo
            // The separator counts only when its m is not negative and its n is at most the low 32
            // bits of the packed Long returned by a().
            if (item.m >= 0 && item.n <= (listState.h().a() and 0xffffffffL).toInt()) {
                found = true
            }
        }
    }
}

/**
 * Shows the banner for a blocked conversation. BlockedByUser and BlockedBySystem are matched by
 * equality, and BlockedPhoneOnly by type because it carries the phone number. Any other status,
 * such as ActiveStatus, opens and closes an empty group and draws nothing.
 */
fun renderContentState(
    status: ConversationStatus,
    onBlockedByUserAction: () -> Unit,
    onBlockedBySystemAction: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.S(-1233225000)
    // Two bits per parameter slot: 4 or 2 for status, 32 or 16 and 256 or 128 for the two actions,
    // 2048 or 1024 for modifier. The caller's changed bits are ORed in as well.
    val dirty = (if (composer.f(status)) 4 else 2) or changed or (if (composer.h(onBlockedByUserAction)) 32 else 16) or
        (if (composer.h(onBlockedBySystemAction)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
    // 0x493 keeps bit 0 and bits 1, 4, 7 and 10. The result equals 1170 only when bit 0 is clear
    // and all four slot bits are set, which means every slot took its lower value (2, 16, 128,
    // 1024) or the caller had already set that bit.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.K()
    } else if (status == BlockedByUser) {
        composer.Q(-1499092525)
        // The callee's flags are rebuilt from dirty. Shifting right by 3 moves the first action's
        // slot (bits 4 to 6) down to bits 1 to 3, and shifting right by 6 moves modifier's slot
        // (bits 10 to 12) down to bits 4 to 6.
        ChatComponents.renderBlockedByUser(
            onBlockedByUserAction,
            modifier,
            composer,
            (dirty shr 6 and 0x70) or (dirty shr 3 and 0xe)
        )
        composer.p(false)
    } else if (status == BlockedBySystem) {
        composer.Q(-1499087989)
        // Shifting right by 6 brings the second action's slot (bits 7 to 9) and modifier's slot
        // (bits 10 to 12) down to bits 1 to 6, and 0x7e keeps exactly those bits.
        ChatComponents.renderBlockedBySystem(onBlockedBySystemAction, modifier, composer, dirty shr 6 and 0x7e)
        composer.p(false)
    } else if (status is BlockedPhoneOnly) {
        composer.Q(-1499083542)
        // Only modifier's slot is passed on, as bits 4 to 6. The phone number's slot stays 0.
        ChatComponents.renderBlockedPhoneOnly(status.phoneNumber, modifier, composer, dirty shr 6 and 0x70)
        composer.p(false)
    } else {
        composer.Q(773149098)
        composer.p(false)
    }
    // The restart lambda ORs in bit 0. Because 1170 has bit 0 clear, a restarted call can never
    // pass the skip test above.
    composer.r()?.d = { nextComposer, _ ->
        renderContentState(status, onBlockedByUserAction, onBlockedBySystemAction, modifier, nextComposer, changed or 1)
    }
}

/**
 * Draws the chat title with the highlighted phrase set in the theme's primary colour, inside a
 * padded box that uses the theme's highlight background colour.
 */
fun renderHighlightedTitle(changed: Int, composer: androidx.compose.runtime.Composer) {
    composer.S(571027821)
    // No parameters are compared, so the draw is skipped only when changed is exactly 0 and
    // composer.x() is true.
    if (changed == 0 && composer.x()) {
        composer.K()
    } else {
        // The highlighted phrase is formatted with the argument 30, and the result is then placed
        // into the chat title string.
        val highlighted = z1_2.I(it.mivenia.android.R.string.highlighted, arrayOf<Any>(30), composer)
        val title = z1_2.I(it.mivenia.android.R.string.chat_title, arrayOf<Any>(highlighted), composer)
        val localColors = ThemeLocals.localColors
        val highlightColor = composer.k(localColors).primary
        composer.Q(-1502291414)
        // The span style is built once, on the first pass when the slot still holds the empty
        // marker, and the same instance is reused on every later pass.
        var cachedStyle = composer.G()
        val empty = U.k_2.a
        if (cachedStyle === empty) {
            val style = O0.D_2(
                highlightColor, Typography.fontSize, Typography.fontWeight, null, null, Typography.fontFamily,
                null, 0L, null, null, null, 0L, null, null, 65496
            )
            composer.a0(style)
            cachedStyle = style
        }
        val spanStyle = cachedStyle as O0.D_2
        composer.p(false)
        composer.Q(-1502284411)
        var cachedText = composer.G()
        // The annotated text is also built only once. Later passes reuse it as stored and do not
        // rebuild it from title.
        if (cachedText === empty) {
            val builder = O0.c_2()
            // The span runs from the first occurrence of the highlighted phrase in title to that
            // start plus the phrase's length.
            val start = title.indexOf(highlighted)
            val end = highlighted.length + start
            builder.d(title)
            builder.b(spanStyle, start, end)
            cachedText = builder.h()
            composer.a0(cachedText)
        }
        val text = cachedText as O0.f_2
        composer.p(false)
        val boxModifier = androidx.compose.foundation.layout.a_2.g(
            androidx.compose.foundation.a_2.a(
                g0.l.a,
                composer.k(localColors).highlightBackground.value.a,
                n0.L_2.a
            ),
            Spacing.medium,
            6
        )
        // The box-emitting sequence from here down to the text call is repeated in
        // renderAnimatedSize, with a different modifier and alignment.
        val measurePolicy = G.m.e(g0.b_2.a, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = g0.a_2.c(composer, boxModifier)
        val constructor = F0.k_2.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        U.d_2.A(composer, measurePolicy, F0.k_2.f)
        U.d_2.A(composer, localMap, F0.k_2.e)
        val setCompositeKeyHash = F0.k_2.g
        if (composer.O || composer.G() != compositeKeyHash) {
            x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        U.d_2.A(composer, materialized, F0.k_2.d)
        R.N1_2.c(
            text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
            composer.k(TypographyLocals.localTypography).body, composer, 6, 0, 131070
        )
        composer.p(true)
    }
    // Re-invokes with bit 0 set, so the changed == 0 check fails and the title is always drawn
    // again.
    composer.r()?.d = { nextComposer, _ -> renderHighlightedTitle(changed or 1, nextComposer) }
}

// Waits for the next pointer event whose changes are all pressed and unconsumed, and returns its first change.
suspend fun awaitFirstLoaded(scope: z0.A_2): Any? {
    while (true) {
        val event = z0.A_2.b(scope) as androidx.compose.ui.input.pointer.PointerEvent
        // Events where neither bit 0x02 nor 0x40 of b is set are skipped without looking at their
        // changes.
        if ((event.b and 0x42) != 0) {
            val changes = event.a as List<*>
            var allPressed = true
            for (i in 0 until changes.size) {
                val change = changes[i] as androidx.compose.ui.input.pointer.PointerInputChange
                // One failing change is enough to reject the whole event. The loop breaks and
                // waits for the next event.
                if (change.b() || change.h || !change.d) {
                    allPressed = false
                    break
                }
            }
            if (allPressed) {
                return changes[0]
            }
        }
    }
}

/**
 * Creates a Handler for looper by one of two routes, chosen by API level.
 */
fun createHandler(looper: Looper): Handler {
    // From API 28 (P) onward the platform route is used. Below that, the three-argument
    // constructor is reached by reflection, with a null callback and true as the boolean.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        D1.i_2.b(looper)
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(*arrayOf(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)).newInstance(*arrayOf(
                looper, null, java.lang.Boolean.TRUE))
        } catch (e: IllegalAccessException) {
            // Each of these three reflection failures is logged and falls back to a plain
            // Handler(looper).
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            Handler(looper)
        } catch (e2: InvocationTargetException) {
            // An exception thrown inside the constructor arrives wrapped. RuntimeException and
            // Error are rethrown as they are, and anything else is wrapped in a RuntimeException.
            val targetException = e2.cause
            if (targetException is RuntimeException) {
                throw (targetException as Throwable)
            }
            if (targetException is Error) {
                throw (targetException as Throwable)
            }
            throw RuntimeException(targetException)
        }
    }
}

/**
 * Appends count question marks separated by commas. For example, 3 gives "?,?,?", and a count of 0
 * or less appends nothing.
 */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    var i = 0
    while (i < count) {
        builder.append("?")
        if (i < count - 1) {
            builder.append(",")
        }
        i++
    }
}

/**
 * Returns true when any range in the annotation list d carries a LinkAnnotation and passes
 * O0.g_2.c, checked against the whole text (0 to its length). A null list gives false.
 */
fun hasLinkAnnotation(text: O0.f_2): Boolean {
    val length = text.a.length
    return (text.d as List<*>?)?.any {
        val range = it as androidx.compose.ui.text.AnnotatedString.Range<*>
        range.a is androidx.compose.ui.text.LinkAnnotation && O0.g_2.c(0, length, range.b, range.c)
    } ?: false
}

/**
 * Creates the ViewModel through its declared no-argument constructor.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    return try {
        // A missing constructor, an inaccessible one, or a class that cannot be instantiated each
        // becomes a RuntimeException that names the class. An exception thrown by the constructor
        // itself, or a result that is not a ViewModel, is not caught here.
        modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e2: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e2)
    } catch (e3: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e3)
    }
}

/**
 * Opens the private file "<packageName>_preferences". This is the same name that the default
 * shared preferences of the app use, so both give the same store.
 */
fun getAppPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
}

/**
 * Builds the S256 code challenge: the SHA-256 digest of the verifier's US-ASCII bytes,
 * Base64-encoded.
 */
fun createCodeChallenge(codeVerifier: String): String {
    // Validation runs before hashing, so an invalid verifier fails with its own message instead of
    // being hashed.
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    }
    return try {
        val codeVerifierBytes = codeVerifier.toByteArray(Charsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(codeVerifierBytes, 0, codeVerifierBytes.size)
        val digest = messageDigest.digest()
        // Flags 11 combine NO_PADDING (1), NO_WRAP (2) and URL_SAFE (8). The 32-byte digest
        // therefore becomes 43 URL-safe characters with no '=' padding.
        Base64.encodeToString(digest, 11)
    } catch (ex: Exception) {
        throw FacebookException(ex)
    }
}

/**
 * Passes its arguments on to S.i_2.a. On every non-skipped path the two colours come from the
 * theme, not from the arguments.
 */
fun renderInputBar(
    refreshing: Boolean,
    state: androidx.compose.material.pullrefresh.PullRefreshState,
    modifier: androidx.compose.ui.Modifier,
    backgroundColor: Long,
    contentColor: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    var currentBackgroundColor = backgroundColor
    var currentContentColor = contentColor
    composer.S(-2067575140)
    // 0x32400 presets bit 10, bit 13 and bits 16 and 17, which fills the low bit of the slots for
    // backgroundColor, contentColor and the slot after them.
    val dirty = changed or (if (composer.g(refreshing)) 4 else 2) or (if (composer.h(state)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128) or 0x32400
    // Because the preset bits already satisfy 0x12493 for the last three slots, the skip depends
    // only on bit 0 and on the slots for refreshing, state and modifier.
    if ((0x12493 and dirty) == 74898 && composer.x()) {
        composer.K()
    } else {
        composer.M()
        val flags: Int
        // When bit 0 of changed is set and composer.w() is false, the colours keep the values that
        // were passed in, which on a restart are the resolved ones.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.K()
            // Clearing bits 10 to 15 drops the two colour slots, since their values may have been
            // replaced.
            flags = dirty and 0xfc00.inv()
        } else {
            // Both theme colours are read even when the caller supplied its own.
            val localColors = ThemeLocals.localColors
            currentBackgroundColor = composer.k(localColors).background()
            currentContentColor = composer.k(localColors).primary
            flags = dirty and 0xfc00.inv()
        }
        composer.q()
        // The callee gets refreshing's bits 1 to 3, state's bits 4 to 6 and modifier's bits 7 to
        // 9, plus the fixed 0x40 and 0x30000.
        S.i_2.a(
            refreshing, state, modifier, currentBackgroundColor, currentContentColor, composer,
            (flags and 0x380) or ((flags and 0xe) or 0x40 or (flags and 0x70)) or 0x30000
        )
    }
    // Captures the resolved colours, so a restart passes the theme values as arguments.
    composer.r()?.d = { nextComposer, _ ->
        renderInputBar(refreshing, state, modifier, currentBackgroundColor, currentContentColor, nextComposer, changed or 1)
    }
}

/**
 * Returns the layout position only while both the layout and the adapter positions are known. It
 * returns null if either one is -1 (RecyclerView.NO_POSITION).
 */
fun getPositionOrNull(viewHolder: RecyclerView.ViewHolder): Int? {
    if (viewHolder.getLayoutPosition() != -1 && viewHolder.getAdapterPosition() != -1) {
        return viewHolder.getLayoutPosition()
    }
    return null
}

/**
 * The position of [viewHolder]'s item in its adapter, or -1 (RecyclerView.NO_POSITION) while the
 * holder is not bound to an item.
 */
fun positionOf(viewHolder: RecyclerView.ViewHolder): Int = viewHolder.bindingAdapterPosition

/**
 * Wraps content in a box that responds to transform and tap gestures. It holds its own scale,
 * starting at 1.0f, and its own offset, and passes them to content as a ZoomState.
 */
fun renderAnimatedSize(
    childSize: Function0<*>,
    modifier: androidx.compose.ui.Modifier,
    onGesture: Function1<*, *>,
    content: c0.b_2,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.S(656210532)
    // Only onGesture's slot (256 or 128) is computed here. The other slots come from changed as
    // passed in.
    val dirty = changed or (if (composer.h(onGesture)) 256 else 128)
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.K()
    } else {
        // The coroutine scope holder is made once and kept for the life of this call site, and
        // both gesture handlers use it.
        var cachedScope = composer.G()
        val empty = U.k_2.a
        if (cachedScope === empty) {
            val scopeHolder = androidx.compose.runtime.a_2(U.I_2.f(EmptyCoroutineContext, composer))
            composer.a0(scopeHolder)
            cachedScope = scopeHolder
        }
        val scope = (cachedScope as androidx.compose.runtime.a_2).a
        composer.Q(-1674570928)
        // scale and offset are each created once, so their values survive every pass that follows.
        var cachedScale = composer.G()
        if (cachedScale === empty) {
            cachedScale = U.d_2.t(1.0f)
            composer.a0(cachedScale)
        }
        val scale = cachedScale as androidx.compose.runtime.MutableFloatState
        composer.p(false)
        composer.Q(-1674569164)
        var cachedOffset = composer.G()
        if (cachedOffset === empty) {
            cachedOffset = U.d_2.v(m0.c_2(0L), U.Y_2.e)
            composer.a0(cachedOffset)
        }
        val offset = cachedOffset as androidx.compose.runtime.MutableState<m0.c_2>
        composer.p(false)
        val alignment = g0.b_2.e
        val baseModifier = g0.l.a
        composer.Q(-1674561325)
        val gestureBits = dirty and 0x380
        // A handler is rebuilt when onGesture's slot holds 256 or when composer.h(scope) is true.
        // Otherwise the stored handler is reused.
        val transformInvalid = (gestureBits == 256) or composer.h(scope)
        var cachedTransform = composer.G()
        if (transformInvalid || cachedTransform === empty) {
            val handler = ZoomTransformHandler(offset, scale, scope, null, childSize, onGesture)
            composer.a0(handler)
            cachedTransform = handler
        }
        val transformHandler = cachedTransform as ZoomTransformHandler
        composer.p(false)
        val transformModifier = z0.w_2.a(baseModifier, Unit, transformHandler)
        composer.Q(-1674500467)
        val tapInvalid = (gestureBits == 256) or composer.h(scope)
        var cachedTap = composer.G()
        if (tapInvalid || cachedTap === empty) {
            cachedTap = ZoomTapHandler(offset, scale, scope, null, childSize, onGesture)
            composer.a0(cachedTap)
        }
        val tapHandler = cachedTap as ZoomTapHandler
        composer.p(false)
        // The caller's modifier comes first, followed by the transform handler, then the tap
        // handler, then layout.c_2.c.
        val boxModifier = modifier.k(
            z0.w_2.a(transformModifier, Unit, tapHandler).k(androidx.compose.foundation.layout.c_2.c)
        )
        val measurePolicy = G.m.e(alignment, false)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = g0.a_2.c(composer, boxModifier)
        val constructor = F0.k_2.b
        composer.U()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        U.d_2.A(composer, measurePolicy, F0.k_2.f)
        U.d_2.A(composer, localMap, F0.k_2.e)
        val setCompositeKeyHash = F0.k_2.g
        if (composer.O || composer.G() != compositeKeyHash) {
            x.p_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        U.d_2.A(composer, materialized, F0.k_2.d)
        // content reads the current scale and offset values on each pass, so a change to either
        // one reaches it.
        content.invoke(ZoomState(scale.i(), offset.value.a), composer, 48)
        composer.p(true)
    }
    composer.r()?.d = { nextComposer, _ ->
        renderAnimatedSize(childSize, modifier, onGesture, content, nextComposer, changed or 1)
    }
}

/**
 * Same as the above, for a caller that holds [content] as a plain composable lambda: it is
 * wrapped (keyed by its identity) unless it already is one of the renamed lambdas.
 */
fun renderAnimatedSize(
    childSize: Function0<*>,
    modifier: androidx.compose.ui.Modifier,
    onGesture: Function1<*, *>,
    content: composable.ComposableLambda,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    val keyed = content as? c0.b_2 ?: c0.b_2(true, System.identityHashCode(content), content)
    renderAnimatedSize(childSize, modifier, onGesture, keyed, composer, changed)
}

/**
 * Builds the store with name and the migrations in R1.a_2.l.
 */
fun createStore(
    name: String,
    corruptionHandler: androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>?,
    defaults: Int
): R1.b_2 {
    // When bit 2 (value 2) of defaults is set, the corruption handler argument is ignored and null
    // is passed.
    val value = if ((defaults and 2) != 0) null else corruptionHandler
    val produceMigrations = R1.a_2.l
    val scope = Yl.D_2.a(fm.d_2.b.plus(Yl.F_2.c()))
    return R1.b_2(name, value, produceMigrations, scope)
}

/**
 * Reports the entire field text to the input method, together with its selection.
 */
fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.a.a
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // A partialStartOffset of -1 tells the input method that the text holds the whole content
    // rather than a changed range.
    extractedText.partialStartOffset = -1
    val selection = value.b
    extractedText.selectionStart = O0.J_2.e(selection)
    extractedText.selectionEnd = O0.J_2.d(selection)
    // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, and it is set only when the text contains no
    // newline.
    extractedText.flags =
        if (value.a.a.contains('\n')) 0 else 1
    return extractedText
}

/**
 * Clamps offset so that scaled content cannot be dragged past the container's edges. Each packed
 * Long holds the width in its high 32 bits and the height in its low 32 bits.
 */
fun centerOffset(scale: Float, offset: Long, containerSize: Long, contentSize: Long): Long {
    val offsetX: Float
    val scaledWidth = (contentSize shr 32).toInt() * scale
    val width = (containerSize shr 32).toInt().toFloat()
    var offsetY = 0.0f
    // Content narrower than the container gets 0 on this axis and stays centred.
    if (scaledWidth < width) {
        offsetX = 0.0f
    } else {
        // Here overflow is zero or negative, so the range is [overflow/2, -overflow/2]. Example:
        // width 1000, content 800 at scale 2 gives 1600 and overflow -600, which limits the offset
        // to -300..300. When the sizes are equal the offset becomes 0.
        val overflow = width - scaledWidth
        offsetX = m0.c_2.e(offset).coerceIn(overflow / 2.0f, -overflow / 2.0f)
    }
    val scaledHeight = (contentSize and 0xffffffffL).toInt() * scale
    val height = (containerSize and 0xffffffffL).toInt().toFloat()
    // The height axis follows the same rule. offsetY already starts at 0, which covers content
    // that is shorter than the container.
    if (!(scaledHeight < height)) {
        val overflow = height - scaledHeight
        offsetY = m0.c_2.f(offset).coerceIn(overflow / 2.0f, -overflow / 2.0f)
    }
    return p5.h_2.d(offsetX, offsetY)
}

/**
 * Fills in any defaulted argument, then draws the scaffold with its two slots. Each set bit in
 * defaults selects a fallback: 0x100 for switchState, 0x400 for menuState, 0x800 for
 * conversationStatus, 0x2000 for showTopBarAction, 0x4000 for callHint and 0x8000 for callbacks.
 */
fun renderChatScreen(
    listState: androidx.compose.foundation.lazy.LazyListState,
    messages: kotlinx.coroutines.flow.Flow<*>,
    isLoading: Boolean,
    canSendMessage: Boolean,
    canAddAttachment: Boolean,
    messageText: String,
    modifier: androidx.compose.ui.Modifier,
    participantState: ParticipantUiState,
    switchState: MenuState,
    attachmentsState: AdInfo,
    menuState: AttachmentsUiState,
    conversationStatus: ConversationStatus,
    isSending: Boolean,
    showTopBarAction: Boolean,
    callHint: String?,
    callbacks: ScreenCallbacks,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    composer.S(-1397932275)
    var dirty = (if (composer.f(listState)) 4 else 2) or changed or (if (composer.h(messages)) 32 else 16)
    // A slot already filled by the caller's changed bits is kept as it is, and only empty slots
    // are computed.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(isLoading)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(canSendMessage)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(canAddAttachment)) 16384 else 8192)
    }
    dirty = (if ((changed and 0x30000) == 0) dirty or (if (composer.f(messageText)) 131072 else 65536) else dirty) or
        (if (composer.f(modifier)) 1048576 else 524288) or (if (composer.f(participantState)) 8388608 else 4194304)
    var currentSwitchState = switchState
    // When switchState is defaulted, its slot always takes the lower value 33554432, because
    // composer.f is not called for it.
    dirty = dirty or (if ((defaults and 0x100) == 0 && composer.f(switchState)) 67108864 else 33554432) or
        (if (composer.f(attachmentsState)) 536870912 else 268435456)
    var currentMenuState = menuState
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if ((defaults and 0x400) == 0 && composer.h(menuState)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        // Bit 0x40 of changed1 decides whether status is checked with composer.h or with
        // composer.f.
        dirty1 = dirty1 or (if ((defaults and 0x800) == 0 &&
            (if ((changed1 and 0x40) == 0) composer.f(conversationStatus) else composer.h(conversationStatus))) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.g(isSending)) 256 else 128)
    }
    var currentShowTopBarAction = showTopBarAction
    val topBarActionDefault = defaults and 0x2000
    // A defaulted showTopBarAction or callHint fills both bits of its slot (0xc00 or 0x6000).
    if (topBarActionDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.g(showTopBarAction)) 2048 else 1024)
    }
    val callHintDefault = defaults and 0x4000
    if (callHintDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.f(callHint)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x8000) == 0 && composer.f(callbacks)) 131072 else 65536)
    }
    val currentStatus: ConversationStatus
    val currentCallHint: String?
    val currentCallbacks: ScreenCallbacks
    // A skip requires both words to pass. Bit 0 of dirty and bit 0 of dirty1 must both be clear,
    // and each checked slot must have its low bit set.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.x()) {
        composer.K()
        currentStatus = conversationStatus
        currentCallHint = callHint
        currentCallbacks = callbacks
    } else {
        composer.M()
        // When bit 0 of changed is set and composer.w() is false, the arguments are used as they
        // are, with no defaults applied.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.K()
            currentStatus = conversationStatus
            currentCallHint = callHint
            currentCallbacks = callbacks
        } else {
            if ((defaults and 0x100) != 0) {
                currentSwitchState = MenuState(7, false)
            }
            if ((defaults and 0x400) != 0) {
                currentMenuState = AttachmentsUiState()
            }
            currentStatus = if ((defaults and 0x800) != 0) ActiveStatus else conversationStatus
            if (topBarActionDefault != 0) {
                currentShowTopBarAction = false
            }
            currentCallHint = if (callHintDefault == 0) callHint else null
            // The default callbacks do nothing, and their back handler is null.
            currentCallbacks = if ((defaults and 0x8000) != 0) {
                ScreenCallbacks(
                    { _, _ -> }, { _ -> }, { _ -> }, { _, _ -> }, {}, {}, { _ -> }, {}, {}, null,
                    { _ -> }, {}, {}, { _ -> }
                )
            } else {
                callbacks
            }
        }
        composer.q()
        composer.Q(-1742299380)
        // A single visibility state, initially true, is created once and handed to both the
        // top-bar content and the thread content, so a change made by one is seen by the other.
        var cachedVisible = composer.G()
        if (cachedVisible === U.k_2.a) {
            cachedVisible = runtime.MutableValue(U.d_2.v<Any?>(true, U.Y_2.e))
            composer.a0(cachedVisible)
        }
        val visibleState = cachedVisible as runtime.MutableValue
        composer.p(false)
        ChatComponents.renderScaffold(
            null,
            null,
            c0.c_2.c(
                583110120,
                ScreenContent(currentCallbacks, participantState, currentSwitchState, currentShowTopBarAction, attachmentsState, visibleState),
                composer
            ),
            null,
            null,
            null,
            0,
            c0.c_2.c(
                -381365953,
                MessagingThreadContent(
                    modifier, currentCallHint, isSending, listState, messages, currentCallbacks, currentStatus,
                    isLoading, currentMenuState, messageText, canSendMessage, canAddAttachment, visibleState
                ),
                composer
            ),
            composer,
            100663680,
            251
        )
    }
    // The restart passes the resolved values together with the same defaults.
    composer.r()?.d = { nextComposer, _ ->
        renderChatScreen(
            listState, messages, isLoading, canSendMessage, canAddAttachment, messageText, modifier,
            participantState, currentSwitchState, attachmentsState, currentMenuState, currentStatus, isSending,
            currentShowTopBarAction, currentCallHint, currentCallbacks, nextComposer, changed or 1, changed1, defaults
        )
    }
}

/**
 * Connects the view model to renderChatScreen and starts the effect that observes it.
 */
fun renderChatRoute(
    viewModel: MessagingThreadDetailViewModel,
    showTopBarAction: Boolean,
    onBackClicked: (() -> Unit)?,
    onAddAttachmentClicked: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    composer: androidx.compose.runtime.Composer,
    changed: Int
) {
    composer.S(821843070)
    // 0x6000 presets modifier's slot. The skip test against 0x2493 therefore covers bit 0 and the
    // first four slots.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.g(showTopBarAction)) 32 else 16) or
        (if (composer.h(onBackClicked)) 256 else 128) or (if (composer.h(onAddAttachmentClicked)) 2048 else 1024) or 0x6000
    val currentModifier: androidx.compose.ui.Modifier?
    if ((dirty and 0x2493) == 9362 && composer.x()) {
        composer.K()
        currentModifier = modifier
    } else {
        // On this path the modifier argument is not used. g0.l.a takes its place and is also what
        // the restart lambda receives.
        currentModifier = g0.l.a
        val listState = H.E_2.a(0, 3, composer)
        val attachmentsState = Y9.F_2.t(viewModel.attachmentsUiState, composer)
        val callHintVisibleState = Y9.F_2.t(viewModel.isCallHintVisible, composer)
        val loadingState = Y9.F_2.t(viewModel.isLoading, composer)
        val canSendState = Y9.F_2.t(viewModel.canSendMessage, composer)
        val canAttachState = Y9.F_2.t(viewModel.canAddAttachment, composer)
        val sendingState = Y9.F_2.t(viewModel.isSending, composer)
        val participantState = Y9.F_2.t(viewModel.participantUiState, composer)
        val switchState = Y9.F_2.t(viewModel.switchState, composer)
        val statusState = Y9.F_2.t(viewModel.conversationStatus, composer)
        val menuState = Y9.F_2.t(viewModel.menuState, composer)
        val messageTextState = Y9.F_2.t(viewModel.messageText, composer)
        composer.Q(-1742413437)
        // The callbacks are built only on the first pass and reused afterwards. They stay bound to
        // the view model and to the back and attachment lambdas present at that time.
        var cachedCallbacks = composer.G()
        val empty = U.k_2.a
        if (cachedCallbacks === empty) {
            cachedCallbacks = ScreenCallbacks(
                viewModel::onImageClicked,
                viewModel::onDocumentClicked,
                viewModel::onEnterRemoteVisitClicked,
                viewModel::onLoadStatesUpdated,
                viewModel::onListLoaded,
                viewModel::onCallUserClicked,
                ViewModelCallback(viewModel, 27),
                viewModel::onBlockUser,
                viewModel::onAdInfoClicked,
                onBackClicked,
                viewModel::onMessageChanged,
                viewModel::onSendMessage,
                onAddAttachmentClicked,
                viewModel::removeAttachment
            )
            composer.a0(cachedCallbacks)
        }
        val callbacks = cachedCallbacks as ScreenCallbacks
        composer.p(false)
        val isSending = sendingState.value
        val participant = participantState.value
        val switchValue = switchState.value
        val screenModifier = androidx.compose.foundation.a_2.a(
            currentModifier,
            composer.k(ThemeLocals.localColors).background(),
            n0.L_2.a
        )
        val status = statusState.value
        val isLoading = loadingState.value
        val canSendMessage = canSendState.value
        val canAddAttachment = canAttachState.value
        val messageText = messageTextState.value
        val attachments = attachmentsState.value
        val menu = menuState.value
        // The hint text is formatted with the app name, and it is passed on only while
        // isCallHintVisible holds true.
        val callHintText = z1_2.I(it.mivenia.android.R.string.call_hint, arrayOf<Any?>(AppServiceLocator.getInstance().getAppName()), composer)
        val callHint = if (callHintVisibleState.value) callHintText else null
        // Shifting left by 6 moves showTopBarAction's slot (bits 4 to 6) to bits 10 to 12, which
        // is that parameter's slot in changed1. 0x30000 fills the callbacks slot so that it is not
        // computed again.
        val changedFlags = (dirty shl 6 and 0x1c00) or 0x30000
        renderChatScreen(
            listState, viewModel.messages, isLoading, canSendMessage, canAddAttachment, messageText, screenModifier,
            participant, switchValue, attachments, menu, status, isSending, showTopBarAction, callHint, callbacks,
            composer, 0, changedFlags, 0
        )
        composer.Q(-1742347028)
        // The observing effect is rebuilt when the check on either viewModel or listState reports
        // true, and it is launched with Unit as its key.
        val invalid = composer.h(viewModel) or composer.f(listState)
        var cachedEffect = composer.G()
        if (invalid || cachedEffect === empty) {
            cachedEffect = StartObservingLambda(viewModel, listState, null)
            composer.a0(cachedEffect)
        }
        val effect = cachedEffect as StartObservingLambda
        composer.p(false)
        U.I_2.c(composer, Unit, effect)
    }
    composer.r()?.d = { nextComposer, _ ->
        renderChatRoute(viewModel, showTopBarAction, onBackClicked, onAddAttachmentClicked, currentModifier, nextComposer, changed or 1)
    }
}

/**
 * Builds a paragraph from text and style with no placeholders. maxLines, false and constraints are
 * passed straight through.
 */
fun buildParagraph(
    text: String,
    style: androidx.compose.ui.text.TextStyle,
    constraints: Long,
    density: androidx.compose.ui.unit.Density,
    fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
    spanStyles: List<Any?>,
    maxLines: Int,
    defaults: Int
): O0.a_2 {
    // Bit 32 of defaults replaces spanStyles with an empty list.
    val styles = if ((defaults and 32) != 0) {
        emptyList<Any?>()
    } else {
        spanStyles
    }
    return O0.a_2(W0.d_2(text, style, styles, emptyList<Any?>(), fontResolver, density), maxLines, false, constraints)
}

fun createSavedStateFactory(
    owner: androidx.savedstate.SavedStateRegistryOwner,
    bundle: Bundle?,
    create: Function1<Any?, Any?>
): SavedStateFactory<ViewModel> {
    // Whatever create returns is cast to ViewModel, so a non-ViewModel result fails when the cast
    // runs.
    return SavedStateFactory(owner, bundle) { handle -> create(handle) as ViewModel }
}

/**
 * Accepts only a verifier of 43 to 128 characters made up of letters, digits and - . _ ~. Null
 * gives false, and so does a 42-character verifier, whatever its content.
 */
fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    var valid = false
    if (codeVerifier != null && codeVerifier.isNotEmpty() && codeVerifier.length >= 43 && codeVerifier.length <= 128) {
        valid = Regex("^[-._~A-Za-z0-9]+\$").matches(codeVerifier)
    }

   return valid
}

fun createFiltersIntent(context: Context, location: Location?, isFromSearchInput: Boolean): Intent {
    // The entry point is always EntryPoint.Home. FLAG_ACTIVITY_CLEAR_TOP means that if
    // FiltersActivity is already in the task, the activities above it are closed.
    var intent = Intent(context, FiltersActivity::class.java)
        .putExtra("location_args", location)
        .putExtra("entry_point", EntryPoint.Home as Parcelable)
        .putExtra("is_from_search_input", isFromSearchInput)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent = intent.putExtra("pending_transition_extra", true)
    return intent
}

/**
 * The result of function is ignored. commit runs only after function returns, so if function
 * throws, nothing is committed.
 */
fun configure(context: Context, function: (ContextBuilder) -> Any?) {
    val builder = ContextBuilder(context)
    function.invoke(builder)
    builder.commit()
}
