/*
 * Gathers static helpers, reachable from Java through @JvmStatic, in the companion of an abstract
 * class whose five hooks have no body here. The helpers cover Compose screens (message-composer
 * buttons, bottom sheets, a themed scaffold, notices with an optional link, a warning row), image
 * and YouTube loading, messaging repository wiring, hashed user attributes, view matching along a
 * path, map bounds, future helpers and saved-search queries. The composables that take a Composer
 * and a changed int share one scheme. They compare arguments into a dirty int, skip when every
 * slot reads unchanged, and otherwise emit nodes between paired start and end calls. They then
 * store a restart block. Two vector icons are built on first use and kept in static fields for
 * reuse.
 */
package app.concurrency

import app.search4.RecurrenceType
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.helpers.ApiClients
import app.helpers.MessagingConfig
import apptheme.AppColorLocals
import apptheme.AppColors
import apptheme.AppShapeLocals
import apptheme.AppShapes
import app.delegate.BatchSizer
import borders.BorderModifiers
import bounds.BoundsBuilder
import chatnotice.ActionLinkListener
import chatnotice.ActionNoticeRestart
import chatnotice.NoticeRestart
import chatnotice.WarningNoticeRestart
import app.math2.warningIcon
import codeless.PathComponent
import codeless.ViewTexts
import coil.memory.MemoryCache
import collectionsx.CollectionUtils3
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.q_2
import com.google.common.util.concurrent.r_2
import composelambda.ComposableLambda
import composelambda.ComposableLambdaFactory
import app.crash.CrashShield
import agency.map.LambdaDispatch
import app.util2.TypefaceProvider
import drawing.ModifierClips
import functions.FutureFunction
import futurestate.FutureListener
import futurestate.FutureWaiter
import futurestate.ResolvableFuture
import app.support.ResultHelper
import graphics.Color2
import graphics.ColorUtils
import graphics.SolidBrush
import hashing.HashingUtils
import app.widget2.ScreenContentLambda
import imageloading.ImageLoaders
import imagerequest.ImageRequestBuilder
import it.mivenia.android.R
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.area.domain.model.Point2
import it.mivenia.android.search.area.domain.model.Polygon2
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.Executor
import java.util.concurrent.Future
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.RowPolicies
import layout.Spacers
import listeners.ListenerRunnable
import app.usecase.AppServiceLocator
import app.search9.AdMapper
import maps.GoogleCircleWrapper
import maps.GooglePolygonWrapper
import matching.MatchedView
import material.BottomSheetState
import material.Colors
import material.ColorsLocals
import material.ContentAlphaLocals
import R.ContentColorHolder
import material.IconButtons
import material.IconComposables
import material.RippleDefaults
import material.Ripples
import material.ScaffoldState
import material.Scaffolds
import material.Shapes
import material.ShapesLocals
import material.Texts
import material.Typography
import material.TypographyLocals
import app.user.repository.MessagingRepositoryImpl
import ads.MultiDelegate
import messaging.request.MessagingApi
import node.NodeSetters
import nodes.CompositeKeyUpdater
import notices.ReasonNoticeRestart
import paths.PathBuilder
import player.YouTubePlayer
import Im.ActivityIntents
import androidx.activity.result.ActivityResultLauncher
import richtext.AnnotatedBuilder
import richtext.ClickableLink
import richtext.LinkListener
import richtext.LinkStyles
import richtext.SpanStyle
import ripple.ThemeContentLambda
import runtime.ComposeUpdater
import runtime.Composer
import runtime.ComposerConstants
import app.ui.compose.ComposableConstants
import scaffold.ScaffoldRestart
import app.parcel2.FacebookSession
import selection.SelectionColors
import selection.SelectionColorsLocal
import shapes.CornerSize
import shapes.RoundedShape
import shapes.RoundedShapes
import sheet.BottomSheetRestart
import sheet.SheetContainerRestart
import sheet.SheetContentLambda
import sheet.SheetHandleRestart
import sheet.SheetIcons
import spans.ClickSpan
import app.coroutines.dispatch.StringUtils2
import textstyle.TextAlignment
import theme.RippleThemeLocals
import theming.ThemeRestart
import ui.theme2.DimensionTokens
import tokens.ElevationTokens
import ui.theme2.ShapeTokens
import tokens.TextTokens
import transform.CircleTransformation
import transform.Transformation
import app.media.adapters.AdRepository
import typefaces.CustomTypefaceSpan
import typefaces.FontResolver
import typefaces.FontVariant
import ui.Alignment
import ui.centerHorizontally
import ui.centerVertically
import ui.start
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierComposition
import userdata.CacheWriteRunnable
import userdata.UserDataStore
import app.utils.ContextUtils
import vector.CurveTo
import vector.HorizontalTo
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.PathClose
import vector.VerticalTo
import webplayer.WebPlayerBridge
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile

abstract class ActivityNavigator {

    abstract fun canMoveTo(state: ResolvableFuture, from: FutureListener, to: FutureListener): Boolean
    abstract fun canDrop(stateFrontCamera: ResolvableFuture, source: Any, destFrontCamera: Any): Boolean
    abstract fun canSwap(state: ResolvableFuture, from: FutureWaiter, to: FutureWaiter): Boolean
    abstract fun onThreadBound(card: FutureWaiter, value: Thread)
    abstract fun onSourceChanged(pendingUpdate: FutureWaiter, newSource: FutureWaiter)

    companion object {
        /** The main action of the message composer: the send button, calling [onClick]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun PrimaryButton(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) {
            androidx.compose.material.IconButton(onClick = onClick, modifier = modifier) {
                // The description comes from the feedback_send string resource, so accessibility
                // services announce the button by that text and not as a bare icon.
                androidx.compose.material.Icon(
                    androidx.compose.material.icons.Icons.AutoMirrored.Filled.Send,
                    contentDescription = androidx.compose.ui.res.stringResource(it.mivenia.android.R.string.feedback_send),
                )
            }
        }

        /** The secondary action of the message composer: the add-attachment button, calling [onClick]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun SecondaryButton(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) {
            androidx.compose.material.IconButton(onClick = onClick, modifier = modifier) {
                androidx.compose.material.Icon(
                    androidx.compose.material.icons.Icons.Filled.AttachFile,
                    contentDescription = androidx.compose.ui.res.stringResource(it.mivenia.android.R.string.attachment_label),
                )
            }
        }

        /**
         * A bottom sheet's content: a header with [title] and a close button calling [onClose],
         * then [content].
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun openScreen(
            title: String,
            content: @androidx.compose.runtime.Composable () -> Unit,
            onClose: () -> Unit,
            modifier: androidx.compose.ui.Modifier,
        ) = app.ui.components.ModalBottomSheet(title, content, onClose, modifier)

        /**
         * [screenContent] under a modal bottom sheet in [sheetState] that shows [title], a close
         * button calling [onClose] and [content]; [sheetGesturesEnabled] lets the sheet be dragged,
         * and [scrimColor] (a packed colour) dims the screen while the sheet is open.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun openScreenWithArgs(
            title: String,
            content: @androidx.compose.runtime.Composable () -> Unit,
            onClose: () -> Unit,
            modifier: androidx.compose.ui.Modifier,
            sheetState: androidx.compose.material.ModalBottomSheetState,
            sheetGesturesEnabled: Boolean,
            scrimColor: Long,
            screenContent: @androidx.compose.runtime.Composable () -> Unit,
        ) {
            // sheetContent calls ModalBottomSheet without modifier, so modifier styles the whole
            // layout, not the sheet's header and body.
            androidx.compose.material.ModalBottomSheetLayout(
                sheetContent = { app.ui.components.ModalBottomSheet(title, content, onClose) },
                modifier = modifier,
                sheetState = sheetState,
                sheetGesturesEnabled = sheetGesturesEnabled,
                scrimColor = androidx.compose.ui.graphics.Color(scrimColor.toULong()),
                content = screenContent,
            )
        }

        /** The home content's loading placeholder: a rounded area sized by [modifier]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun openHome(modifier: androidx.compose.ui.Modifier) = app.shapes.AreaShape.rounded(modifier)

        /**
         * Launches [launcher] with [input], with the scene-transition options of [activity] so the
         * opened sliding screen plays its enter transition.
         */
        @JvmStatic
        fun <I> launch(launcher: androidx.activity.result.ActivityResultLauncher<I>, input: I, activity: Activity) {
            // makeSceneTransitionAnimation(activity) builds the options that launch sends along
            // with input. The launcher must already be registered, as ActivityResultLauncher
            // requires before any launch.
            launcher.launch(input, androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity))
        }

        /** Same as [launch], for screens opened for a result. */
        @JvmStatic
        fun <I> launchForResult(launcher: androidx.activity.result.ActivityResultLauncher<I>, input: I, activity: Activity) =
            launch(launcher, input, activity)

        /** Same as [launch]. */
        @JvmStatic
        fun <I> start(launcher: androidx.activity.result.ActivityResultLauncher<I>, input: I, activity: Activity) =
            launch(launcher, input, activity)

        // Merges two strings character by character, starting with ad: each ad[i] is followed by
        // adExtra[i] when that exists. ad must be as long as adExtra or exactly one longer,
        // otherwise IllegalArgumentException. Examples: "ace" and "bd" give "abcde", "ab" and "cd"
        // give "acbd", and "a" with "bcd" throws.
        @JvmStatic
        fun interleaveChars(ad: String, adExtra: String): String {
            val n1 = ad.length
            val n2 = adExtra.length
            // The range 0..1 accepts equal lengths or ad one longer. Two empty strings pass and
            // give an empty result.
            if (n1 - n2 in 0..1) {
                val largerStr = ad
                val smallerStr = adExtra
                val maxLength = largerStr.length
                // The capacity is the sum of both lengths, which is exactly the output size, so
                // the builder never has to grow.
                val sb = StringBuilder(maxLength + smallerStr.length)
                for (i in largerStr.indices) {
                    sb.append(largerStr[i])
                    // With equal lengths the last index still has a partner. When ad is one
                    // longer, its last character is appended alone.
                    if (smallerStr.length > i) {
                        sb.append(smallerStr[i])
                    }
                }
                return sb.toString()
            } else {
                throw IllegalArgumentException("Invalid input received")
            }
        }

        // Wraps messagingApi in a MultiDelegate and passes that to a new MessagingApi, together
        // with a fresh MessagingConfig, the application's ContentResolver and BatchSizer(20). Each
        // call builds new instances; nothing is cached here.
        @JvmStatic
        fun createMessagingRepository(messagingApi: MessagingApi): MessagingRepositoryImpl {
            val messagingApiWrapper = MultiDelegate(messagingApi)
            val messagingConfig = MessagingConfig()
            // The value is the application's contentResolver, not a Context.
            // AppServiceLocator.getApplication() must already return the application when this
            // runs.
            val applicationContext = AppServiceLocator.getApplication().contentResolver
            val defaultBatchSize = BatchSizer(20)
            return MessagingRepositoryImpl(MessagingApi(messagingApiWrapper), messagingConfig, applicationContext, defaultBatchSize)
        }

        // Same wiring as createMessagingRepository, for a caller that already holds the
        // MultiDelegate, so no second wrapper is added.
        @JvmStatic
        fun createMessagingRepository2(messagingApiWrapper: MultiDelegate): MessagingRepositoryImpl {
            val messagingConfig = MessagingConfig()
            val applicationContext = AppServiceLocator.getApplication().contentResolver
            val defaultBatchSize = BatchSizer(20)
            return MessagingRepositoryImpl(MessagingApi(messagingApiWrapper), messagingConfig, applicationContext, defaultBatchSize)
        }

        // Retrofit's create returns a proxy implementing MessagingApi from its annotations, built
        // from whatever retrofit() the shared ApiClients instance returns. A new proxy is made on
        // each call.
        @JvmStatic
        fun createMessagingApi(): MessagingApi {
            return ApiClients.instance.retrofit().create(MessagingApi::class.java)
        }

        // Adds hashed user attributes to UserDataStore.hashedData and queues the whole map for
        // writing. For each entry, the key and trimmed value go through store.normalize and then
        // sha256. A key keeps at most five comma-separated hashes, oldest first, and duplicates
        // are ignored. Any Throwable is recorded with CrashShield instead of being thrown. Once
        // CrashShield reports the class as crashed, the method returns without doing anything.
        @JvmStatic
        fun mergeAttributes(externalAttributes: HashMap<String, String>) {
            val store = UserDataStore.instance
            // Checked before anything else, so after a recorded failure later calls skip even the
            // store initialisation below.
            if (CrashShield.isCrashed(UserDataStore::class.java)) return
            try {
                // The store is initialised on demand before the loop below reads and writes
                // hashedData.
                if (!UserDataStore.initialized.get()) {
                    store.initStore()
                }
                for ((key, value) in externalAttributes.entries) {
                    // trim with it <= ' ' strips spaces and control characters from both ends of
                    // the value before normalising. A null hash makes continue skip the entry and
                    // leaves that key's stored values untouched.
                    val keyFormatted = HashingUtils.sha256(store.normalize(key,
                        (value as CharSequence).toString().trim { it <= ' ' })) ?: continue
                    // An existing entry holds a comma-joined list. A key not yet present gets the
                    // single hash directly in the else branch.
                    if (UserDataStore.hashedData.containsKey(key)) {
                        // Check if the value has been already added
                        val existingValues = UserDataStore.hashedData[key]
                        // A null stored value gives an empty array, which the isEmpty branch below
                        // handles by storing the hash alone.
                        val tokens = existingValues?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        // The set gives a membership test over the stored hashes, so adding the
                        // same hash twice keeps it once.
                        val setValues: MutableSet<String> = ContextUtils.newLinkedHashSetOf(*tokens)
                        if (setValues.contains(keyFormatted)) {
                            // Nothing to add
                            continue
                        }
                        val finalValueBuilder = StringBuilder()

                        // No stored values yet
                        if (tokens.isEmpty()) {
                            finalValueBuilder.append(keyFormatted)
                        } else {
                            // With five or more stored values, tokens[1] to tokens[4] are copied
                            // and the new hash is appended, so the list stays at five:
                            // "h1,h2,h3,h4,h5" plus h6 becomes "h2,h3,h4,h5,h6". Any tokens past
                            // index 4 are dropped as well.
                            if (tokens.size >= 5) {
                                // If the limit of values is reached, drop the oldest one
                                var i = 1
                                while (i < 5) {
                                    finalValueBuilder.append(tokens[i]).append(",")
                                    i++
                                }
                                finalValueBuilder.append(keyFormatted)
                                setValues.remove(tokens[0])
                            } else {
                                // If the limit of values is not reached, append to  the list
                                finalValueBuilder.append(existingValues).append(",")
                                finalValueBuilder.append(keyFormatted)
                            }
                        }
                        UserDataStore.hashedData[key] = finalValueBuilder.toString()
                    } else {
                        UserDataStore.hashedData[key] = keyFormatted
                    }
                }
                // The full map is serialised after every call, not just the changed keys, so each
                // write carries every stored key.
                val other = HashingUtils.toJsonString(UserDataStore.hashedData)
                // This check uses the store instance, while the outer guard uses the class. A
                // failure while scheduling is therefore recorded against the instance.
                if (CrashShield.isCrashed(store)) return
                try {
                    // The write runs on FacebookSession's executor, so the method returns before
                    // the JSON is persisted.
                    FacebookSession.getExecutor().execute(CacheWriteRunnable(other, 0))
                } catch (th: Throwable) {
                    CrashShield.recordCrash(store, th)
                }
            } catch (th2: Throwable) {
                CrashShield.recordCrash(UserDataStore::class.java, th2)
            }
        }

        @JvmStatic
        fun toLatLng(point: Point2): LatLng = LatLng(point.latitude, point.longitude)

        // Registers the q_2 built from future and listener as the future's listener, run on
        // t_2.INSTANCE. It returns that same object, so the caller holds exactly what the future
        // will invoke on completion.
        @JvmStatic
        fun attachFuture(future: ListenableFuture<*>, listener: FutureFunction): q_2 {
            val executor = r_2.d
            val w = q_2(future, listener)
            future.addListener(w, com.google.common.util.concurrent.t_2.INSTANCE)
            return w
        }

        // Same registration pattern as attachFuture, using a p_2 built from the future and the
        // AsyncFunction. The returned object is the listener already attached, so nothing else
        // needs registering.
        @JvmStatic
        fun listenWithExecutor(future: ListenableFuture<*>, executor: com.google.common.util.concurrent.AsyncFunction<Any?, Any?>): com.google.common.util.concurrent.p_2 {
            val executor2 = r_2.d
            val w = com.google.common.util.concurrent.p_2(future, executor)
            future.addListener(w, com.google.common.util.concurrent.t_2.INSTANCE)
            return w
        }

        /** Packs two floats into one long, the first one in the high bits. */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            // The mask stops sign extension. The raw bits of a negative float such as -1f form a
            // negative Int, and toLong would fill the top 32 bits with ones that the or below
            // would merge into val1's half.
            val v2 = (val2.toRawBits().toLong() and 0xffffffffL)
            // The shift moves val1's bits, sign extension included, into the top half, so no mask
            // is needed there. Example: 1f (0x3F800000) and 2f (0x40000000) give
            // 0x3F80000040000000.
            return (v1 shl 32) or v2
        }

        // A compile-time constant, inlined as zero into Kotlin callers.
        const val defaultFlags = 0

        // Cached flag icon for reuse
        @JvmField
        var cachedFlagIcon: ImageVector? = null

        // A null search gives false here and in hasStatusFour, since a null status never equals 2
        // or 4.
        @JvmStatic
        fun hasStatusTwo(search: Search?): Boolean = search?.status == 2

        @JvmStatic
        fun hasStatusFour(search: Search?): Boolean = search?.status == 4

        /** Launches the given input with scene transition options of the activity. */
        @JvmStatic
        fun bindToActivity(activityResultLauncher: ActivityResultLauncher<Any?>, item: Any?, activity: Activity) {
            // Same effect as launch, but the options come from
            // AdRepository.createSceneTransitionOptions and the launcher takes Any? input.
            val options = AdRepository.createSceneTransitionOptions(activity)
            activityResultLauncher.launch(item, options)
        }

        // Sets CENTER_CROP before loading, then delegates with diskCache on, so circleUrl (when
        // given) becomes both the memory and the disk cache key. LambdaDispatch(18) replaces
        // loadImage's default hook, LambdaDispatch(17).
        @JvmStatic
        fun loadCenterCropImage(view: ImageView, url: String, circleUrl: String? = null, withFade: Boolean = false) {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            loadImage(view = view, url = url, circleUrl = circleUrl, diskCache = true, withFade = withFade,
                builder = LambdaDispatch(18))
        }

        /**
         * Load an image.
         */
        @JvmStatic
        fun loadImage(
            view: ImageView,
            url: String?,
            circleUrl: String? = null,
            diskCache: Boolean = false,
            withFade: Boolean = false,
            builder: Function1<ImageRequestBuilder, Any?> = LambdaDispatch(17),
        ) {
            // One request is built for view and enqueued on the loader for view.context. The
            // placeholder check below asks ImageLoaders for the same context again to reach its
            // memory cache.
            val queue = ImageLoaders.getInstance(view.context)
            val request = ImageRequestBuilder(view.context).apply {
                data = url
                target(view)
                // Hardware bitmaps are off, and RGB_565 stores no alpha channel, so transparent
                // parts of an image are not kept as transparent.
                allowHardware = false
                bitmapConfig = Bitmap.Config.RGB_565

                // Use the image cached in memory as placeholder, else the grey drawable
                if (circleUrl != null) {
                    val cacheKey = MemoryCache.Key(circleUrl)
                    val memoryCache = ImageLoaders.getInstance(view.context).memoryCache()

                    // The key is searched in the union of strong and weak cache keys. A null
                    // memoryCache falls to the grey drawable, and without circleUrl no placeholder
                    // is set at all.
                    if (memoryCache != null && CollectionUtils3.union(memoryCache.strongCache.keys(),
                            memoryCache.weakCache.keys()).contains(cacheKey)) {
                        placeholderMemoryCacheKey = MemoryCache.Key(circleUrl)
                    } else {
                        placeholderResId = R.drawable.image_grey_background
                        placeholderDrawable = null
                    }
                }

                if (diskCache) {
                    // With diskCache on, both cache keys follow circleUrl, the same key the
                    // placeholder check above looks for. When circleUrl is null, both keys are set
                    // to null.
                    memoryCacheKey = if (circleUrl != null) MemoryCache.Key(circleUrl) else null
                    diskCacheKey = circleUrl
                }

                // Set the drawable resource shown on error
                if (withFade) {
                    // Only withFade sets an error drawable here; without it, the error state is
                    // left to whatever builder adds.
                    errorResId = R.drawable.image_grey_background
                    errorDrawable = null
                }
            }

            // builder runs on the unfinished ImageRequestBuilder after every setting above, so it
            // can change any of them. Only then is the request built and enqueued.
            builder.invoke(request)
            queue.enqueue(request.build())
        }

        /**
         * Load an image.
         */
        @JvmStatic
        fun loadImageWithPlaceholder(view: ImageView, url: String?, placeHolder: Drawable?) {
            val queue = ImageLoaders.getInstance(view.context)
            val request = ImageRequestBuilder(view.context).apply {
                data = url
                target(view)

                // Set the url placeholder
                if (placeHolder != null) {
                    // The same drawable is shown while loading and on failure. With a null
                    // placeHolder, neither is set.
                    placeholder(placeHolder)
                    error(placeHolder)
                }
            }

            queue.enqueue(request.build())
        }

        /**
         * Load a YouTube video.
         */
        @JvmStatic
        fun loadVideo(playerControls: YouTubePlayer, isPlayingVideoFullScreen: Boolean, videoId: String, startSeconds: Float) {
            // Both branches cast playerControls to WebPlayerBridge, so any other YouTubePlayer
            // implementation throws ClassCastException. In fullscreen, the page function loadVideo
            // is invoked through the bridge's handler with the id and start time; otherwise
            // cueVideo receives the same values.
            if (isPlayingVideoFullScreen) {
                val player = playerControls as WebPlayerBridge
                player.invokeFunction(player.handler, "loadVideo", arrayOf<Any>(videoId, startSeconds))
            } else {
                (playerControls as WebPlayerBridge).cueVideo(videoId, startSeconds)
            }
        }

        @JvmStatic
        fun loadTransformedImage(view: ImageView, url: String?) {
            // Shows url clipped by a CircleTransformation, with ic_rentalia_no_image while
            // loading. Unlike loadImage, there is no builder hook and no cache key handling.
            val queue = ImageLoaders.getInstance(view.context)
            val request = ImageRequestBuilder(view.context).apply {
                data = url
                target(view)
                transformations = AdMapper.immutableList(
                    arrayOf<Transformation>(CircleTransformation()).toList())
                placeholderResId = R.drawable.ic_rentalia_no_image
                placeholderDrawable = null
            }
            queue.enqueue(request.build())
        }

        /** Text with an optional clickable action appended after it. */
        @JvmStatic
        fun noticeWithAction(
            text: String,
            modifier: Modifier,
            actionText: String?,
            onActionClick: Function0<Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            // The restart group opened here is closed by endRestartGroup at the end, in both the
            // skip branch and the draw branch.
            composer.startRestartGroup(-1557497260)
            // dirty packs a three-bit slot per argument: text uses bits 1 to 3, where 4 means
            // changed and 2 unchanged. modifier uses 16/32, actionText 128/256 and onActionClick
            // 1024/2048. A slot is compared only when changed leaves it empty, so a caller that
            // already knows the state saves the comparison.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // Bit 4 of defaults means actionText was omitted: its slot is filled with 0x180 and
            // action becomes null when drawing. Bit 8 does the same for onActionClick.
            // reasonNotice passes 12, which is 4 plus 8, so only the text is shown.
            val actionTextDefault = defaults and 4
            var action = actionText
            if (actionTextDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(actionText)) 256 else 128)
            }
            val onClickDefault = defaults and 8
            var onClick = onActionClick
            if (onClickDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionClick)) 2048 else 1024)
            }
            // 0x493 keeps the force bit and the lowest bit of each of the four slots. 1170 is 2 +
            // 16 + 128 + 1024, meaning every slot unchanged with the force bit clear, and only
            // then may the composer skip the body.
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (actionTextDefault != 0) {
                    action = null
                }
                if (onClickDefault != 0) {
                    onClick = null
                }
                // The two styles share size, font family and every other parameter. They differ
                // only in colour (textPrimary against accent) and weight (regular against bold).
                val colorsLocal = AppColorLocals.local
                val textColor = (composer.consume(colorsLocal) as AppColors).textPrimary()
                val regularWeight = TextTokens.regularWeight
                val bodySize = TextTokens.bodySize
                val fontFamily = TextTokens.fontFamily
                val textStyle = SpanStyle(textColor, bodySize, regularWeight, null, null, fontFamily, null, 0L, null,
                    null, null, 0L, null, null, 65496)
                val accentColor = (composer.consume(colorsLocal) as AppColors).accent()
                val boldWeight = TextTokens.boldWeight
                val linkStyle = SpanStyle(accentColor, bodySize, boldWeight, null, null, fontFamily, null, 0L, null,
                    null, null, 0L, null, null, 65496)
                // Three replace groups open here, and a fourth opens inside the if. Each is closed
                // by a composer.end(false) in reverse order, so code moved in or out of this block
                // must keep every start paired with its end.
                composer.startReplaceGroup(883335258)
                val builder = AnnotatedBuilder()
                composer.startReplaceGroup(883336213)
                // pushStyle returns an index that pop uses in the finally block, so the text style
                // is closed even if appending throws.
                val styleIndex = builder.pushStyle(textStyle)
                try {
                    builder.append(text)
                    composer.startReplaceGroup(883338249)
                    // The link appears only when action and onClick are both non-null. Passing
                    // only one of them shows the plain text.
                    if (action != null && onClick != null) {
                        builder.append(" " + action)
                        val linkStyles = LinkStyles(linkStyle, null, null, null)
                        composer.startReplaceGroup(-2079232372)
                        // 0x1c00 selects onActionClick's slot, where 2048 means the lambda
                        // changed. That replaces the remembered ActionLinkListener, so a tap never
                        // runs an outdated onClick.
                        val invalid = (dirty and 0x1c00) == 2048
                        var listener = composer.rememberedValue()
                        // A fresh listener is also made when nothing is remembered yet, which is
                        // when rememberedValue returns the empty marker.
                        if (invalid || listener === ComposerConstants.empty) {
                            listener = ActionLinkListener(onClick)
                            composer.updateRememberedValue(listener)
                        }
                        val linkListener = listener as LinkListener
                        composer.end(false)
                        // The range skips the space added before action. For text "Blocked" (7
                        // characters) and action "Unblock" (7 characters), the link covers indices
                        // 8 to 15, exactly the action word.
                        builder.addLink(ClickableLink("action", linkStyles, linkListener), text.length + 1,
                            text.length + action.length + 1)
                    }
                    composer.end(false)
                } finally {
                    builder.pop(styleIndex)
                }
                composer.end(false)
                val annotatedText = builder.build()
                composer.end(false)
                // Only modifier's slot (dirty and 0x70) is passed on, because modifier is the only
                // argument that sits in the same position in both calls.
                Texts.text(annotatedText, modifier, 0L, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, null, null,
                    composer, dirty and 0x70, 0, 261628)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives action and onClick after default handling, together
                // with the original changed and defaults values.
                scope.block = NoticeRestart(text, modifier, action, onClick, changed, defaults)
            }
        }

        /** Applies the theme colors, typography and shapes to [content]. */
        @JvmStatic
        fun materialTheme(
            colors: Colors,
            typography: Typography,
            shapes: Shapes,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-891417079)
            val typographyOut: Typography
            val shapesOut: Shapes
            // colors is compared every time, and 0x90 marks typography and shapes unchanged
            // without comparing them. The skip test therefore depends on colors, the force bit and
            // content's slot as given in changed.
            if (((changed or (if (composer.changed(colors)) 4 else 2) or 0x90) and 0x493) == 1170 &&
                composer.isSkipping()) {
                composer.skipToGroupEnd()
                typographyOut = typography
                shapesOut = shapes
            } else {
                composer.startDefaults()
                // With the force bit set and valid defaults, the given typography and shapes are
                // kept. Otherwise both are read from their composition locals, and the passed
                // values are not used.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    typographyOut = typography
                    shapesOut = shapes
                } else {
                    typographyOut = composer.consume(TypographyLocals.local) as Typography
                    shapesOut = composer.consume(ShapesLocals.local) as Shapes
                }
                composer.endDefaults()
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                val onErrorState = colors.onErrorState
                val onBackgroundState = colors.onBackgroundState
                val onSecondaryState = colors.onSecondaryState
                val onPrimaryState = colors.onPrimaryState
                val secondaryVariantState = colors.secondaryVariantState
                val primaryVariantState = colors.primaryVariantState
                // The Colors copy is made once per call site and remembered. Later compositions
                // reuse the same object and only update its state values below.
                if (remembered === empty) {
                    val copy = Colors(
                        colors.primary(),
                        (primaryVariantState.value as Color2).value,
                        colors.secondary(),
                        (secondaryVariantState.value as Color2).value,
                        colors.background(),
                        colors.surface(),
                        colors.error(),
                        (onPrimaryState.value as Color2).value,
                        (onSecondaryState.value as Color2).value,
                        (onBackgroundState.value as Color2).value,
                        colors.onSurface(),
                        (onErrorState.value as Color2).value,
                        colors.isLight(),
                    )
                    composer.updateRememberedValue(copy)
                    remembered = copy
                }
                val themeColors = remembered as Colors
                // Keep the remembered colors in sync with the given ones
                themeColors.primaryState.value = Color2(colors.primary())
                // Variant and on-colours are read through the state objects captured above, the
                // others through accessor methods. Each assignment wraps the value in a new
                // Color2.
                themeColors.primaryVariantState.value = Color2((primaryVariantState.value as Color2).value)
                themeColors.secondaryState.value = Color2(colors.secondary())
                themeColors.secondaryVariantState.value = Color2((secondaryVariantState.value as Color2).value)
                themeColors.backgroundState.value = Color2(colors.background())
                themeColors.surfaceState.value = Color2(colors.surface())
                themeColors.errorState.value = Color2(colors.error())
                themeColors.onPrimaryState.value = Color2((onPrimaryState.value as Color2).value)
                themeColors.onSecondaryState.value = Color2((onSecondaryState.value as Color2).value)
                themeColors.onBackgroundState.value = Color2((onBackgroundState.value as Color2).value)
                themeColors.onSurfaceState.value = Color2(colors.onSurface())
                themeColors.onErrorState.value = Color2((onErrorState.value as Color2).value)
                themeColors.isLightState.value = colors.isLight()
                val ripple = Ripples.rememberRipple(0, 7, composer)
                val primary = themeColors.primary()
                val background = themeColors.background()
                composer.startReplaceGroup(1102762072)
                val contentColor = ColorsLocals.contentColorFor(themeColors, background)
                // A contentColorFor result of 16L is replaced by the current ContentColorHolder
                // colour; any other value is used as returned.
                val resolvedContentColor = if (contentColor == 16L) {
                    (composer.consume(ContentColorHolder.local) as Color2).value.toLong()
                } else {
                    contentColor
                }
                composer.end(false)
                val localContentColor = (composer.consume(ContentColorHolder.local) as Color2).value
                // The selection background alpha is 0.74 when the content colour's luminance lies
                // on the theme's side of 0.5 (above for light, below for dark), and 0.6 otherwise.
                // Lightness comes from the Colors local already in scope, not from themeColors.
                val selectionBackground = Color2.withAlpha(
                    if (if ((composer.consume(ColorsLocals.local) as Colors).isLight()) {
                            ColorUtils.luminance(localContentColor) > 0.5
                        } else {
                            ColorUtils.luminance(localContentColor) < 0.5
                        }
                    ) 0.74f else 0.6f,
                    resolvedContentColor,
                )
                // Selection colours are rebuilt only on first use or when primary, background or
                // the selection background change. Otherwise the remembered SelectionColors is
                // reused.
                val colorsChanged = composer.changed(primary) or composer.changed(background) or
                    composer.changed(selectionBackground)
                var selection = composer.rememberedValue()
                val fullAlpha = 1.0f
                if (colorsChanged || selection === empty) {
                    val handleColor = themeColors.primary()
                    val highContrast = io.sentry.config.a_2.i(0.4f, primary, selectionBackground, background)
                    val lowContrast = io.sentry.config.a_2.i(0.2f, primary, selectionBackground, background)
                    var alpha = 0.4f
                    // alpha stays 0.4 when a_2.i gives at least 4.5 at 0.4. If the value at 0.2 is
                    // also below 4.5, alpha is 0.2. The search runs only when 0.2 reaches 4.5 and
                    // 0.4 does not.
                    if (!(highContrast >= 4.5f)) {
                        var low = 0.2f
                        if (!(lowContrast < 4.5f)) {
                            // Binary search for an alpha close to a contrast of 4.5
                            var high = 0.4f
                            var attempts = 0
                            // The search runs at most seven rounds. The first round evaluates 0.4
                            // again, finds it below 4.5, sets high to 0.4 and moves alpha to 0.3.
                            // It stops early once the value lies between 4.5 and 1% above it
                            // (ratio 0 to 0.01). A value under 4.5 lowers the upper bound; one
                            // above it raises the lower bound.
                            while (attempts < 7) {
                                val ratio = io.sentry.config.a_2.i(alpha, primary, selectionBackground, background) /
                                    4.5f - 1.0f
                                if (0.0f <= ratio && ratio <= 0.01f) {
                                    break
                                }
                                if (ratio < 0.0f) {
                                    high = alpha
                                } else {
                                    low = alpha
                                }
                                attempts++
                                alpha = (high + low) / 2.0f
                            }
                        } else {
                            alpha = 0.2f
                        }
                    }
                    // The handle uses the full primary colour; only the selection highlight takes
                    // the computed alpha.
                    val selectionColor = Color2.withAlpha(alpha, primary)
                    selection = SelectionColors(handleColor, selectionColor)
                    composer.updateRememberedValue(selection)
                }
                val selectionColors = selection as SelectionColors
                val colorsLocal = ColorsLocals.local
                val providedColors = colorsLocal.provides(themeColors)
                val alphaLocal = ContentAlphaLocals.local
                val currentContentColor = (composer.consume(ContentColorHolder.local) as Color2).value
                // Seven locals are provided to content together. ContentAlpha is 0.87 when the
                // content colour is dark (luminance at most 0.5) in a light theme, or light (at
                // least 0.5) in a dark theme, and 1.0 otherwise. Lightness is again read from the
                // Colors local in scope before this provision.
                ComposeUpdater.provideLocals(
                    arrayOf(
                        providedColors,
                        alphaLocal.provides(
                            if (if ((composer.consume(colorsLocal) as Colors).isLight()) {
                                    !(ColorUtils.luminance(currentContentColor) > 0.5)
                                } else {
                                    !(ColorUtils.luminance(currentContentColor) < 0.5)
                                }
                            ) 0.87f else fullAlpha
                        ),
                        androidx.compose.foundation.e_2.a.provides(ripple),
                        RippleThemeLocals.local.provides(RippleDefaults.theme),
                        ShapesLocals.local.provides(shapesOut),
                        SelectionColorsLocal.local.provides(selectionColors),
                        TypographyLocals.local.provides(typographyOut),
                    ),
                    ComposableLambdaFactory.create(-1740102967, ThemeContentLambda(11, typographyOut, content), composer),
                    composer,
                    56,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // typographyOut and shapesOut, not the arguments, go into the restart block, so a
                // restart reuses the values chosen in this pass.
                scope.block = ThemeRestart(colors, typographyOut, shapesOut, content, changed, 2)
            }
        }

        /** Column with a handle, a header with title and close button, then the sheet content. */
        @JvmStatic
        fun sheetContainer(
            sheetTitle: String,
            content: ComposableLambda,
            onCloseSheetClick: Function0<Unit>,
            modifier: ModifierCompanion?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(391377459)
            // The slots are sheetTitle at bits 1 to 3, content at 4 to 6 and onCloseSheetClick at
            // 7 to 9. 0xc00 fills modifier's slot without a comparison, so 1170 is reached
            // whenever the first three read unchanged.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(sheetTitle)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            val dirtyAll = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onCloseSheetClick)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            val modifierOut: ModifierCompanion?
            if ((dirtyAll and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifierOut = modifier
            } else {
                // When drawing, the column is built from ModifierCompanion.instance, and that
                // value is also the one stored for the restart.
                modifierOut = ModifierCompanion.instance
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierOut, 1.0f)
                val spacing = DimensionTokens.spacingM
                val padded = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.a_2.h(fullWidth, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7)
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignment.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierComposition.materialize(composer, padded)
                val factory = NodeSetters.nodeFactory
                // Nodes are emitted in a fixed order: start the reusable node, create it when
                // inserting or reuse the existing one, then set measure policy, locals, key hash
                // and modifier. Children follow, and composer.end(true) closes the node. Skipping
                // or reordering these steps breaks the pairing the composer expects.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeUpdater.setNodeValue(composer, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The compound key hash is written only when the node is new or the remembered
                // value differs, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUpdater.setNodeValue(composer, materialized, NodeSetters.setModifier)
                val columnScope = ColumnScopeImpl.instance
                val handleModifier = androidx.compose.foundation.layout.a_2.j(modifierOut, 0.0f,
                    DimensionTokens.spacingS, 0.0f, 0.0f, 13)
                val centerHorizontally = Alignment.centerHorizontally
                // Children come in this order: the handle, centred with HorizontalAlignElement;
                // then the header; then content inside the column scope.
                sheetHandle(handleModifier.then(HorizontalAlignElement(centerHorizontally)), composer, 0)
                // sheetHeader gets sheetTitle's slot unchanged. onCloseSheetClick's slot moves
                // from bits 7 to 9 down to 4 to 6 through shr 3, matching its second position
                // there.
                sheetHeader(sheetTitle, onCloseSheetClick, null, composer,
                    (dirtyAll and 0xe) or ((dirtyAll shr 3) and 0x70))
                // content gets its own slot in the second position, and 6 fills the first slot,
                // which belongs to the column scope.
                content.invoke(columnScope, composer, (dirtyAll and 0x70) or 6)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SheetContainerRestart(sheetTitle, content, onCloseSheetClick, modifierOut, changed, 0)
            }
        }

        /** Modal bottom sheet whose sheet is a [sheetContainer] with rounded top corners. */
        @JvmStatic
        fun bottomSheetLayout(
            sheetTitle: String,
            sheetContent: ComposableLambda,
            onCloseSheetClick: Function0<Unit>,
            modifier: ModifierCompanion?,
            sheetState: BottomSheetState?,
            gesturesEnabled: Boolean,
            backgroundColor: Long,
            content: ComposableLambda?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(242015865)
            // There are eight slots, from sheetTitle at bits 1 to 3 up to content at 22 to 24.
            // Skipping needs 0x492492 (4793490), meaning every slot unchanged with the force bit
            // clear.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(sheetTitle)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(sheetContent)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCloseSheetClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // For sheetState, bit 0x8000 of changed decides whether changed or changedInstance
                // does the comparison.
                dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.changed(sheetState)
                    else composer.changedInstance(sheetState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(gesturesEnabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // backgroundColor's slot is marked unchanged without a comparison. Masking with
                // 0x380000.inv() later clears that slot before the bits are passed on.
                dirty = dirty or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            var background = backgroundColor
            if ((0x492493 and dirty) == 4793490 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val dirtyOut: Int
                // With the force bit set and valid defaults, the given backgroundColor is kept.
                // Otherwise it is replaced by the theme's surface colour.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    dirtyOut = dirty and 0x380000.inv()
                } else {
                    background = (composer.consume(AppColorLocals.local) as AppColors).surface()
                    dirtyOut = dirty and 0x380000.inv()
                }
                composer.endDefaults()
                val sheetBody = ComposableLambdaFactory.create(-2139806425,
                    SheetContentLambda(sheetTitle, sheetContent, onCloseSheetClick, 0), composer)
                val noCorner = 0f
                val topCorner = ShapeTokens.cornerLarge
                // The first two CornerSize arguments take ShapeTokens.cornerLarge and the last two
                // take zero, giving the rounded top the doc describes.
                val shape = RoundedShape(CornerSize(topCorner), CornerSize(topCorner), CornerSize(noCorner),
                    CornerSize(noCorner))
                val elevation = ElevationTokens.sheet
                val contentColor = (composer.consume(AppColorLocals.local) as AppColors).textPrimary()
                // The scrim is black at 0.4 alpha, whatever the theme.
                val scrimColor = Color2.withAlpha(0.4f, Color2.black)
                // shr 6 moves modifier (bits 10 to 12), sheetState (13 to 15) and gesturesEnabled
                // (16 to 18) to 4 to 6, 7 to 9 and 10 to 12. shl 6 moves content from 22 to 24 up
                // to 28 to 30. These match the positions of those arguments in the call below, and
                // 0x6000206 fills the rest.
                val shifted = dirtyOut shr 6
                androidx.compose.material.c_2.a(sheetBody, modifier, sheetState, gesturesEnabled, shape, elevation,
                    background, contentColor, scrimColor, content, composer,
                    (shifted and 0x1c00) or ((shifted and 0x70) or 0x6000206 or (shifted and 0x380)) or
                        (0x70000000 and (dirtyOut shl 6)))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BottomSheetRestart(sheetTitle, sheetContent, onCloseSheetClick, modifier, sheetState,
                    gesturesEnabled, background, content, changed)
            }
        }

        /** Scaffold with the app's shape and colors, and empty slots by default. */
        @JvmStatic
        fun appScaffold(
            modifier: ModifierCompanion?,
            scaffoldState: ScaffoldState?,
            topBar: ComposableLambda?,
            bottomBar: ComposableLambda?,
            snackbarHost: ComposableLambda?,
            floatingActionButton: ComposableLambda?,
            fabPosition: Int,
            content: ComposableLambda?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(1997490838)
            // 0x16 and 0xcb6c00 fill the slots of modifier, scaffoldState and bottomBar through
            // fabPosition without comparing them. topBar's slot is compared unless it is
            // defaulted, and content's slot comes only from changed.
            var dirty = changed or 0x16
            val topBarDefault = defaults and 4
            var topBarOut = topBar
            if (topBarDefault != 0) {
                dirty = changed or 0x196
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(topBar)) 256 else 128)
            }
            val dirtyAll = dirty or 0xcb6c00
            val modifierOut: ModifierCompanion?
            val stateOut: ScaffoldState?
            val snackbarHostOut: ComposableLambda?
            val floatingActionButtonOut: ComposableLambda?
            val bottomBarOut: ComposableLambda?
            var position = fabPosition
            if ((0x2492493 and dirtyAll) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifierOut = modifier
                stateOut = scaffoldState
                snackbarHostOut = snackbarHost
                floatingActionButtonOut = floatingActionButton
                bottomBarOut = bottomBar
            } else {
                composer.startDefaults()
                val dirtyOut: Int
                // With the force bit set and valid defaults, the given arguments are kept.
                // Otherwise modifier becomes ModifierCompanion.instance and scaffoldState a
                // remembered state. bottomBar, snackbarHost and floatingActionButton take the
                // ComposableConstants slots, topBar does so only when defaulted, and fabPosition
                // becomes 2.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    modifierOut = modifier
                    stateOut = scaffoldState
                    bottomBarOut = bottomBar
                    floatingActionButtonOut = floatingActionButton
                    dirtyOut = dirtyAll and 0x380070.inv()
                    snackbarHostOut = snackbarHost
                } else {
                    modifierOut = ModifierCompanion.instance
                    stateOut = Scaffolds.rememberState(composer)
                    topBarOut = if (topBarDefault != 0) ComposableConstants.topBar else topBarOut
                    bottomBarOut = ComposableConstants.bottomBar
                    snackbarHostOut = ComposableConstants.snackbarHost
                    floatingActionButtonOut = ComposableConstants.floatingActionButton
                    position = 2
                    dirtyOut = dirtyAll and 0x380070.inv()
                }
                composer.endDefaults()
                val shape = (composer.consume(AppShapeLocals.local) as AppShapes).defaultShape
                val transparent = Color2.transparent
                // The scaffold gets the app's defaultShape, transparent for three colour
                // arguments, the background from AppColors.backgroundState and the current
                // ContentColorHolder colour. Only topBar's slot (dirtyOut and 0x380) comes from
                // dirty.
                Scaffolds.scaffold(modifierOut, stateOut, topBarOut, bottomBarOut, snackbarHostOut,
                    floatingActionButtonOut, position, false, shape, 0, transparent, transparent, transparent,
                    ((composer.consume(AppColorLocals.local) as AppColors).backgroundState.value as Color2).value,
                    (composer.consume(ContentColorHolder.local) as Color2).value, content, composer,
                    (dirtyOut and 0x380) or 0x36c36c06, 12610992, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScaffoldRestart(modifierOut, stateOut, topBarOut, bottomBarOut, snackbarHostOut,
                    floatingActionButtonOut, position, content, changed, defaults)
            }
        }

        /** Same as [appScaffold], for a caller holding the composer of the composition as it is. */
        @JvmStatic
        fun Scaffold(
            modifier: ModifierCompanion?,
            scaffoldState: ScaffoldState?,
            topBar: ComposableLambda?,
            bottomBar: ComposableLambda?,
            snackbarHost: ComposableLambda?,
            floatingActionButton: ComposableLambda?,
            fabPosition: Int,
            content: ComposableLambda?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int,
        ) {
            // Every argument is forwarded unchanged, changed and defaults included, so the bit
            // slots keep their meaning after the composer is converted.
            appScaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition,
                content, composer.asRuntimeComposer(), changed, defaults)
        }

        /** Small rounded bar shown on top of a sheet. */
        @JvmStatic
        fun sheetHandle(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(980161376)
            // modifier is compared every time and ORed into changed. Under mask 3, the value 2
            // means that slot reads unchanged with the force bit clear, the only case that may
            // skip.
            if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The box is clipped to a rounded shape with ShapeTokens.handleCorner and uses the
                // theme's divider colour together with ColorUtils.rectangleShape.
                Boxes.box(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.a_2.a(
                    ModifierClips.clip(modifier, RoundedShapes.rounded(ShapeTokens.handleCorner)),
                    (composer.consume(AppColorLocals.local) as AppColors).divider(), ColorUtils.rectangleShape),
                    48, 4), composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SheetHandleRestart(changed, 0, modifier)
            }
        }

        /**
         * Same as [sheetHeader], as the header's restart calls it again: [modifier] is the one the
         * header was drawn with (a [ModifierCompanion] or none).
         */
        @JvmStatic
        fun navigate(
            sheetTitle: String,
            onCloseSheetClick: Function0<Unit>,
            modifier: androidx.compose.ui.Modifier?,
            composer: Composer,
            changed: Int,
        ) = sheetHeader(sheetTitle, onCloseSheetClick, modifier as? ModifierCompanion, composer, changed)

        /** Row with a close button and the sheet title. */
        @JvmStatic
        fun sheetHeader(
            sheetTitle: String,
            onCloseSheetClick: Function0<Unit>,
            modifier: ModifierCompanion?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-356894102)
            // sheetTitle and onCloseSheetClick take the first two slots, and 0x180 marks
            // modifier's slot unchanged without a comparison. So 146 (2 + 16 + 128) under mask
            // 0x93 depends only on those two and the force bit.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(sheetTitle)) 4 else 2) or changed else changed
            val dirtyAll = (if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(onCloseSheetClick)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            val modifierOut: ModifierCompanion?
            if ((dirtyAll and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                modifierOut = modifier
            } else {
                // The row is built from ModifierCompanion.instance, and the same value is stored
                // for the restart.
                modifierOut = ModifierCompanion.instance
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierOut, 1.0f)
                val centerVertically = Alignment.centerVertically
                // The row is arranged from the start and centred vertically, so the close button
                // comes first and the title follows on the same line.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierComposition.materialize(composer, fullWidth)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.setNodeValue(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposeUpdater.setNodeValue(composer, localMap, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUpdater.setNodeValue(composer, materialized, NodeSetters.setModifier)
                // The icon button gets onCloseSheetClick's slot shifted from bits 4 to 6 down to 1
                // to 3, since the callback is its first argument.
                IconButtons.iconButton(onCloseSheetClick, null, false, SheetIcons.closeIcon, composer,
                    ((dirtyAll shr 3) and 0xe) or 0x6000, 14)
                val spacingXs = DimensionTokens.spacingXs
                val spacingM = DimensionTokens.spacingM
                // sheetTitle is also the first argument of this call, so its slot (dirtyAll and
                // 0xe) passes through as it is.
                io.sentry.config.a_2.e(sheetTitle, androidx.compose.foundation.layout.a_2.i(modifierOut, spacingXs,
                    spacingM, DimensionTokens.spacingL, spacingM), 0L, 0, 1, composer, (dirtyAll and 0xe) or 0x6000)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenContentLambda(sheetTitle, onCloseSheetClick, modifierOut, changed, 1)
            }
        }

        @JvmStatic
        fun reasonNotice(reason: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1941104065)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(reason)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // 18 is 2 + 16: both slots unchanged with the force bit clear.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // defaults 12 sets the bits for actionText (4) and onActionClick (8), so the two
                // nulls are never compared and the reason is drawn alone. dirty and 0x7e hands
                // over the reason and modifier slots unchanged.
                noticeWithAction(reason, modifier, null, null, composer, dirty and 0x7e, 12)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ReasonNoticeRestart(reason, modifier, changed, 4)
            }
        }

        @JvmStatic
        fun unblockUserNotice(onUnblockUserClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2100618117)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onUnblockUserClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Both texts come from z1_2.H calls with string ids. The callback's slot moves
                // from bits 1 to 3 up to 10 to 12 through shl 9, where noticeWithAction keeps
                // onActionClick. The two text slots stay empty, so noticeWithAction compares those
                // strings itself.
                noticeWithAction(z1_2.H(R.string.blocked_by_user_notice, composer), modifier, z1_2.H(R.string.user_unavailable_action, composer),
                    onUnblockUserClick, composer, (dirty and 0x70) or ((dirty shl 9) and 0x1c00), 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block gets 1 here and 0 in actionNotice.
                scope.block = ActionNoticeRestart(onUnblockUserClick, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun actionNotice(onActionClick: Function0<Unit>?, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(627825536)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onActionClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Same wiring as unblockUserNotice with the unblock_user strings. A null
                // onActionClick reaches noticeWithAction, which then shows the notice without a
                // link.
                noticeWithAction(z1_2.H(R.string.unblock_user_notice, composer), modifier, z1_2.H(R.string.unblock_user_action, composer),
                    onActionClick, composer, (dirty and 0x70) or ((dirty shl 9) and 0x1c00), 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ActionNoticeRestart(onActionClick, modifier, changed, 0)
            }
        }

        /** Bordered row with a warning icon and [text], followed by a divider. */
        @JvmStatic
        fun warningNotice(text: String, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-250997340)
            // Both arguments are compared on every call, whatever slots changed carries, and the
            // results are ORed into it. 18 under mask 0x13 means the pair is unchanged with the
            // force bit clear.
            val dirty = (if (composer.changed(text)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Two nodes nest here: an outer column built from ModifierCompanion.instance and,
                // inside it, a row carrying modifier. Each node goes through its own start,
                // create-or-use, set and end sequence.
                val companion = ModifierCompanion.instance
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignment.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierComposition.materialize(composer, companion)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposeUpdater.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposeUpdater.setNodeValue(composer, localMap, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposeUpdater.setNodeValue(composer, materialized, setModifier)
                val colorsLocal = AppColorLocals.local
                // The row's modifier gets a border of width 1 in borderState's colour with the
                // card shape, the noticeBackgroundState colour and then spacingM.
                val bordered = androidx.compose.foundation.a_2.a(BorderModifiers.border(modifier, 1,
                    ((composer.consume(colorsLocal) as AppColors).borderState.value as Color2).value,
                    (composer.consume(AppShapeLocals.local) as AppShapes).cardShape),
                    ((composer.consume(colorsLocal) as AppColors).noticeBackgroundState.value as Color2).value,
                    ColorUtils.rectangleShape)
                val spacing = DimensionTokens.spacingM
                val padded = androidx.compose.foundation.layout.a_2.f(bordered, spacing)
                val centerVertically = Alignment.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowModifier = ModifierComposition.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                ComposeUpdater.setNodeValue(composer, rowLocalMap, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CompositeKeyUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeUpdater.setNodeValue(composer, rowModifier, setModifier)
                // warningIcon is a field from app.math2. It is built here only when it is null and
                // then stored back, so later notices reuse the same ImageVector while the field
                // stays set.
                var icon = warningIcon
                if (icon == null) {
                    // Three paths share a 24 by 24 grid: a short vertical line, the closed rounded
                    // triangle and a filled dot. The first two are stroked at width 1.5; the dot
                    // is filled and has no stroke.
                    val builder = ImageVectorBuilder("Outlined.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidBrush(ColorUtils.color(0L))
                    val stroke = SolidBrush(ColorUtils.color(4278190080L))
                    val nodes = ArrayList<Any>(32)
                    nodes.add(MoveTo(12.001f, 9.25f))
                    nodes.add(LineTo(12.0f, 14.0f))
                    ImageVectorBuilder.addPath(builder, nodes, 0, fill, stroke, 1.5f, 1, 2)
                    val triangleFill = SolidBrush(ColorUtils.color(0L))
                    val triangleStroke = SolidBrush(ColorUtils.color(4278190080L))
                    val triangle = ArrayList<Any>(32)
                    triangle.add(MoveTo(18.449f, 19.25f))
                    triangle.add(HorizontalTo(5.551f))
                    triangle.add(CurveTo(3.992f, 19.25f, 3.033f, 17.546f, 3.84f, 16.213f))
                    triangle.add(LineTo(10.29f, 5.572f))
                    triangle.add(CurveTo(11.068f, 4.288f, 12.932f, 4.288f, 13.71f, 5.572f))
                    triangle.add(LineTo(20.16f, 16.213f))
                    triangle.add(CurveTo(20.967f, 17.546f, 20.008f, 19.25f, 18.449f, 19.25f))
                    val close = PathClose.instance
                    triangle.add(close)
                    ImageVectorBuilder.addPath(builder, triangle, 0, triangleFill, triangleStroke, 1.5f, 1, 2)
                    val dotFill = SolidBrush(ColorUtils.color(4278190080L))
                    val dot = ArrayList<Any>(32)
                    dot.add(MoveTo(12.75f, 16.75f))
                    dot.add(CurveTo(12.75f, 17.164f, 12.414f, 17.5f, 12.0f, 17.5f))
                    dot.add(CurveTo(11.586f, 17.5f, 11.25f, 17.164f, 11.25f, 16.75f))
                    dot.add(CurveTo(11.25f, 16.336f, 11.586f, 16.0f, 12.0f, 16.0f))
                    dot.add(CurveTo(12.414f, 16.0f, 12.75f, 16.336f, 12.75f, 16.75f))
                    dot.add(close)
                    ImageVectorBuilder.addPath(builder, dot, 0, dotFill, null, 1.0f, 0, 2)
                    icon = builder.build()
                    warningIcon = icon
                }
                // The icon takes warningState's colour, and a spacingM spacer then separates it
                // from the text.
                IconComposables.icon(icon, "warning", null,
                    ((composer.consume(colorsLocal) as AppColors).warningState.value as Color2).value, composer, 48, 4)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.j(companion, spacing))
                s1_2.a(text, null, (composer.consume(colorsLocal) as AppColors).textPrimary(), 0, 0, null, composer,
                    dirty and 0xe, 122)
                // This end(true) closes the row. The divider is then emitted inside the column,
                // below the row, before the second end(true) closes the column.
                composer.end(true)
                TypefaceProvider.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = WarningNoticeRestart(changed, 1, modifier, text)
            }
        }

        @JvmStatic
        fun addCallback(future: ListenableFuture<*>, callback: com.google.common.util.concurrent.FutureCallback<Any?>, executor: Executor) {
            // The ListenerRunnable wrapping future and callback runs on executor once the future
            // completes; for a future already done, ListenableFuture hands it to the executor at
            // once.
            future.addListener(ListenerRunnable(8, future, callback), executor)
        }

        /** Text followed by a clickable, colored and styled link text. */
        @JvmStatic
        fun buildLinkText(context: Context, onClick: Function1<*, *>): CharSequence {
            val string = context.getString(R.string.link_prefix)
            val linkText = context.getString(R.string.link_text)
            val builder = SpannableStringBuilder()
            val color = ContextUtils.resolveColorAttribute(context, R.attr.colorContentInteractive)
            val colorSpan = ForegroundColorSpan(color)
            // The builder is still empty, so all three start indices are 0 and every span covers
            // exactly linkText.
            val colorStart = builder.length
            val variant = FontVariant.emphasized
            val fontResolver = FontResolver(context, variant)
            val typefaceSpan = CustomTypefaceSpan(context, fontResolver, true)
            val typefaceStart = builder.length
            val clickSpan = ClickSpan(onClick)
            val clickStart = builder.length
            builder.append(linkText)
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at a span's start joins
            // the span, while text inserted at its end does not.
            builder.setSpan(clickSpan, clickStart, builder.length, 17)
            builder.setSpan(typefaceSpan, typefaceStart, builder.length, 17)
            builder.setSpan(colorSpan, colorStart, builder.length, 17)
            // TextUtils.concat keeps the spans of the SpannedString, so only the link part is
            // coloured, emphasized and clickable. The prefix and the joining space carry no spans.
            return TextUtils.concat(string, " ", SpannedString(builder))
        }

        /** Same as [buildLinkText], under the name the email login form calls. */
        @JvmStatic
        fun buildLinkedText(context: Context, onClick: Function1<*, *>): CharSequence = buildLinkText(context, onClick)

        /** Same as [buildLinkText], under the name the password recovery screen calls. */
        @JvmStatic
        fun createLinkText(ctx: Context, callback: Function1<*, *>): CharSequence = buildLinkText(ctx, callback)

        /** Collects the views below [view] that match [path] starting at [level]. */
        @JvmStatic
        fun findViewByPath(
            view: View?,
            path: List<PathComponent>,
            level: Int,
            index: Int,
            mapKey: String,
        ): ArrayList<MatchedView> {
            // Each view's key extends its parent's with its index among visible siblings. mapKey
            // "root" with index 2 gives "root.2", and that view's third visible child gets
            // "root.2.2".
            val key = "$mapKey.$index"
            val result = ArrayList<MatchedView>()
            if (view != null) {
                // Past the end of the path, the view matches as it is. Because the code below
                // still descends, every visible descendant is added as well.
                if (level >= path.size) {
                    result.add(MatchedView(view, key))
                } else {
                    val component = path[level]
                    // ".." moves to the parent: all of the parent's visible children, this view
                    // included, are matched against the next component. The method then returns
                    // without descending from this view.
                    if (component.className == "..") {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            val siblings = visibleChildren(parent)
                            for (i in 0 until siblings.size) {
                                result.addAll(findViewByPath(siblings[i], path, level + 1, i, key))
                            }
                        }
                        return result
                    }
                    val className = component.className
                    // A "." component accepts the current view and stops, so nothing below it is
                    // searched.
                    if (className == ".") {
                        result.add(MatchedView(view, key))
                        return result
                    }
                    val componentIndex = component.index
                    // An index of -1 accepts any position. Otherwise the view must sit at that
                    // index among its parent's visible children.
                    if (componentIndex != -1 && index != componentIndex) {
                        return result
                    }
                    // Class names must match exactly, except that a name containing "android." may
                    // match on its last segment alone, compared with the view's simple class name.
                    if (view.javaClass.canonicalName != className) {
                        if (!Regex(".*android\\..*").matches(className)) {
                            return result
                        }
                        val parts = StringUtils2.split(className, arrayOf("."), 0, 6)
                        if (parts.isEmpty()) {
                            return result
                        }
                        val simpleName = parts[parts.size - 1] as String
                        if (view.javaClass.simpleName != simpleName) {
                            return result
                        }
                    }
                    // Each set bit adds one check: 1 is the id, 2 the text, 8 the content
                    // description, 16 the hint and 4 the tag. Each string check accepts either the
                    // raw value or its sha256, and a failed check returns an empty result for this
                    // view.
                    val matchBitmask = component.matchBitmask
                    if ((matchBitmask and 1) > 0) {
                        val id = view.id
                        if (component.id != id) {
                            return result
                        }
                    }
                    if ((matchBitmask and 2) > 0) {
                        val text = ViewTexts.textOf(view)
                        val textHashed = HashingUtils.orEmpty(HashingUtils.sha256(text))
                        val expected = component.text
                        if (expected != text && expected != textHashed) {
                            return result
                        }
                    }
                    // tag stays empty when view.tag is null, and that empty value is what gets
                    // hashed and compared.
                    var tag = ""
                    if ((matchBitmask and 8) > 0) {
                        val description = if (view.contentDescription == null) {
                            ""
                        } else {
                            view.contentDescription.toString()
                        }
                        val descriptionHashed = HashingUtils.orEmpty(HashingUtils.sha256(description))
                        val expected = component.description
                        if (expected != description && expected != descriptionHashed) {
                            return result
                        }
                    }
                    if ((matchBitmask and 0x10) > 0) {
                        val hint = ViewTexts.hintOf(view)
                        val hintHashed = HashingUtils.orEmpty(HashingUtils.sha256(hint))
                        val expected = component.hint
                        if (expected != hint && expected != hintHashed) {
                            return result
                        }
                    }
                    if ((matchBitmask and 4) > 0) {
                        if (view.tag != null) {
                            tag = view.tag.toString()
                        }
                        val tagHashed = HashingUtils.orEmpty(HashingUtils.sha256(tag))
                        val expected = component.tag
                        if (expected != tag && expected != tagHashed) {
                            return result
                        }
                    }
                    // Only a view reached at the path's last component is added here. Earlier
                    // levels just pass matching on to their children.
                    if (level == path.size - 1) {
                        result.add(MatchedView(view, key))
                    }
                }
                // Children are searched at level + 1, each with its index among visible children
                // and this view's key.
                if (view is ViewGroup) {
                    val children = visibleChildren(view)
                    for (i in 0 until children.size) {
                        result.addAll(findViewByPath(children[i], path, level + 1, i, key))
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun visibleChildren(group: ViewGroup): ArrayList<View> {
            val children = ArrayList<View>()
            val childCount = group.childCount
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                // 0 is View.VISIBLE, so INVISIBLE and GONE children are left out, and the indices
                // used for matching count visible children only.
                if (child.visibility == 0) {
                    children.add(child)
                }
            }
            return children
        }

        @JvmStatic
        fun circleBounds(circle: Circle): LatLngBounds {
            // √2 × r is the distance from the center of a square with half-side r to one of its
            // corners. Headings 45 and 225, which are 180 apart, take the two points along one
            // diagonal on opposite sides of the center. Example: radius 1000 gives offsets of
            // about 1414.2.
            val center = LatLng(circle.latitude(), circle.longitude())
            val builder = BoundsBuilder()
            val radius = circle.radius()
            builder.include(ResultHelper.computeOffset(center, Math.sqrt(2.0) * radius, 45.0))
            val radius2 = circle.radius()
            builder.include(ResultHelper.computeOffset(center, Math.sqrt(2.0) * radius2, 225.0))
            return builder.build()
        }

        @JvmStatic
        fun polygonBounds(polygon: Polygon2): LatLngBounds {
            val builder = BoundsBuilder()
            // Each vertex goes through toLatLng, so the bounds take in every point of the polygon.
            for (point in polygon.points) {
                builder.include(toLatLng(point))
            }
            return builder.build()
        }

        @JvmStatic
        fun circleWrapperBounds(circle: GoogleCircleWrapper): LatLngBounds {
            val builder = BoundsBuilder()
            // center() is read and converted with T1_2.y separately for each of the two corners.
            val center = T1_2.y(circle.center())
            val radius = circle.radius()
            builder.include(ResultHelper.computeOffset(center, Math.sqrt(2.0) * radius, 45.0))
            val center2 = T1_2.y(circle.center())
            val radius2 = circle.radius()
            builder.include(ResultHelper.computeOffset(center2, Math.sqrt(2.0) * radius2, 225.0))
            return builder.build()
        }

        @JvmStatic
        fun polygonWrapperBounds(polygon: GooglePolygonWrapper): LatLngBounds {
            val builder = BoundsBuilder()
            // Same as polygonBounds for the map wrapper, with each point converted by T1_2.y.
            for (point in polygon.points()) {
                builder.include(T1_2.y(point))
            }
            return builder.build()
        }

        /** Returns the result of a completed future, waiting through interruptions. */
        @JvmStatic
        fun getDone(future: Future<*>): Any? {
            // Fails through checkStateWithArg, with the future in the message, when the future is
            // not done yet, so the get below never waits for a result.
            ActivityIntents.checkStateWithArg("Future was expected to be done: %s", future, future.isDone)
            var interrupted = false
            try {
                while (true) {
                    // An interrupt is noted and get is retried; since the future is done, the
                    // retry returns at once. ExecutionException and CancellationException from get
                    // are not caught and reach the caller.
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt status is restored after returning or throwing, so callers further
                // up still see that an interrupt happened.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun flagIcon(): ImageVector {
            // Returns the icon stored in cachedFlagIcon when one is set. Otherwise it builds the
            // icon and stores it, so later calls get the same instance.
            val cached = cachedFlagIcon
            if (cached != null) {
                return cached
            }
            // Two paths are stroked at width 1.5. The first is a closed rectangle from x 4.75 to
            // 19.25 and y 4.75 to 14.75, built with PathBuilder. The second is a pole at x 4.75
            // from y 21.25 to 2.75, built as a node list.
            val builder = ImageVectorBuilder("Outlined.Flag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidBrush(ColorUtils.color(0L))
            val stroke = SolidBrush(ColorUtils.color(4278190080L))
            val flag = PathBuilder(4)
            flag.moveTo(9.25f, 14.75f)
            flag.horizontalTo(4.75f)
            flag.verticalTo(4.75f)
            flag.horizontalTo(9.25f)
            flag.horizontalTo(15.75f)
            flag.horizontalTo(19.25f)
            flag.verticalTo(14.75f)
            flag.horizontalTo(15.5f)
            flag.horizontalTo(9.25f)
            flag.close()
            ImageVectorBuilder.addPath(builder, flag.nodes, 0, fill, stroke, 1.5f, 1, 1)
            val poleFill = SolidBrush(ColorUtils.color(0L))
            val poleStroke = SolidBrush(ColorUtils.color(4278190080L))
            val pole = ArrayList<Any>(32)
            pole.add(MoveTo(4.75f, 21.25f))
            pole.add(VerticalTo(2.75f))
            ImageVectorBuilder.addPath(builder, pole, 0, poleFill, poleStroke, 1.5f, 1, 1)
            val icon = builder.build()
            cachedFlagIcon = icon
            return icon
        }

        /** True when [search] is not saved yet, so it can be saved. */
        @JvmStatic
        fun canBeSaved(search: Search): Boolean = savedsearch.canBeSaved(search)

        /** True when [search] is saved: only a saved search has alerts and a name to edit. */
        @JvmStatic
        fun canEdit(search: Search): Boolean = savedsearch.isSaved(search)

        @JvmStatic
        fun recurrenceType(search: Search): RecurrenceType {
            // Immediate push is checked first, so a search with both flags on is INSTANT. Neither
            // flag gives NONE.
            if (search.isImmediatePushEnabled) {
                return RecurrenceType.INSTANT
            }
            if (search.isDailyPushEnabled) {
                return RecurrenceType.DAILY
            }
            return RecurrenceType.NONE
        }

        /** Same as [recurrenceType], under the getter name the search screens call. */
        @JvmStatic
        fun getRecurrenceType(search: Search): RecurrenceType = recurrenceType(search)

        /**
         * A text button showing [text] and calling [onClick] when tapped; [contentDescription],
         * when given, is what accessibility services read instead of the text.
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun LabeledButton(
            text: String,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            contentDescription: String? = null,
            onClick: () -> Unit,
        ) {
            // Without contentDescription the modifier passes through untouched. Otherwise a
            // semantics block setting the description is chained after the caller's modifier.
            androidx.compose.material3.TextButton(
                onClick = onClick,
                modifier = if (contentDescription == null) modifier else modifier.then(
                    androidx.compose.ui.Modifier.semantics { this.contentDescription = contentDescription }
                ),
            ) {
                androidx.compose.material3.Text(text)
            }
        }

        /** Same as [recurrenceType]: the alert a saved search is tracked with. */
        @JvmStatic
        fun getPriceAlert(search: Search): RecurrenceType = recurrenceType(search)

        /** The local row id of [search], or null when it has none. */
        @JvmStatic
        fun getSearchId(search: Search?): Long? = search?._id

        /**
         * True when [search], shown over a saved search, is not that saved search: filters the user
         * changed, stored as a recent search (the results show the saved search itself for filters
         * confirmed as it holds them). Local changes not yet sent to the server are no change.
         */
        @JvmStatic
        fun hasChanges(search: Search?): Boolean = search != null && !savedsearch.isSaved(search)
    }
}
