package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import app.analytics.event.AdIdRange
import app.callbacks2.CredentialData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.input.key.Key
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Context helpers: theme attributes, drawables, screen size, network and store links.
 */
object ContextUtils {

    /**
     * The value of the theme attribute [attr]: a color for color attributes (a color list gives
     * its default color) and the resource id for attributes that point to a style or other
     * resource.
     */
    @JvmStatic
    fun resolveThemeAttribute(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return when {
            typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> typedValue.data
            typedValue.type == TypedValue.TYPE_REFERENCE -> typedValue.data
            typedValue.resourceId != 0 && context.resources.getResourceTypeName(typedValue.resourceId) == "color" ->
                ContextCompat.getColor(context, typedValue.resourceId)
            typedValue.resourceId != 0 -> typedValue.resourceId
            else -> typedValue.data
        }
    }

    /**
     * The color that the theme attribute [attr] gives.
     */
    @JvmStatic
    fun resolveColorAttribute(context: Context, attr: Int): Int = resolveThemeAttribute(context, attr)

    /**
     * Same as [resolveColorAttribute].
     */
    @JvmStatic
    fun resolveAttrColor(context: Context, attr: Int): Int = resolveThemeAttribute(context, attr)

    /**
     * The drawable [drawableRes], or null when it cannot be loaded.
     */
    @JvmStatic
    fun getDrawableOrNull(context: Context, drawableRes: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)

    /**
     * A tinted copy of [drawable]; the drawable itself and others sharing its state keep their
     * colors.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        val tinted = DrawableCompat.wrap((drawable.constantState?.newDrawable() ?: drawable).mutate())
        DrawableCompat.setTint(tinted, color)
        return tinted
    }

    @JvmStatic
    fun colorStateListOf(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** True for builds marked debuggable in the manifest. */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Large and bigger screens count as large (tablets). */
    @JvmStatic
    fun isLargeScreen(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * True when the device has a network that can reach the internet.
     */
    @JvmStatic
    fun hasActiveNetwork(context: Context): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Opens the store page of the app [storeId] in the store app, or in the browser when no store
     * app is installed.
     */
    @JvmStatic
    fun openInPlayStore(context: Context, storeId: String) {
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$storeId"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(storeIntent)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$storeId"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(webIntent)
        }
    }

    /**
     * An insertion-ordered set of [values].
     */
    @JvmStatic
    fun newLinkedHashSetOf(vararg values: String): MutableSet<String> = linkedSetOf(*values)

    /**
     * The Compose key code of the Android key code [keyCode].
     */
    @JvmStatic
    fun keyFromCode(keyCode: Int): Long = Key(keyCode).keyCode

    /** Same as [resolveColorAttribute]. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = resolveColorAttribute(context, attr)

    /** Same as [hasActiveNetwork]. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = hasActiveNetwork(context)

    /** Same as [hasActiveNetwork]. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = hasActiveNetwork(context)

    /** Same as [isDebuggable]. */
    @JvmStatic
    fun isDebugMode(context: Context): Boolean = isDebuggable(context)

    /** Same as [getDrawableOrNull]. */
    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = getDrawableOrNull(context, drawableRes)

    /**
     * Intent that opens the system settings page of this app (its permissions among others).
     */
    @JvmStatic
    fun appSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * A new empty file in the app's pictures folder for a capture of the kind [config]: its name
     * starts with the kind's prefix and a time stamp and ends with its suffix. Throws IOException
     * when the file cannot be created.
     */
    @JvmStatic
    fun createImageFile(context: Context, config: CredentialData): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File.createTempFile("${config.prefix}_${timeStamp}_", config.suffix.toString(), directory)
    }

    /**
     * Intent that lets the user pick openable content of the mime type [type], such as any image.
     */
    @JvmStatic
    fun createGalleryIntent(type: AdIdRange): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(type.label)

    /**
     * Draws [painter] described by [contentDescription]; bits of [defaults] leave out, from bit 2,
     * the modifier, the colour filter and the alpha (then fully opaque).
     */
    @JvmStatic
    fun image(
        painter: androidx.compose.ui.graphics.painter.Painter,
        contentDescription: String?,
        modifier: androidx.compose.ui.Modifier?,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?,
        alpha: Float,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 4 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier
        val usedFilter = if (defaults and 8 != 0) null else colorFilter
        val usedAlpha = if (defaults and 16 != 0) 1f else alpha
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = usedModifier,
                alpha = usedAlpha,
                colorFilter = usedFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
