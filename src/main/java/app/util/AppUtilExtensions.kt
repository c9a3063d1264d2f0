package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * The empty map used where a result map is missing.
 */
val EmptyMaps: Map<String, Any?> = emptyMap()

/** True when some app on the device can dial a phone number. */
fun canDial(context: Context): Boolean =
    Intent(Intent.ACTION_DIAL, Uri.parse("tel:")).resolveActivity(context.packageManager) != null

/** The drawable [drawableRes], or null when it cannot be loaded. */
fun drawableCompat(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

/**
 * A copy of [drawable] tinted with [tint]; a null tint removes any tint.
 */
fun tinted(drawable: Drawable?, tint: ColorStateList?): Drawable? {
    if (drawable == null) return null
    val wrapped = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(wrapped, tint)
    return wrapped
}

/** The color that the theme attribute [attr] gives; a color list gives its default color. */
fun getThemeColor(context: Context, attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        ContextCompat.getColor(context, typedValue.resourceId)
    }
}

/** Hides the soft keyboard shown for this activity's focused view. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Starts the activity of [intent] from [context]. */
fun launchActivity(context: Context, intent: Intent) {
    context.startActivity(intent)
}

/** Opens [url] in the app that handles it, usually the browser. */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Opens the app's store page at [storeUrl]. */
fun Activity.openStore(storeUrl: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
}
