package extensions

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.braze.models.outgoing.BrazeProperties

/**
 * The color that the theme attribute [attr] gives; a color list gives its default color.
 */
fun Context.attr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, typedValue.resourceId)
    }
}

/** Same as [attr]. */
fun Context.colorFromAttr(attr: Int): Int = attr(attr)

/** Same as [attr]. */
fun Context.getThemeColor(attr: Int): Int = attr(attr)

/** The drawable [drawableRes], or null when it cannot be loaded. */
fun Context.drawable(drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/** Same as [drawable]. */
fun Context.getDrawableCompat(drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/**
 * A copy of this drawable tinted with [color]; the drawable itself and others sharing its state
 * keep their colors.
 */
fun Drawable?.withTint(color: Int): Drawable? {
    if (this == null) return null
    val tinted = DrawableCompat.wrap(mutate())
    DrawableCompat.setTint(tinted, color)
    return tinted
}

/** Same as [withTint]. */
fun Drawable?.tinted(color: Int): Drawable? = withTint(color)

/** A color list holding only this color. */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** True when the night (dark) theme is in use. */
val Context.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** True when the device can make phone calls. */
fun Context.isTelephonyAvailable(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

/** The system notification manager. */
fun Context.notificationManager(): NotificationManager = getSystemService(NotificationManager::class.java)!!

/** Starts the activity of [intent] from this fragment. */
fun Fragment.launchActivity(intent: Intent) {
    startActivity(intent)
}

/** The dimension [dimenRes] of this view in whole pixels, read on first use. */
fun View.dimen(dimenRes: Int): Lazy<Int> = lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(dimenRes) }

/** True when this text holds something other than whitespace. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()

/** True when this collection holds at least one element. */
fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

/** This value, with null read as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Same as [orFalse]. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false

/** Adds the property [key] only when [value] is not null. */
fun BrazeProperties.putOptional(key: String, value: Any?): BrazeProperties {
    if (value != null) {
        addProperty(key, value)
    }
    return this
}
