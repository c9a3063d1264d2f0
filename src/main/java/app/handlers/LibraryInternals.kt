package app.handlers

import android.graphics.drawable.Drawable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior

/*
 * The library state that DispatchHandler's insets and swipe callbacks read and write, under the
 * short names it uses. Fields the libraries keep private or package-private are reached
 * reflectively.
 */

private fun fieldOf(type: Class<*>, name: String) = type.getDeclaredField(name).also { it.isAccessible = true }

/** True when the behaviour may swipe [view] away. */
fun SwipeDismissBehavior<View>.w(view: View): Boolean = canSwipeDismissView(view)

/** The swipe direction: 0 start to end, 1 end to start, 2 either. */
val SwipeDismissBehavior<*>.e: Int
    get() = fieldOf(SwipeDismissBehavior::class.java, "swipeDirection").getInt(this)

/** The listener told when a view is dismissed, or null. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = fieldOf(SwipeDismissBehavior::class.java, "listener").get(this) as SwipeDismissBehavior.OnDismissListener?

/** Tells the listener that [view] was dismissed. */
fun SwipeDismissBehavior.OnDismissListener.v(view: View) = onDismiss(view)

/** The insets the layout last applied. */
var CoordinatorLayout.n: WindowInsetsCompat?
    get() = fieldOf(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = fieldOf(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

/** Whether the layout draws its status bar background. */
var CoordinatorLayout.o: Boolean
    get() = fieldOf(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = fieldOf(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** The insets (their state, for [n]). */
val WindowInsetsCompat.a: WindowInsetsCompat
    get() = this

/** True when the insets were consumed. */
fun WindowInsetsCompat.n(): Boolean = isConsumed

/** The insets the app bar last stored, or null. */
var AppBarLayout.g: WindowInsetsCompat?
    get() = fieldOf(AppBarLayout::class.java, "lastInsets").get(this) as WindowInsetsCompat?
    set(value) = fieldOf(AppBarLayout::class.java, "lastInsets").set(this, value)

/** The drawable drawn over the status bar area, or null. */
val AppBarLayout.x: Drawable?
    get() = statusBarForeground

/** The top system window inset the app bar applies. */
val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").let {
        it.isAccessible = true
        it.invoke(this) as Int
    }

/** The behaviour attached to the child, or null. */
val CoordinatorLayout.LayoutParams.a: CoordinatorLayout.Behavior<*>?
    get() = behavior

/** The map fragment's lifecycle helper (Play services keeps it private). */
val com.google.android.gms.maps.SupportMapFragment.l: com.google.android.gms.dynamic.DeferredLifecycleHelper<*>
    get() = com.google.android.gms.maps.SupportMapFragment::class.java.declaredFields
        .first { com.google.android.gms.dynamic.DeferredLifecycleHelper::class.java.isAssignableFrom(it.type) }
        .let { it.isAccessible = true; it.get(this) as com.google.android.gms.dynamic.DeferredLifecycleHelper<*> }

/** The map's delegate once it is created, or null before. */
val com.google.android.gms.dynamic.DeferredLifecycleHelper<*>.a: com.google.android.gms.dynamic.LifecycleDelegate?
    get() = delegate

/** The map-ready callbacks waiting for the map to be created (the helper's private list). */
@Suppress("UNCHECKED_CAST")
val com.google.android.gms.dynamic.DeferredLifecycleHelper<*>.h: MutableList<Any?>
    get() = javaClass.declaredFields.first { java.util.List::class.java.isAssignableFrom(it.type) }
        .let { it.isAccessible = true; it.get(this) as MutableList<Any?> }

/** Hands the map to [callback] once it is ready. */
fun com.google.android.gms.maps.internal.MapLifecycleDelegate.f(callback: com.google.android.gms.maps.OnMapReadyCallback) =
    getMapAsync(callback)

/** Whether the frame's code belongs to the app. */
var io.sentry.protocol.SentryStackFrame.h: Boolean?
    get() = isInApp
    set(value) { isInApp = value }

/** The frame's class name. */
var io.sentry.protocol.SentryStackFrame.c: String?
    get() = module
    set(value) { module = value }

/** The frame's method name. */
var io.sentry.protocol.SentryStackFrame.b: String?
    get() = function
    set(value) { function = value }

/** The frame's source file name. */
var io.sentry.protocol.SentryStackFrame.a: String?
    get() = filename
    set(value) { filename = value }

/** The frame's line number. */
var io.sentry.protocol.SentryStackFrame.d: Int?
    get() = lineno
    set(value) { lineno = value }

/** Whether the frame is a native method. */
var io.sentry.protocol.SentryStackFrame.j: Boolean?
    get() = isNative
    set(value) { isNative = value }
