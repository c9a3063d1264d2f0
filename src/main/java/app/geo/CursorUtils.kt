/*
 * A collection of static helpers on a companion object, whose mutable fields are shared
 * process-wide across all callers. The view helpers reach View internals through reflection or
 * delegated calls, and cache the outcome in those fields so that a failed lookup is never retried.
 * The colour helpers convert channels to linear light, blend them, and convert back. The country
 * helpers read the lateinit fields storage, supportedCountries, additionalCountries and
 * commonConfig, so these must be assigned before getCountryCode, resolveCountryCode, loadCountries
 * or getSupportedCountries is called. Other helpers bridge Play services Tasks to coroutines, find
 * Cursor columns, check notification delegation and fill argument slots guarded by bitmasks.
 */
package app.geo

import Bf.CoordinatesUiModel
import Qh.AppTopBar
import Th.FieldDefaults
import Th.FieldRowContent
import app.core.FilterCheckRepositories
import Yh.LocalAppColors
import Zh.Dimens
import app.messaging.thread.BackButton
import app.messaging.thread.MenuState
import app.messaging.thread.ParticipantMenu
import app.messaging.thread.ParticipantUiState
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import db.RemoteCamperService
import it.mivenia.android.R
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.widget.LoadingButton
import java.lang.reflect.Field
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.search.agency.AgencyRemoteDataSource
import app.search.agency.SearchRepository
import app.agencies.AgencyApi
import Rc.AppServices
import app.helpers.ApiClients
import app.helpers.AppConfig
import app.helpers.CountryData
import app.search9.FieldContainer
import it.mivenia.android.presentation.l
import it.mivenia.android.presentation.p

abstract class CursorUtils {

    /**
     * Clears the bits under mask 12 (binary 1100), which hold View.VISIBLE (0), INVISIBLE (4) and
     * GONE (8), then ORs in i; the field lookup runs once per process.
     */
    open fun setVisibility(view: View, i: Int) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also {
                    it.isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Set even when the lookup failed, so a missing field is not searched for again and
            // every later call does nothing.
            viewFlagsFetched = true
        }
        val field2 = viewFlagsField
        if (field2 != null) {
            try {
                val i2 = field2.getInt(view)
                field2.setInt(view, i2 and 12.inv() or i)
            } catch (e2: IllegalAccessException) {
            }
        }
    }

    /**
     * After the first NoSuchMethodError the flag, which is shared with setTransitionAlpha, routes
     * every later call in the process straight to the plain alpha property.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (transformAlphaAvailable) {
            try {
                return E2.H_2.a(view)
            } catch (e: NoSuchMethodError) {
                transformAlphaAvailable = false
            }
        }
        return view.alpha
    }

    open fun setTransitionAlpha(view: View, f: Float) {
        if (transformAlphaAvailable) {
            try {
                E2.H_2.b(view, f)
                return
            } catch (e: NoSuchMethodError) {
                transformAlphaAvailable = false
            }
        }
        view.alpha = f
    }

    companion object {
        @JvmField
        var transformAlphaAvailable = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched = false

        @JvmField
        var cachedState: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Only checked for null, in createBitmapDescriptor, where it gates descriptor creation.
         */
        @JvmField
        var bitmapDescriptorFactory: Any? = null

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, and
         * getCountryCode reads it.
         */
        lateinit var storage: FilterCheckRepositories

        /**
         * Null until loadCountries runs; after that it maps each country code to its display data.
         */
        @JvmField
        var countries: Map<String, CountryData>? = null

        @JvmField
        var pendingLabel: String? = null

        lateinit var supportedCountries: List<String>

        lateinit var additionalCountries: Map<String, String>

        lateinit var commonConfig: AppConfig

        @JvmStatic
        fun getStringIdOrDefault(name: String, context: Context, defaultResId: Int?): Int {
            val resId = context.resources.getIdentifier(name, "string", context.packageName)
            if (resId != 0) {
                return resId
            }
            require(defaultResId != null) { "Cannot find string with name $name" }
            return defaultResId
        }

        @JvmStatic
        fun <K, V, R> Map<out K, V>.sortedKeysToList(transform: (V) -> R): ArrayList<R> {
            return ArrayList(keys.asSequence().sortedBy { it.toString() }.map { transform(this[it] as V) }.toList())
        }

        @JvmStatic
        fun CoordinatesUiModel.toLatLng(): LatLng = LatLng(latitude, longitude)

        /**
         * Same ordering as sortedKeysToList, but values whose transform returns null are dropped
         * from the result.
         */
        @JvmStatic
        fun <K, V, R : Any> Map<out K, V>.sortedKeysToListLazy(transform: (V) -> R?): ArrayList<R> {
            return ArrayList(keys.asSequence().sortedBy { it.toString() }.mapNotNull { transform(this[it] as V) }.toList())
        }

        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            return if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        @Composable
        @JvmStatic
        fun ParticipantTopBar(
            participantUiState: ParticipantUiState,
            menuUiState: MenuState,
            navigationEnabled: Boolean,
            onNavigationClicked: (() -> Unit)?,
            onCallClicked: () -> Unit,
            onBlockClicked: () -> Unit,
            onUnblockClicked: () -> Unit,
            bottomContent: (@Composable () -> Unit)?,
        ) {
            // Without an explicit subtitle, the participant type provides one
            val subtitle = (participantUiState.subtitle ?: when (participantUiState.type?.ordinal) {
                null -> null
                0 -> stringResource(R.string.participant_type_user)
                1 -> stringResource(R.string.participant_type_agency)
                2 -> stringResource(R.string.participant_type_private)
                else -> throw NoWhenBranchMatchedException()
            }).takeUnless { it.isNullOrBlank() }
            val subtitleContent: (@Composable () -> Unit)? = subtitle?.let { text -> { Text(text = text) } }
            val containerColor = LocalAppColors.current.topBarBackground
            val contentColor = LocalAppColors.current.topBarContent
            // The back button is shown only when a click handler is supplied.
            val navigationIcon: (@Composable () -> Unit)? = onNavigationClicked?.let { onClick ->
                { BackButton(enabled = navigationEnabled, onClick = onClick) }
            }
            AppTopBar(
                title = { Text(text = participantUiState.name) },
                navigationIcon = navigationIcon,
                actions = { ParticipantMenu(menuUiState, onCallClicked, onBlockClicked, onUnblockClicked) },
                containerColor = containerColor,
                contentColor = contentColor,
                subtitle = subtitleContent,
                bottomContent = bottomContent,
            )
        }

        @JvmStatic
        fun linearToSrgb(f: Float): Float {
            return if (f <= 0.0031308f) f * 12.92f else (Math.pow(f.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        @JvmStatic
        fun toRect(offset: Offset, size: Size): Rect {
            val left = offset.x
            val top = offset.y
            return Rect(left, top, offset.x + size.width, offset.y + size.height)
        }

        @Composable
        @JvmStatic
        fun FormTextField(
            text: String,
            label: String,
            onTextChanged: (String) -> Unit,
            modifier: Modifier,
            placeholder: String?,
            enabled: Boolean = true,
            visualTransformation: VisualTransformation = VisualTransformation.None,
            keyboardOptions: KeyboardOptions,
            keyboardActions: KeyboardActions = KeyboardActions(),
            interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        ) {
            // Focus is read from the same interaction source that is passed to FieldRowContent, so
            // the container's focus styling follows the inner text field.
            val isFocused by interactionSource.collectIsFocusedAsState()
            val colors = FieldDefaults.colors()
            val textStyle = FieldDefaults.textStyle(LocalTextStyle.current, colors, enabled)
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
            ) {
                FieldContainer(
                    modifier = Modifier.fillMaxWidth().height(with(LocalDensity.current) { 120.toDp() }),
                    isError = false,
                    isFocused = isFocused,
                    enabled = enabled,
                ) {
                    FieldRowContent(
                        colors,
                        text,
                        onTextChanged,
                        enabled,
                        textStyle,
                        keyboardOptions,
                        keyboardActions,
                        visualTransformation,
                        interactionSource,
                        label,
                        placeholder,
                        isFocused,
                    )
                }
            }
        }

        @JvmStatic
        suspend fun <T> Task<T>.await(cancellationTokenSource: CancellationTokenSource?): T {
            if (isComplete) {
                exception?.let { throw it }
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                }
                return result
            }
            return suspendCancellableCoroutine { continuation ->
                addOnCompleteListener(im.a_2.a) { task ->
                    val exception = task.exception
                    if (exception == null) {
                        if (task.isCanceled) {
                            // A cancelled task cancels the continuation, so the caller sees
                            // CancellationException rather than a result.
                            continuation.cancel()
                        } else {
                            continuation.resume(task.result)
                        }
                    } else {
                        continuation.resumeWithException(exception)
                    }
                }
                // Cancelling the coroutine cancels the token source, if one was given, so the task
                // can stop too.
                if (cancellationTokenSource != null) {
                    continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
                }
            }
        }

        @JvmStatic
        fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
            return rect.left <= x && x <= rect.right && rect.top <= y && y <= rect.bottom
        }

        @JvmStatic
        fun blendColors(i: Int, f: Float, i2: Int): Int {
            if (i == i2 || f <= 0.0f) {
                return i
            }
            if (f >= 1.0f) {
                return i2
            }
            val alpha = (i shr 24 and 255) / 255.0f
            val red = srgbToLinear((i shr 16 and 255) / 255.0f)
            val green = srgbToLinear((i shr 8 and 255) / 255.0f)
            val blue = srgbToLinear((i and 255) / 255.0f)
            val red2 = srgbToLinear((i2 shr 16 and 255) / 255.0f)
            val green2 = srgbToLinear((i2 shr 8 and 255) / 255.0f)
            val blue2 = srgbToLinear((i2 and 255) / 255.0f)
            // Channels are interpolated in linear space, alpha as is
            val blendedAlpha = ((i2 shr 24 and 255) / 255.0f - alpha) * f + alpha
            val blendedRed = (red2 - red) * f + red
            val blendedGreen = (green2 - green) * f + green
            val blendedBlue = (blue2 - blue) * f + blue
            // Blending opaque black with opaque white at 0.5 gives linear 0.5, which encodes to
            // about 0.7354, times 255 is about 187.5, rounds to 188, giving 0xFFBCBCBC.
            return (Math.round(blendedAlpha * 255.0f) shl 24) or
                (Math.round(linearToSrgb(blendedRed) * 255.0f) shl 16) or
                (Math.round(linearToSrgb(blendedGreen) * 255.0f) shl 8) or
                Math.round(linearToSrgb(blendedBlue) * 255.0f)
        }

        @JvmStatic
        fun <V> findByLongestPrefix(str: String?, m: Map<String?, V>): V? {
            var key = str
            while (true) {
                val popular = m[key]
                if (popular != null) {
                    return popular
                }
                // The lookup runs before this check, so the empty string is itself tried as a key,
                // and a null str tries only the null key.
                if (key.isNullOrEmpty()) {
                    break
                }
                key = key.dropLast(1)
            }
            return null
        }

        @JvmStatic
        fun LoadingButton.setQuantityText(integer: Int?, s: String) {
            // A null or negative count clears the text; otherwise the count picks the plural form
            // and s is the format argument.
            setText(if (integer != null && integer >= 0) context.resources.getQuantityString(R.plurals.cursor_utils_count, integer, s) else null)
        }

        @JvmStatic
        fun createBitmapDescriptor(bitmap: Bitmap): R7.g_2 {
            Preconditions.checkNotNull(bitmap, "image must not be null")
            return try {
                // The null check happens inside try, but only RemoteException is wrapped; this
                // NullPointerException propagates as is.
                if (bitmapDescriptorFactory == null) throw NullPointerException("IBitmapDescriptorFactory is not initialized")
                val wrapper = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
                R7.g_2(wrapper)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        @JvmStatic
        fun getSupportedCountries(): Set<String> = supportedCountries.toSet()

        @JvmStatic
        fun findColumnIndex(c: Cursor, name: String): Int {
            val i = c.getColumnIndex(name)
            if (i >= 0) {
                return i
            }
            val columnIndex = c.getColumnIndex("`$name`")
            if (columnIndex >= 0) {
                return columnIndex
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && name.isNotEmpty()) {
                val startsWithDotSuffix = ".$name"
                val startsWithSuffix = ".$name`"
                c.columnNames.forEachIndexed { index, columnName ->
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(startsWithDotSuffix) ||
                            columnName[0] == '`' && columnName.endsWith(startsWithSuffix))
                    ) {
                        return index
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = findColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            // Failing to list the column names must not hide the real error, so the message falls
            // back to "unknown".
            val allColumnNames = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $allColumnNames")
        }

        @JvmStatic
        fun getCountryCode(): String {
            // The first call without a stored code derives one from the device language and saves
            // it, so later calls return the saved value.
            val string = storage.preferences.value.getString("indomio.country", null)
            return if (string == null) {
                val language = Locale.getDefault().language.uppercase()
                val resolveCountryCode = resolveCountryCode(language)
                storage.saveCountryCode(resolveCountryCode)
                resolveCountryCode
            } else {
                string
            }
        }

        @JvmStatic
        fun resolveCountryCode(language: String): String {
            val config = commonConfig
            val lowercaseLanguage = language.lowercase()
            var countryCode: String? = null
            // No loop exit: when several countries list the same language, the last one in the
            // map's iteration order wins.
            config.countryConfig.countryLanguages.forEach { country, languages ->
                if (languages.contains(lowercaseLanguage)) {
                    countryCode = country
                }
            }
            // Used when no country lists the language.
            return countryCode ?: "LE"
        }

        @JvmStatic
        fun getDefaultCountry(): String? {
            val widgetWithStringRes = commonConfig.countryConfig.defaultCountry()
            // An empty default is reported as null.
            return widgetWithStringRes.takeIf { it.isNotEmpty() }
        }

        @JvmStatic
        fun loadCountries(context: Context) {
            // Labels and names are required here, since the default passed is null and a missing
            // string throws, while the icon stays null when no drawable exists.
            val result1 = supportedCountries.associateBy(
                { key -> key },
                { code ->
                    CountryData(
                        label = context.getString(getStringIdOrDefault("_country_label_${code.lowercase()}", context, null)),
                        countryName = context.getString(getStringIdOrDefault("_country_name_${code.lowercase()}", context, null)),
                        icon = context.resources.getIdentifier("country_icon_${code.lowercase()}", "drawable", context.packageName).takeIf { it != 0 },
                        isExternal = false,
                    )
                }
            )
            // Extra countries get an empty name and must have an icon, or IllegalArgumentException
            // is thrown.
            val result2 = additionalCountries.entries.associateBy(
                { it.key },
                {
                    CountryData(
                        label = context.getString(getStringIdOrDefault("_country_label_${it.key.lowercase()}", context, null)),
                        countryName = "",
                        icon = context.resources.getIdentifier("country_icon_${it.key.lowercase()}", "drawable", context.packageName).takeIf { it != 0 } ?: throw IllegalArgumentException("Cannot find drawable with name country_icon_${it.key.lowercase()}"),
                        isExternal = true,
                    )
                }
            )
            // With map plus, an entry in additionalCountries replaces a supported country that has
            // the same code.
            countries = result1 + result2
        }

        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            // Does nothing once the stored flag is true.
            if (!r5.d_2.C(context).getBoolean("proxy_notification_initialized", false)) {
                // Stays true unless manifest meta-data sets it; a missing package or meta-data
                // keeps the default.
                var delegationEnabled = true
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                        if (applicationInfo != null) {
                            val bundle = applicationInfo.metaData
                            if (bundle != null) {
                                if (bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val completionSource = TaskCompletionSource<Void>()
                    // run() executes synchronously on the calling thread.
                    com.google.firebase.messaging.t_2(context, delegationEnabled, completionSource).run()
                } else {
                    z8.u0_2.B(null)
                }
            }
        }

        @JvmStatic
        fun isGmsNotificationDelegate(context: Context): Boolean {
            // Below Android Q the result is always false; the log line is written only when DEBUG
            // logging (level 3) is on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Platform doesn't support proxying.")
                    return false
                }
            } else {
                // Only the app's own process uid may query its notification delegate.
                if (Binder.getCallingUid() != context.applicationInfo.uid) {
                    Log.e("FirebaseMessaging", "error retrieving notification delegate for package " + context.packageName)
                    return false
                }
                // True only when the delegate package is exactly Google Play services.
                if ("com.google.android.gms" == context.getSystemService(NotificationManager::class.java)?.notificationDelegate) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "GMS core is set for proxying")
                    }
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createRemoteRepository(context: Context, syncParams: app.delegate.BatchSizer): SearchRepository {
            // Each call builds a new AgencyApi service and data source.
            val agencyApi = ApiClients.retrofit().create(AgencyApi::class.java)
            val remoteDataSource = AgencyRemoteDataSource(agencyApi)
            return SearchRepository(
                remoteDataSource,
                s1_2.l(context),
                s1_2.p(context),
                syncParams,
            )
        }

        @JvmStatic
        fun createRemoteDataSource(): R7.g_2 {
            val service = ApiClients.retrofit().create(RemoteCamperService::class.java)
            return R7.g_2(AppServices(service, 18), 17)
        }

        @JvmStatic
        fun pushIntArgument(operations: V.D_2, i: Int, value: Int) {
            val argumentMaskBit = 1 shl i
            val pushedMask = operations.i
            if (pushedMask and argumentMaskBit != 0) {
                // A second push of the same slot is reported through U.d_2.D with that argument's
                // label.
                U.d_2.D("Already pushed argument " + operations.W().b(i))
            }
            operations.i = argumentMaskBit or pushedMask
            // The slot index counts back from f by W().a and then forward by i: with f 10, W().a 3
            // and i 1 it writes e[8].
            operations.e[operations.f - operations.W().a + i] = value
        }

        @JvmStatic
        fun pushObjectArgument(operations: V.D_2, i: Int, obj: Any?) {
            val argumentMaskBit = 1 shl i
            val pushedMask = operations.j
            if (pushedMask and argumentMaskBit != 0) {
                U.d_2.D("Already pushed argument " + operations.W().c(i))
            }
            operations.j = argumentMaskBit or pushedMask
            operations.g[operations.h - operations.W().b + i] = obj
        }
    }
}
