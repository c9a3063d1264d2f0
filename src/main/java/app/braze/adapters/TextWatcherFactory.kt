/*
 * Runs one small action chosen by variantIndex on an untyped payload, so a single function class
 * can stand in for many different lambdas. Each branch casts payload to the type it expects and
 * either forwards it to a helper or does the work inline; a mismatched pairing throws
 * ClassCastException. Most branches are one-line forwards, but three do real work: building a
 * paging source from a one-shot event, setting analytics user properties, and decoding a bitmap
 * with EXIF orientation, sampling and scaling. Indices with no branch fall through to the final
 * call, which treats payload as a Map.
 */
package app.braze.adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.activities.ActivityCallback
import app.bitmaps.BitmapConfigs
import app.coroutines.dispatch.StringUtils2
import app.dimensions.SizeUtils
import app.exif.ExifReader
import app.fragments.FragmentCallback
import app.geo.CursorUtils
import app.graphics.DecodeOptionsHelper
import app.growthbook.GrowthBookProvider
import app.helpers.LocaleProvider
import app.helpers.SettingsKeys
import app.image.ImageRequest
import app.io.SourceBuffers
import app.locality.flow.LocalitySearchFragment
import app.locality.map.LocalityMapSearcher
import app.logging.Logger
import app.media.adapters.GeohashGrid
import app.messaging.thread.MessagingThreadDetailViewModel
import app.messaging.thread.ThreadMessagesPagingSource
import app.okio.SourceInputStream
import app.preferences.LocalityHashLoader
import app.result.Result2
import app.size.TargetSize
import app.sources.ErrorCapturingSource
import app.sync.AsyncLoader
import app.sync.DecodeResult
import app.sync.DecodeUtils
import app.sync.ExifData
import app.sync.ExifInputStream
import app.sync.ExifUtils
import app.sync.ResourceMetadata
import com.braze.managers.d1
import com.braze.models.q
import com.google.firebase.messaging.RemoteMessage
import map.bundle.ZonePolygonsFragment
import coil.compose.AsyncImagePainter
import com.braze.enums.DeviceKey
import com.braze.events.internal.t_2
import com.braze.managers.BrazeGeofenceManager
import com.braze.managers.a0_2
import com.braze.managers.b0_2
import com.braze.managers.h_2
import com.braze.managers.i0_2
import com.braze.managers.r_2
import com.braze.managers.s0_2
import com.braze.managers.y_2
import com.braze.managers.z_2
import com.braze.models.BrazeGeofence
import com.braze.models.FeatureFlag
import com.braze.push.BrazeFirebaseMessagingService
import com.google.android.gms.internal.measurement.s1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrorix.android.FenroRixApplication
import com.sdk.growthbook.GrowthBookSDK
import featureflags.growthbook.GrowthBookFeatureProvider
import it.mivenia.android.app.presentation.AppNotAvailableActivity
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import kotlin.math.roundToInt
import kotlin.time.AbstractLongTimeSource

/**
 * Holds no state of its own, so invoke may run more than once. Only branches that touch the
 * payload's state, such as variant 20 on the view model, behave differently on later calls.
 */
class TextWatcherFactory(val payload: Any?, val variantIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        val p = payload
        // The when has no else branch, so any index outside 0 to 28, including negative ones,
        // reaches the return after the block.
        when (variantIndex) {
            0 -> return com.braze.events.a_2.a(p as com.braze.events.d_2)
            1 -> {
                (p as AppNotAvailableActivity).finishAffinity()
                return Unit
            }
            2 -> return LocalityHashLoader.getAppPreferences((p as LocalityMapSearcher).spaceHasElements)
            3 -> {
                // The cast is kept only as a type check; the result is always the constant 0L.
                p as AbstractLongTimeSource
                return 0L
            }
            4 -> return (p as ZonePolygonsFragment).requireParentFragment()
            5 -> return BrazeGeofenceManager.k(p as BrazeGeofence)
            6 -> return a0_2.a(p as a0_2)
            7 -> return a0_2.b(p as FeatureFlag)
            8 -> return com.braze.managers.b_2.a(p as com.braze.managers.b_2)
            9 -> return b0_2.a(p as Result2)
            10 -> return h_2.a(p as h_2)
            11 -> return i0_2.a(p as com.braze.models.push.a)
            12 -> return r_2.a(p as r_2)
            13 -> return s0_2.a(p as d1)
            14 -> return s0_2.a(p as t_2)
            15 -> return y_2.b(p as com.braze.models.dust.g)
            16 -> return y_2.a(p as com.braze.models.dust.f)
            17 -> return z_2.a(p as LinkedHashSet<*>)
            18 -> {
                val activity = p as DeeplinkActivity
                // Passes the activity's default view-model creation extras, along with an
                // ActivityCallback that wraps the activity and the integer 21.
                return s1_2.A(activity.defaultViewModelCreationExtras, ActivityCallback(activity, 21))
            }
            19 -> return FragmentCallback(p as LocalitySearchFragment, 9)
            20 -> {
                val viewModel = p as MessagingThreadDetailViewModel
                val event = viewModel.initialPageEvent
                // The event content is consumed only once.
                val content = if (event.hasBeenHandled) {
                    null
                } else {
                    event.hasBeenHandled = true
                    event.content
                }
                // Content that is not an Int fails this cast. Content that is null falls back to
                // page 0.
                val initialPage = (content as Int?) ?: 0
                val pagingSource = ThreadMessagesPagingSource(viewModel.repository, viewModel.threadArgs.threadId, initialPage)
                // Each call replaces the view model's current paging source with the new one.
                viewModel.pagingSource = pagingSource
                return pagingSource
            }
            21 -> return LocalityHashLoader.getAppPreferences((p as GeohashGrid).requireNetworkServices as FenroRixApplication)
            22 -> return com.braze.models.outgoing.g.a(p as DeviceKey)
            23 -> return com.braze.models.outgoing.event.a_2.b(p as q)
            24 -> return (p as AsyncImagePainter).request as ImageRequest
            25 -> return GrowthBookFeatureProvider((p as GrowthBookProvider).infallibleLazyNullable.value as GrowthBookSDK)
            26 -> {
                val countryCode = CursorUtils.getCountryCode()
                // A blank country code is only logged. The properties below are still set, using
                // that blank value.
                if (StringUtils2.isBlank(countryCode)) {
                    Logger.logException("FirebaseTracker", Exception("Current country cannot be empty"))
                }
                p as FirebaseAnalytics
                p.setUserProperty("site", countryCode)
                // The business property is the lowercased country code, for example "IT" becomes
                // "it".
                val business = countryCode.lowercase()
                p.setUserProperty("business", business)
                p.setUserProperty("language", LocaleProvider.language())
                p.setUserProperty("currency", SettingsKeys.currency())
                return p
            }
            27 -> {
                p as AsyncLoader
                val o = BitmapFactory.Options()
                // BitmapFactory does not surface read errors from the stream, so the source
                // records them instead. They are rethrown after each decode pass.
                val capturingSource3 = ErrorCapturingSource(p.owner.source())
                val response = SourceBuffers.buffer(capturingSource3)

                // The bounds-only pass fills outWidth, outHeight, outMimeType and outConfig
                // without allocating pixels. Reading through peek() leaves the buffer unconsumed
                // for the real decode.
                o.inJustDecodeBounds = true
                BitmapFactory.decodeStream(SourceInputStream(response.peek(), 1), null, o)

                (capturingSource3.exception as Exception?)?.let {
                    throw it
                }
                o.inJustDecodeBounds = false

                val mimeType = o.outMimeType
                // Ordinal 0 ignores EXIF. Ordinal 1 reads it only for MIME types in the supported
                // set. Ordinal 2 always reads it. Any other value throws.
                val exifPolicy = p.options.ordinal
                val inSignifyProportions = when {
                    exifPolicy == 0 -> ExifData.NONE
                    exifPolicy == 1 && (mimeType == null || mimeType !in ExifUtils.supportedMimeTypes) -> ExifData.NONE
                    exifPolicy == 1 || exifPolicy == 2 -> {
                        val exifReader = ExifReader(ExifInputStream(SourceInputStream(response.peek(), 1)))
                        val orientation = exifReader.orientation()
                        // Orientations 2, 4, 5 and 7 are mirrored.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        // Example: orientation 6 gives 90 degrees, not flipped. Orientation 7
                        // gives 90 degrees, flipped. Values outside 1 to 8 give 0.
                        val rotationDegrees = when (exifReader.orientation()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifData(rotationDegrees, isFlipped)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                (capturingSource3.exception as Exception?)?.let {
                    throw it
                }
                o.inMutable = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val colorSpace = p.source.colorSpace
                    if (colorSpace != null) {
                        DecodeOptionsHelper.setPreferredColorSpace(o, colorSpace)
                    }
                }
                o.inPremultiplied = p.source.premultipliedAlpha

                val rotation = inSignifyProportions.rotationDegrees
                val isFlipped = inSignifyProportions.isFlipped
                var config = p.source.config
                // A flip or rotation redraws the bitmap through a Canvas further down, so a
                // missing or hardware config is replaced with ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so the 16-bit RGB_565 config loses nothing visible
                // when it is allowed.
                if (p.source.allowRgb565 && config == Bitmap.Config.ARGB_8888 && o.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source that decodes to RGBA_F16 keeps that config unless a hardware bitmap was
                // requested.
                o.inPreferredConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && o.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config

                val metadata = p.owner.metadata()
                val context = p.source.context
                val size = p.source.size
                // At original size, resource images are scaled from their own density to the
                // screen's. For example, 160 dpi to 480 dpi triples each side.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    o.inSampleSize = 1
                    o.inScaled = true
                    o.inDensity = metadata.density
                    o.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (o.outWidth > 0 && o.outHeight > 0) {
                    // For 90 and 270 degrees, width and height are swapped so the target size
                    // applies to the image as it will be displayed.
                    val srcWidth = when (rotation) {
                        90, 270 -> o.outHeight
                        else -> o.outWidth
                    }
                    val srcHeight = when (rotation) {
                        90, 270 -> o.outWidth
                        else -> o.outHeight
                    }
                    val isAtLeastOnesizeDeltaOutOfBounds = size == TargetSize.ORIGINAL

                    val inFancyScale = p.source.scale
                    val dstWidth =
                        if (isAtLeastOnesizeDeltaOutOfBounds) srcWidth else SizeUtils.toPx(size.width, inFancyScale)
                    val dstHeight =
                        if (size == TargetSize.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, inFancyScale)

                    // Example: source 4000x3000, target 1000x1000. The ratios are 4 and 3, which
                    // round down to powers of two as 4 and 2. A source smaller than the target
                    // gives a ratio of 0, and the result is then raised to 1.
                    val quantumParticle = Integer.highestOneBit(srcWidth / dstWidth)

                    val superposeBottleneckIpLevels =
                        Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller sample size, keeping the image at least as large
                    // as the target in both dimensions. Ordinal 1 takes the larger one. In the
                    // example these are 2 and 4.
                    val isScaledToFit = when (inFancyScale.ordinal) {
                        0 -> minOf(quantumParticle, superposeBottleneckIpLevels)
                        1 -> maxOf(quantumParticle, superposeBottleneckIpLevels)
                        else -> throw NoWhenBranchMatchedException()
                    }.coerceAtLeast(1)

                    o.inSampleSize = isScaledToFit

                    val inAnythingGoesSignifyOutOfBounds =
                        p.source.allowInexactSize

                    // These are the scale factors still needed after sampling. With sample size 2
                    // in the example: 1000/2000 = 0.5 and 1000/1500 ≈ 0.667.
                    val inSimilaritySize = dstWidth / (srcWidth / isScaledToFit.toDouble())
                    val inIntransigentSize = dstHeight / (srcHeight / isScaledToFit.toDouble())

                    val scaleFactor = when (inFancyScale.ordinal) {
                        0 -> maxOf(inSimilaritySize, inIntransigentSize)
                        1 -> minOf(inSimilaritySize, inIntransigentSize)
                        else -> throw NoWhenBranchMatchedException()
                    }.let { if (inAnythingGoesSignifyOutOfBounds && it > 1.0) 1.0 else it }
                    val signifySizeDelta = scaleFactor != 1.0

                    o.inScaled = signifySizeDelta
                    if (signifySizeDelta) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity/inDensity. Pinning one side
                            // to Int.MAX_VALUE keeps the ratio precise. For example, 0.5 gives an
                            // inDensity of MAX and an inTargetDensity of about MAX/2.
                            o.inDensity = (Integer.MAX_VALUE / scaleFactor).roundToInt()
                            o.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            o.inDensity = Integer.MAX_VALUE
                            o.inTargetDensity = (Integer.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    // Without known bounds the image is decoded at full size, with no sampling or
                    // scaling.
                    o.inSampleSize = 1
                    o.inScaled = false
                }
                // The final decode consumes the buffer, and use closes it afterwards.
                var bitmap = response.use {
                    BitmapFactory.decodeStream(SourceInputStream(it, 1), null, o)
                }
                (capturingSource3.exception as Exception?)?.let {
                    throw it
                }
                // A null result here means the data could not be decoded, even though reading it
                // raised no error.
                checkNotNull(bitmap) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }

                // The density is set to the screen's, so scaling from inDensity and
                // inTargetDensity is not applied again when the bitmap is drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    val matrix = Matrix()
                    val cx: Float = bitmap.width / 2.0f
                    val cy: Float = bitmap.height / 2.0f
                    if (isFlipped) {
                        // The flip is posted before the rotation, so the mirror happens first
                        // around the same center.
                        matrix.postScale(-1f, 1f, cx, cy)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), cx, cy)
                    }
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    // The transform can push the image off the origin, so it is shifted back.
                    // Example: 200x100 rotated 90 degrees around (100,50) has left 50 and top -50,
                    // so it is translated by (-50, 50).
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    val outBitmap: Bitmap
                    // For a quarter turn, the output swaps the decoded width and height.
                    if (rotation == 90 || rotation == 270) {
                        outBitmap = Bitmap.createBitmap(
                            bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        outBitmap = Bitmap.createBitmap(
                            bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }

                    val canvas = Canvas(outBitmap)
                    canvas.drawBitmap(bitmap, matrix, DecodeUtils.paint)
                    // The source bitmap is recycled once it has been drawn, and only the rotated
                    // copy is kept.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The second flag is true when sampling or density scaling changed the size from
                // the source image.
                return DecodeResult(drawable, o.inSampleSize > 1 || o.inScaled)
            }
            28 -> return BrazeFirebaseMessagingService.g(p as RemoteMessage)
        }
        // Every index without a branch ends here, and payload must be a Map.
        return BrazeFirebaseMessagingService.Companion.a(p as Map<*, *>)
    }
}
