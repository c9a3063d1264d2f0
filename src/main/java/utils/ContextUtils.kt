package utils

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Context helpers: theme attributes, units, drawables, links and build facts.
 */
object ContextUtils {

    /** Options of the server-side sign-in: the server client id the token is requested for. */
    @JvmStatic
    fun createBundle(serverClientId: String): Bundle =
        Bundle().apply { putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId) }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun getAttrColorByRes(context: Context, attr: Int): Int = getColorFromAttr(context, attr)

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

    /** The text appearance style that the theme attribute [attr] points to. */
    @JvmStatic
    fun getTextAppearance(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun notificationManager(context: Context): androidx.core.app.NotificationManagerCompat =
        androidx.core.app.NotificationManagerCompat.from(context)

    /** Opens the URL in a browser; nothing happens when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** A tinted copy of the drawable, or null for no drawable. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, tint: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, tint)
        return wrapped
    }
}
