/*
 * Gathers unrelated helpers in the companion of an abstract class: one-time maps renderer setup,
 * feature-key to drawable mapping, span and typeface styling, tracing header and baggage building,
 * parcel and vector path-data parsing, view lookup, signing-certificate hashing, and Compose text
 * for terms links. The shared mutable state is in three companion fields. initMapsRenderer sets
 * rendererReady and may change rendererType. getClipIcon fills clipIconCache on its first call.
 * Path parsing runs from parsePathData through parseFloats to copyFloatArray. TermsCheckbox
 * renders TermsText and turns a tap on the text into a toggle of the checkbox.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.N0_2
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.internal.Preconditions
import app.parcel.SafeParcelable
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.filter.PackageFlags
import app.dispatch4.Checkbox as AppCheckbox
import contact.ContactArguments
import delegates.FactoryDelegateHolder
import descriptors.DescriptorDelegateHolder
import enums.MessageArrays
import fonts.FontVariationHelper
import headers.BaggageValue
import holders.ProfileHolder
import io.sentry.Baggage
import io.sentry.G0_2
import io.sentry.IScopes
import io.sentry.ISpan
import io.sentry.SpanId
import io.sentry.protocol.SentryId
import it.mivenia.android.R
import it.mivenia.android.ad.telviro.presentation.TelviRoActivity
import links.LinkAction
import auth.model.SocialLoginFormModel
import parcels.ParcelWriter
import paths.PathNode
import app.registration.RegistrationFormModel
import spans.ClickSpan
import styling.ActionResult
import fonts.FontSpan
import styling.BoxSize
import theme.LocalAppColors
import theme.LocalAppTypography
import tokens.TypeTokens
import app.core.DataHolder
import wrappers.BinderWrapper
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

/**
 * Every helper is a companion member, callable without an instance; subclasses only supply the two
 * abstract getters at the bottom, which the two concrete methods return unchanged.
 */
abstract class CommonUtils {
    companion object {
        /** The app's dependency factories (repositories, account and link stores). */
        fun provideDependencies(): app.inject.Dependencies = app.inject.Dependencies

        /**
         * Set to true by initMapsRenderer once the delegates are stored; while it is true, later
         * calls skip all setup and return 0.
         */
        var rendererReady: Boolean = false
        const val noneFlag: Int = 0
        /**
         * Filled by the first getClipIcon call and returned as is on later calls.
         */
        var clipIconCache: ImageVector? = null
        /**
         * Synchronized on the companion, so concurrent callers cannot both run the setup. It
         * returns the Play services error code when no creator can be obtained, and 0 otherwise,
         * including when setup already ran. A null context throws before anything else.
         */
        @Synchronized
        fun initMapsRenderer(context: Context?, preferredRenderer: Int): Int {
            if (context == null) throw NullPointerException("Context is null")
            Log.d("b", "preferredRenderer: " + N0_2.E(preferredRenderer))
            if (!rendererReady) {
                // A missing Play services install ends the call here with its error code, leaving
                // rendererReady false so a later call retries.
                val creator = try {
                    android.support.v4.media.session.b_2.E(context, preferredRenderer)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    return e.errorCode
                }
                try {
                    val factoryDelegate = creator.newFactoryDelegate()
                    Preconditions.checkNotNull(factoryDelegate)
                    FactoryDelegateHolder.delegate = factoryDelegate
                    val descriptorDelegate = creator.newDescriptorDelegate()
                    // The descriptor delegate is stored only if the holder is still empty, while
                    // the factory delegate is replaced on every setup.
                    if (DescriptorDelegateHolder.delegate == null) {
                        Preconditions.checkNotNull(descriptorDelegate, "delegate must not be null")
                        DescriptorDelegateHolder.delegate = descriptorDelegate
                    }
                } catch (e: RemoteException) {
                    // A failed delegate creation escapes as an unchecked exception before
                    // rendererReady is set, so the next call starts over.
                    throw RuntimeRemoteException(e)
                }
                // Set before the renderer-type exchange below, so a failure there is only logged
                // and setup is not repeated.
                rendererReady = true
                // Value sent to the creator: 0 when no preference, otherwise derived from the preference's ordinal
                var rendererRequest = 1
                // Traced: preferredRenderer 0 gives 0; a nonzero preference whose ordinal is 0
                // keeps 1, ordinal 1 gives 2, and any other ordinal gives 0.
                if (preferredRenderer != 0) {
                    val d1 = MessageArrays.ordinal(preferredRenderer)
                    if (d1 != 0) {
                        rendererRequest = if (d1 == 1) 2 else 0
                    }
                } else {
                    rendererRequest = 0
                }
                try {
                    // Transaction 9 returns the loaded renderer type; only a reply of 2 changes
                    // rendererType from its default of 1.
                    val reply = creator.transactAndReply(creator.obtainRequest(), 9)
                    val readInt = reply.readInt()
                    reply.recycle()
                    if (readInt == 2) {
                        rendererType = 2
                    }
                    // Transaction 10 sends the wrapped context followed by the request value
                    // computed above, in that order, and expects no reply.
                    val contextWrapper = BinderWrapper(context)
                    val request = creator.obtainRequest()
                    ParcelWriter.writeBinder(request, contextWrapper)
                    request.writeInt(rendererRequest)
                    creator.transactNoReply(request, 10)
                } catch (e2: RemoteException) {
                    Log.e("b", "Failed to retrieve renderer type or log initialization.", e2)
                }
                Log.d("b", "loadedRenderer: " + N0_2.E(rendererType))
            }
            return 0
        }

        /**
         * A null key gives null, while any unlisted non-null key falls back to unknown_icon. The
         * three date keys share dates_icon.
         */
        fun iconResourceFor(featureKey: String?): Int? {
            return when (featureKey) {
                "year_of_construction_icon", "work_end_date_icon", "work_start_date_icon" -> R.drawable.dates_icon
                "furniture_icon" -> R.drawable.furniture_icon
                "floor_icon" -> R.drawable.floor_icon
                "air_conditioning_icon" -> R.drawable.ac_icon
                "handicap_access_icon" -> R.drawable.handicap_acess_icon
                "heating_icon" -> R.drawable.heating_icon
                "floors_icon" -> R.drawable.floors_icon
                "cadastral_data_icon" -> R.drawable.cadastral_data_icon
                "bathroom_icon" -> R.drawable.bathroom_icon
                "box_icon" -> R.drawable.box_icon
                "typology_icon" -> R.drawable.beadroom_icon
                "elevator_icon" -> R.drawable.elevator_icon
                "terrace_icon" -> R.drawable.terrace_icon
                "commercial_units_icon" -> R.drawable.commercial_units_icon
                "concierge_icon" -> R.drawable.concierge_icon
                "kitchen_icon" -> R.drawable.kitchen_icon
                "balcony_icon" -> R.drawable.balcony_icon
                "surface_icon" -> R.drawable.surface_icon
                "availability_icon" -> R.drawable.availability_icon
                "cellar_icon" -> R.drawable.cellar_icon
                "view_icon" -> R.drawable.view_icon
                "status_icon" -> R.drawable.status_icon
                "contract_icon" -> R.drawable.contract_icon
                "garden_icon" -> R.drawable.garden_ico
                "attic_icon" -> R.drawable.attic_icon
                "bedrooms_icon" -> R.drawable.bedrooms_icon
                "rooms_icon" -> R.drawable.rooms_icon
                "housing_units_icon" -> R.drawable.housing_units_icon
                "available_to_students_icon" -> R.drawable.available_to_students_icon
                "distance_from_sea_icon" -> R.drawable.distance_from_sea_icon
                else -> if (featureKey == null) null else R.drawable.unknown_icon
            }
        }

        fun queryActivities(packageManager: PackageManager, intent: Intent): List<ResolveInfo> {
            // From API 33 the query takes the flags object from PackageFlags; older levels use the
            // int defaultFlags, which is 0. Either branch throws if the result is null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val queryIntentActivities = packageManager.queryIntentActivities(intent, PackageFlags.resolveInfoFlags())
                queryIntentActivities!!
            } else {
                @Suppress("DEPRECATION")
                val queryIntentActivities2 = packageManager.queryIntentActivities(intent, defaultFlags)
                queryIntentActivities2!!
            }
        }

        /**
         * Puts three spans on the same start to end range of text: a ClickSpan built from url and
         * fontProvider, a FontSpan sized for the LINK result, and a ForegroundColorSpan whose
         * color is the fontFamilyResolver value.
         */
        fun applyLinkSpan(
            context: Context,
            text: SpannableString,
            url: Int,
            fontProvider: LinkAction,
            start: Int,
            end: Int,
            fontFamilyResolver: Int,
        ) {

            text.setSpan(
                ClickSpan(url, fontProvider),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The FontSpan's BoxSize is always built for ActionResult.LINK, whatever text the span
            // covers.
            val registeredResult = ActionResult.LINK
            text.setSpan(
                FontSpan(
                    context,
                    BoxSize(context, registeredResult),
                    true
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.setSpan(ForegroundColorSpan(fontFamilyResolver), start, end, 0)
        }

        /**
         * Synthesizes bold or italic on a Typeface when the resolved font lacks them. Any value
         * that is not a Typeface is returned untouched.
         */
        fun adjustTypefaceWeight(
            typefaceKey: Int,
            baseTypeface: Any,
            captionTypographyFormat: Font,
            baseFormat: FontWeight,
            resolvedFontStyle: Int,
        ): Any {

            if (baseTypeface !is Typeface) {
                return baseTypeface
            }

            // Weight is synthesized for keys 1 and 2, style for keys 1 and 3
            val isAlteredWeight = (typefaceKey == 1 || typefaceKey == 2) &&
                captionTypographyFormat.weight != baseFormat &&
                baseFormat >= FontWeight.W600 && captionTypographyFormat.weight.weight < FontWeight.W600.weight

            // A nonzero resolvedFontStyle counts as altered, but only 1 turns on italic below; any
            // other nonzero value yields an upright result.
            val isAlteredStyle = (typefaceKey == 1 || typefaceKey == 3) && resolvedFontStyle != 0

            if (!isAlteredStyle && !isAlteredWeight) {
                return baseTypeface
            }

            // From API 28 the exact weight can be applied. With only the style altered, it keeps
            // the font's own weight; for W400 and style 1 it asks for weight 400, italic.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val targetWeight = if (isAlteredWeight) baseFormat.weight else captionTypographyFormat.weight.weight
                val targetItalic = isAlteredStyle && resolvedFontStyle == 1
                FontVariationHelper.create(
                    baseTypeface,
                    targetWeight,
                    targetItalic
                )
            } else {
                // Older levels can only pick among four fixed styles, so any altered weight
                // becomes plain BOLD whatever its value.
                val targetLegacyStyle = isAlteredStyle && (resolvedFontStyle == 1)
                val newStyle = if (isAlteredWeight && targetLegacyStyle) Typeface.BOLD_ITALIC
                else if (isAlteredWeight) Typeface.BOLD
                else if (targetLegacyStyle) Typeface.ITALIC
                else Typeface.NORMAL
                Typeface.create(baseTypeface, newStyle)
            }
        }

        /**
         * Returns null unless options.isTraceSampling holds and z1_2.i matches
         * tracePropagationTarget against the options' tracePropagationTargets. Otherwise the
         * header and baggage come from the span when one is given and its i() is false, or else
         * from the scope's propagation context.
         */
        fun IScopes.sentryTraceBaggage(
            tracePropagationTarget: String?,
            connectionExceptions: List<String>?,
            scopes: ISpan?,
        ): DataHolder? {
            val options = this.k()
            return if (options.isTraceSampling &&
                    z1_2.i(tracePropagationTarget, options.tracePropagationTargets)
            ) {
                val callbackOptions = this.k()
                if (scopes == null || scopes.i()) {
                    // Filled by the scope callback with the current propagation values
                    val evaluationResult = ProfileHolder('\u0000', 6)
                    evaluationResult.content = null
                    this.s(
                        io.sentry.android.fragment.c_2(
                            2,
                            evaluationResult,
                            callbackOptions
                        )
                    )
                    // If the callback left content null, the let is skipped and the function
                    // returns null even though sampling matched.
                    val tracerOptions = evaluationResult.content as io.sentry.PropagationContext?
                    tracerOptions?.let {
                        val baggageValue = BaggageValue.create(
                            it.baggage as Baggage?,
                            connectionExceptions
                        )
                        // The header takes the context's trace and span ids and a null third
                        // argument; the baggage is rebuilt from the context's baggage together
                        // with connectionExceptions.
                        DataHolder(
                            io.sentry.SentryTraceHeader(
                                it.traceId as SentryId,
                                it.spanId as SpanId,
                                null
                            ),
                            baggageValue
                        )
                    }
                } else {
                    DataHolder(scopes.d(), scopes.l(connectionExceptions))
                }
            } else null
        }

        /**
         * Copies the social user's name, surname and mail into a registration form, with the
         * device fingerprint, two null fields and two false flags. Any of the three user fields
         * being null throws a NullPointerException.
         */
        fun toAddressModel(socialLoginFormModel: SocialLoginFormModel): RegistrationFormModel {
            val socialUser = socialLoginFormModel.socialUser
            return RegistrationFormModel(
                socialUser,
                socialUser.name!!,
                socialLoginFormModel.socialUser.surname!!,
                socialLoginFormModel.socialUser.mail!!,
                null,
                null,
                socialLoginFormModel.deviceFingerprint,
                false,
                false
            )
        }

        /**
         * A null creator fails in checkNotNull before the parcel is obtained; null bytes then
         * throw on the !!. The result must be a SafeParcelable or the cast throws.
         */
        fun parcelableFromBytes(bytes: ByteArray?, creator: Parcelable.Creator<*>?): SafeParcelable {
            Preconditions.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes!!, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // the creator reads.
            parcel.setDataPosition(0)
            val obj = creator!!.createFromParcel(parcel) as SafeParcelable
            parcel.recycle()
            return obj
        }

        /**
         * Returns the given baggage, or a new one when it is null, with sentry-sample_rand added
         * only if it is absent; an existing value is never overwritten.
         */
        fun ensureSampleRand(
            samplingContext: Baggage?,
            force: Boolean?,
            sampleRate: Double?,
            sampleRand: Double?,
        ): Baggage {
            var modifiedContext = samplingContext
            if (modifiedContext == null) {
                modifiedContext = Baggage(G0_2.a)
            }
            if (modifiedContext.get("sentry-sample_rand") == null) {
                // A sample rate already in the baggage wins over the sampleRate argument, but only
                // if it parses as a double and T1_2.q accepts it; an unparsable string such as
                // "abc" falls back to the argument.
                val d3 = modifiedContext.get("sentry-sample_rate")?.let { rate ->
                    try {
                        val parsedRate = rate.toDouble()
                        if (T1_2.q(parsedRate, false)) parsedRate else null
                    } catch (_: NumberFormatException) {
                        null
                    }
                }
                val providedSampleRate = d3 ?: sampleRate
                modifiedContext.set(
                    "sentry-sample_rand",
                    formatSampleValue(T1_2.g(sampleRand, providedSampleRate, force)),
                    false
                )
            }
            val baggage = modifiedContext
            // Both flags must be set for the baggage to stop being mutable; a baggage that is
            // already immutable stays so.
            if (baggage.mutable && baggage.shouldFreeze) {
                baggage.mutable = false
            }
            return modifiedContext
        }

        // Splits the arguments of one path command into floats; spaces and commas separate values,
        // a second '.' or a '-' not following an exponent starts a new value
        private fun parseFloats(arg: String): FloatArray {
            var endPosition: Int
            val results = FloatArray(arg.length)
            var floatsParsed = 0
            var startIndex = 1
            while (startIndex < arg.length) {
                endPosition = startIndex
                var exponentSeen = false
                var dotSeen = false
                var endFound = false
                var nextStartsAtEnd = false
                while (endPosition < arg.length) {
                    when (arg[endPosition]) {
                        ' ', ',' -> {
                            exponentSeen = false
                            endFound = true
                        }
                        'E', 'e' -> exponentSeen = true
                        '-' -> {
                            if (endPosition != startIndex && !exponentSeen) {
                                endFound = true
                                nextStartsAtEnd = true
                            }
                            exponentSeen = false
                        }
                        '.' -> {
                            if (!dotSeen) {
                                dotSeen = true
                            } else {
                                endFound = true
                                nextStartsAtEnd = true
                            }
                            exponentSeen = false
                        }
                        else -> exponentSeen = false
                    }
                    if (endFound) {
                        break
                    }
                    endPosition++
                }
                // Two separators in a row, or a trailing one, give an empty range that is skipped
                // rather than parsed.
                if (startIndex < endPosition) {
                    results[floatsParsed++] = arg.substring(startIndex, endPosition).toFloat()
                }
                // A separator is consumed, but a '-' or '.' that ended a value is the first
                // character of the next one.
                startIndex = if (nextStartsAtEnd) endPosition else endPosition + 1
            }
            return copyFloatArray(results, floatsParsed)
        }

        /**
         * Splits path data into one node per command letter, with each node's numbers parsed from
         * the text up to the next letter. Example: "M1 2L3 4" gives M [1, 2] and L [3, 4].
         */
        fun parsePathData(pathData: String): Array<PathNode> {
            val pathNodes = ArrayList<PathNode>()
            var startIndex = 0
            // The scan starts at 1 so the letter at index 0 belongs to the first segment instead
            // of ending it.
            var endIndex = 1
            while (endIndex < pathData.length) {
                while (endIndex < pathData.length) {
                    val char2 = pathData[endIndex]
                    // The products are at most zero exactly when the character lies within A to Z
                    // or a to z. 'e' and 'E' are excluded because they mark exponents inside
                    // numbers, not commands.
                    if (((char2 - 'Z') * (char2 - 'A') <= 0 || (char2 - 'z') * (char2 - 'a') <= 0) &&
                        char2 != 'e' && char2 != 'E'
                    ) {
                        break
                    }
                    endIndex++
                }
                val segment = pathData.substring(startIndex, endIndex).trim()
                if (segment.isNotEmpty()) {
                    pathNodes.add(
                        PathNode(
                            segment[0],
                            if (segment[0] != 'z' && segment[0] != 'Z') {
                                try {
                                    parseFloats(segment)
                                } catch (e: NumberFormatException) {
                                    throw RuntimeException("error in parsing \"$segment\"", e)
                                }
                            } else {
                                FloatArray(0)
                            }
                        )
                    )
                }
                startIndex = endIndex
                endIndex++
            }
            // The loop exits before reading a final one-letter command, such as the Z in "M0 0Z",
            // so that command is added here with no numbers.
            if (endIndex - startIndex == 1 && startIndex < pathData.length) {
                pathNodes.add(PathNode(pathData[startIndex], FloatArray(0)))
            }
            return pathNodes.toTypedArray()
        }

        fun createTelviRoIntent(context: Context?, args: ContactArguments): Intent {
            // A null context throws on the !!. The arguments travel under the "contact_args"
            // extra.
            return T1_2.h(context!!, TelviRoActivity::class.java).apply {
                putExtra("contact_args", args)
            }
        }

        /**
         * Searches the subtrees of the direct children in child order and returns the first view
         * with the id; the receiver itself is never matched. A null receiver or one that is not a
         * ViewGroup gives null.
         */
        @JvmName("findViewInChildrenOf")
        inline fun View?.findViewInChildren(@IdRes id: Int): View? {
            if (this !is ViewGroup) return null
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<View>(id)
                    ?.let { return it }
            }
            return null
        }

        /**
         * The same lookup as the [findViewInChildren] extension, for callers that pass the view as
         * an argument.
         */
        @JvmStatic
        fun findViewInChildren(view: View?, @IdRes id: Int): View? = view.findViewInChildren(id)

        /** [findViewInChildren] for callers that name the type of the view they look for. */
        @JvmName("findTypedViewInChildren")
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewInChildren(view: View?, @IdRes id: Int): T? = view.findViewInChildren(id) as T?

        /**
         * The view with [id] in the subtree of the first child of [view], in order, that holds one;
         * the same lookup as the view binding helper of the same name.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findChildViewById(view: View?, @IdRes id: Int): T? = view.findViewInChildren(id) as T?

        @Throws(IOException::class)
        fun File.canonicalDirPath(): String {
            // Example: a file whose canonical path is /data/app gives "/data/app/"; a path already
            // ending in a slash, such as "/", is unchanged. Resolving the canonical path may throw
            // IOException.
            return canonicalPath.let { if (it.endsWith("/")) it else "$it/" }
        }

        /**
         * Flag 64 asks the package manager for signatures. Each signature is hashed with SHA-1,
         * Base64-encoded and joined with ':'. It returns "" when there are no signatures, the
         * package is not found, or SHA-1 is unavailable.
         */
        fun getSigningCertHashes(ctx: Context): String {
            try {
                val pi =
                    ctx.packageManager.getPackageInfo(ctx.packageName, 64)

                val signatures = pi.signatures
                val certHash = StringBuilder()
                val msgDigest: MessageDigest = MessageDigest.getInstance("SHA1")

                for (signature in signatures.orEmpty()) {
                    // digest() resets the MessageDigest, so each signature's hash covers only its
                    // own bytes.
                    msgDigest.update(signature.toByteArray())
                    certHash.append(Base64.encodeToString(msgDigest.digest(), 0))
                    certHash.append(":")
                }

                // This drops the ':' left after the last hash; it is skipped when no hash was
                // appended.
                if (certHash.isNotEmpty()) {
                    certHash.setLength(certHash.length - 1)
                }
                return certHash.toString()
            } catch (e: PackageManager.NameNotFoundException) {
            } catch (e: NoSuchAlgorithmException) {
            }
            return ""
        }

        /**
         * Builds the 24 by 24 outlined clip icon on the first call and caches it in clipIconCache.
         * It is stroked with round caps and joins over a zero-color fill.
         */
        fun getClipIcon(): ImageVector {
            val currentIcon = clipIconCache
            if (currentIcon != null) {
                return currentIcon
            } else {
                val builder = ImageVector.Builder(
                    name = "Outlined.Clip",
                    defaultWidth = 24.0f.dp,
                    defaultHeight = 24.0f.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false
                )
                builder.path(
                    fill = SolidColor(Color(0L)),
                    stroke = SolidColor(Color(4278190080L)),
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(7.25f, 9.25f)
                    lineTo(12.174f, 5.029f)
                    curveTo(13.459f, 3.928f, 15.233f, 3.594f, 16.831f, 4.153f)
                    verticalLineTo(4.153f)
                    curveTo(20.201f, 5.333f, 21.111f, 9.673f, 18.497f, 12.106f)
                    lineTo(10.728f, 19.340f)
                    curveTo(10.099f, 19.925f, 9.273f, 20.250f, 8.414f, 20.250f)
                    verticalLineTo(20.250f)
                    curveTo(5.326f, 20.250f, 3.841f, 16.462f, 6.107f, 14.363f)
                    lineTo(11.868f, 9.030f)
                    curveTo(12.649f, 8.307f, 13.854f, 8.304f, 14.639f, 9.023f)
                    verticalLineTo(9.023f)
                    curveTo(15.511f, 9.822f, 15.524f, 11.193f, 14.669f, 12.009f)
                    lineTo(10.750f, 15.750f)
                }
                clipIconCache = builder.build()
                return clipIconCache!!
            }


        }

        // Decodes a zigzag-encoded value
        fun zigzagDecode(n: Long): Long { return ((n ushr 1) xor (-(1L and n))) }
        /**
         * The raw bits of high fill the upper 32 bits. The bits of low are masked so that a
         * negative float's sign extension does not overwrite them.
         */
        fun packFloatPair(high: Float, low: Float): Long {
            return (java.lang.Float.floatToRawIntBits(high).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(low).toLong() and 0xFFFFFFFFL)
        }

        /**
         * Returns a new array of newLength: copying [1, 2, 3] to length 2 gives [1, 2], and to
         * length 5 gives [1, 2, 3, 0, 0]. A negative length throws IllegalArgumentException.
         */
        fun copyFloatArray(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) throw java.lang.IllegalArgumentException()
            val originalLength: Int = original.size
            if (originalLength < 0) throw java.lang.ArrayIndexOutOfBoundsException()
            val copyLength: Int = kotlin.math.min(originalLength, newLength)
            val copy = FloatArray(newLength)
            System.arraycopy(original, 0, copy, 0, copyLength)
            return copy
        }

        /**
         * Returns a new array holding a PathNode built from each source node, in the same order.
         */
        fun copyPathNodes(source: Array<PathNode>) : Array<PathNode> {
            val copy = arrayOfNulls<PathNode>(source.size)
            for(i in source.indices){
                copy[i] = PathNode(source[i])
            }
            return copy.requireNoNulls()
        }

        @Composable
        fun StyledText(
            text: String,
            modifier: Modifier = Modifier,
            color: Color = Color.Unspecified,
            overflow: TextOverflow = TextOverflow.Clip,
            maxLines: Int = Int.MAX_VALUE,
        ) {
            val style = LocalAppTypography.current.body
            // Color.Unspecified means that no color was passed, so the ambient content color is
            // used; the style is always the app's body typography.
            val textColor = if (color != Color.Unspecified) color else LocalContentColor.current
            Text(
                text = text,
                modifier = modifier,
                color = textColor,
                overflow = overflow,
                maxLines = maxLines,
                style = style
            )
        }

        /** [TermsText] with every argument given, as callers that pass no defaults mask call it. */
        @JvmStatic
        @JvmName("TermsText")
        @Composable
        fun termsTextWithAllArguments(
            onClick: () -> Unit,
            onTosClick: () -> Unit,
            onPrivacyClick: () -> Unit,
            modifier: Modifier,
        ) {
            TermsText(onClick, onTosClick, onPrivacyClick, modifier)
        }

        @Composable
        fun TermsText(
            onClick: () -> Unit,
            onTosClick: () -> Unit,
            onPrivacyClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val textStyle = SpanStyle(
                color = LocalAppColors.current.textColor,
                fontSize = TypeTokens.textSize,
                fontWeight = TypeTokens.bodyWeight,
                fontFamily = TypeTokens.fontFamily
            )
            val linkStyle = SpanStyle(
                color = LocalAppColors.current.linkColor,
                fontSize = TypeTokens.textSize,
                fontWeight = TypeTokens.linkWeight,
                fontFamily = TypeTokens.fontFamily
            )
            // Remembered with all three callbacks as keys, so a caller that passes new lambdas
            // gets a dispatcher that calls the current ones.
            val onLinkClick: (LinkAnnotation) -> Unit = remember(onClick, onPrivacyClick, onTosClick) {
                { link ->
                    when ((link as? LinkAnnotation.Clickable)?.tag) {
                        "tos" -> onTosClick()
                        "privacy" -> onPrivacyClick()
                        else -> onClick()
                    }
                }
            }
            val tosLabel = stringResource(R.string.tos_label)
            val privacyLabel = stringResource(R.string.privacy_label)
            val fullText = stringResource(R.string.terms_and_privacy, tosLabel, privacyLabel)
            // indexOf finds the first occurrence, and a translation that lacks a label gives -1,
            // which leaves that label without a link.
            val tosStart = fullText.indexOf(tosLabel)
            val privacyStart = fullText.indexOf(privacyLabel)
            // The whole text is clickable; the two labels get their own link style and tag
            val annotatedText = buildAnnotatedString {
                withStyle(textStyle) {
                    append(fullText)
                    addLink(
                        LinkAnnotation.Clickable("*", null, LinkInteractionListener { onLinkClick(it) }),
                        0,
                        fullText.length
                    )
                    if (tosStart >= 0) {
                        addLink(
                            LinkAnnotation.Clickable(
                                "tos",
                                TextLinkStyles(linkStyle),
                                LinkInteractionListener { onLinkClick(it) }
                            ),
                            tosStart,
                            tosLabel.length + tosStart
                        )
                    }
                    if (privacyStart >= 0) {
                        addLink(
                            LinkAnnotation.Clickable(
                                "privacy",
                                TextLinkStyles(linkStyle),
                                LinkInteractionListener { onLinkClick(it) }
                            ),
                            privacyStart,
                            privacyLabel.length + privacyStart
                        )
                    }
                }
            }
            Text(annotatedText, modifier)
        }

        @Composable
        fun TermsCheckbox(
            checked: Boolean,
            hasBeenChecked: Boolean,
            onTosClick: () -> Unit,
            onPrivacyClick: () -> Unit,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier,
        ) {
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                AppCheckbox(checked, onCheckedChange, Modifier.padding(end = 6.dp), null, hasBeenChecked)
                // Keyed on checked so that a tap on the text sends the opposite of the current
                // state, not the state from an earlier composition.
                val onTextClick = remember(checked, onCheckedChange) { { onCheckedChange(!checked) } }
                TermsText(onTextClick, onTosClick, onPrivacyClick)
            }
        }

        const val emptyFlags = 0
        const val defaultFlags = 0
        var rendererType: Int = 1
    }

    /**
     * Returned unchanged by snackbarStyle.
     */
    abstract fun getColumnCount(): Int

    /**
     * Returned unchanged by actionTextRes; null is passed through as is.
     */
    abstract fun getIconResId(): Int?

    /** A message's bar style, for the snack bar it is shown in: its column count. */
    fun snackbarStyle(): Int = getColumnCount()

    /** A message's action text resource, or null for a bar without action: its icon resource. */
    fun actionTextRes(): Int? = getIconResId()
}
