package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.credentials.Credential
import androidx.credentials.CustomCredential
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import dagger.hilt.EntryPoints
import io.sentry.util.SampleRateUtils
import it.mivenia.android.mobileservices.maps.model.LatLng
import androidx.compose.material.icons.filled.DateRange

/**
 * Writing of safe-parcelled objects (the counterpart of [z1_2]), conversions between the app's
 * and the maps SDK's coordinates, text sizes packed as sp, and small platform helpers.
 */
object T1_2 {

    /** [text] as the description of a filter, in the theme's body style, for code that passes the composer itself. */
    @JvmStatic
    fun d(text: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val description: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material.Text(text = text, style = androidx.compose.material.MaterialTheme.typography.body2)
        }
        @Suppress("UNCHECKED_CAST")
        (description as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** [text] in the theme's body style, from a composable caller. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    @JvmName("describe")
    fun d(text: String) {
        androidx.compose.material.Text(text = text, style = androidx.compose.material.MaterialTheme.typography.body2)
    }

    /**
     * Begins an object (or a variable-size field) with id [id] and returns the position where its
     * data starts; [N] closes it.
     */
    @JvmStatic
    fun L(dest: Parcel, id: Int): Int {
        dest.writeInt(id or -0x10000)
        dest.writeInt(0)
        return dest.dataPosition()
    }

    /**
     * Writes the size of the data begun at [start] into its header.
     */
    @JvmStatic
    fun N(dest: Parcel, start: Int) {
        val end = dest.dataPosition()
        dest.setDataPosition(start - 4)
        dest.writeInt(end - start)
        dest.setDataPosition(end)
    }

    /**
     * Writes the header of a fixed-size field; the caller writes the [size] bytes that follow.
     */
    @JvmStatic
    fun O(dest: Parcel, id: Int, size: Int) {
        dest.writeInt(id or (size shl 16))
    }

    /**
     * A null value writes nothing, so the reader leaves the field at its default.
     */
    @JvmStatic
    fun G(dest: Parcel, id: Int, value: String?) {
        if (value != null) SafeParcelWriter.writeString(dest, id, value, false)
    }

    @JvmStatic
    fun A(dest: Parcel, id: Int, value: Bundle?) {
        if (value != null) SafeParcelWriter.writeBundle(dest, id, value, false)
    }

    @JvmStatic
    fun D(dest: Parcel, id: Int, value: IBinder?) {
        if (value != null) SafeParcelWriter.writeIBinder(dest, id, value, false)
    }

    @JvmStatic
    fun F(dest: Parcel, id: Int, value: Parcelable?, flags: Int) {
        if (value != null) SafeParcelWriter.writeParcelable(dest, id, value, flags, false)
    }

    @JvmStatic
    fun <T : Parcelable> I(dest: Parcel, id: Int, value: Array<T>?, flags: Int) {
        if (value != null) SafeParcelWriter.writeTypedArray<T>(dest, id, value, flags, false)
    }

    @JvmStatic
    fun h(context: Context, activityClass: Class<*>): Intent = Intent(context, activityClass)

    /**
     * The view model factory of a Hilt activity: the view models its component builds
     * ([app.di.AppComponent.createViewModelFactory]), the others by [delegateFactory].
     */
    @JvmStatic
    fun j(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        hiltFactory(EntryPoints.get(activity, app.di.AppComponent::class.java).createViewModelFactory(), delegateFactory)

    /**
     * The view model factory of a Hilt fragment, from its activity's component as in [j].
     */
    @JvmStatic
    fun m(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        hiltFactory(EntryPoints.get(fragment, app.di.FeatureComponent::class.java).appComponent.createViewModelFactory(), delegateFactory)

    /** Hilt's factory of [factoryFactory] (the key set and the view model component's builder) over [delegateFactory]. */
    private fun hiltFactory(factoryFactory: app.core.ProfileHelper, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        @Suppress("UNCHECKED_CAST")
        app.viewmodel.DelegatingViewModelFactory(
            keys.ClassKeyMap(factoryFactory.source as Map<Class<*>, Boolean>),
            delegateFactory,
            factoryFactory.target as app.core.MultiPurposeHelper,
        )

    /**
     * Labels a privacy consent check box with the privacy policy's name. When [fragment] can open
     * the legal pages, the name is a link to the policy; the check box's link movement method takes
     * the taps on it, so they do not toggle the box. The checked state is left as it is.
     */
    @JvmStatic
    fun u(checkBox: it.mivenia.android.widget.ImmoCheckBox, fragment: Fragment) {
        val label = fragment.getString(it.mivenia.android.R.string.privacy_label)
        val host = fragment as? legal.ComponentHost
        if (host == null) {
            checkBox.text = label
            return
        }
        val text = android.text.SpannableString(label)
        text.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    host.openPrivacyPolicy()
                }
            },
            0,
            label.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        checkBox.text = text
        checkBox.movementMethod = movement.SpanMovementMethod
    }

    @JvmStatic
    fun y(latLng: LatLng): com.google.android.gms.maps.model.LatLng =
        com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)

    @JvmStatic
    fun z(latLng: com.google.android.gms.maps.model.LatLng): LatLng = LatLng(latLng.latitude, latLng.longitude)

    /**
     * The smallest power of two that is at least [value].
     */
    @JvmStatic
    fun t(value: Int): Int = 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))

    /**
     * [value] sp, packed as a text unit.
     */
    @JvmStatic
    fun o(value: Int): Long = packSp(value.toFloat())

    /** The font resource [resId] at [style]'s weight, as an entry of a theme font family. */
    @JvmStatic
    fun c(resId: Int, style: font.FontStyle): font.ShapeEntry = font.ShapeEntry(resId, style)

    @JvmStatic
    fun l(value: Double): Long = packSp(value.toFloat())

    private fun packSp(value: Float): Long =
        0x100000000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

    /**
     * True when the packed text unit has no unit, that is, it is unspecified.
     */
    @JvmStatic
    fun p(textUnit: Long): Boolean = (textUnit and 0xff00000000L) == 0L

    @JvmStatic
    fun q(sampleRate: Double?, allowNull: Boolean): Boolean =
        SampleRateUtils.isValidTracesSampleRate(sampleRate, allowNull)

    /**
     * The sample rand to put in the baggage, derived from the given one, the rate and the sampled
     * decision.
     */
    @JvmStatic
    fun g(sampleRand: Double?, sampleRate: Double?, sampled: Boolean?): Double =
        SampleRateUtils.backfilledSampleRand(sampleRand, sampleRate, sampled)

    /**
     * The credential carried by a platform credential response.
     */
    @JvmStatic
    fun i(data: Bundle, type: String): Credential = when (type) {
        PasswordCredential.TYPE_PASSWORD_CREDENTIAL -> PasswordCredential(
            data.getString("androidx.credentials.BUNDLE_KEY_ID")!!,
            data.getString("androidx.credentials.BUNDLE_KEY_PASSWORD")!!
        )
        PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL ->
            PublicKeyCredential(data.getString("androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON")!!)
        else -> CustomCredential(type, data)
    }

    /**
     * The Jetpack exception for a platform credential exception of [type].
     */
    @JvmStatic
    fun w(message: String?, type: String): GetCredentialException = when (type) {
        android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL -> NoCredentialException(message)
        android.credentials.GetCredentialException.TYPE_USER_CANCELED -> GetCredentialCancellationException(message)
        android.credentials.GetCredentialException.TYPE_INTERRUPTED -> GetCredentialInterruptedException(message)
        android.credentials.GetCredentialException.TYPE_UNKNOWN -> GetCredentialUnknownException(message)
        else -> GetCredentialCustomException(type, message)
    }

    /**
     * A caption, for code that passes the composer itself: [text] in [color] (a packed colour, 0
     * for the default), cut to [maxLines] lines with [overflow] (1 clip, 2 ellipsis, 3 visible).
     * Bits of [defaults] leave out, from bit 1, the modifier, the colour, the overflow and the
     * line count.
     */
    @JvmStatic
    fun e(
        text: String,
        modifier: androidx.compose.ui.Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier
        val usedColor = if (defaults and 4 != 0 || color == 0L) {
            androidx.compose.ui.graphics.Color.Unspecified
        } else {
            androidx.compose.ui.graphics.Color(color.toULong())
        }
        val usedOverflow = if (defaults and 8 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else when (overflow) {
            2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis
            3 -> androidx.compose.ui.text.style.TextOverflow.Visible
            else -> androidx.compose.ui.text.style.TextOverflow.Clip
        }
        val usedMaxLines = if (defaults and 16 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        val caption: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material.Text(
                text = text,
                modifier = usedModifier,
                color = usedColor,
                overflow = usedOverflow,
                maxLines = usedMaxLines,
                style = androidx.compose.material.MaterialTheme.typography.caption,
            )
        }
        (caption as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** The calendar icon of the visit plan and visit request bubbles. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.DateRange
}
