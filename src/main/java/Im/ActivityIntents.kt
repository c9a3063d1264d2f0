// The layout node, its coordinators and the draw parameters are internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package Im

import A.AnimationSpec
import A.DecayAnimationSpec
import D0.LayoutCoordinates
import D0.LayoutCoordinatesUtils
import D0.MeasurePolicy
import D0.ModifierInfo
import F0.NodeChain
import F0.RankedItem
import G.BoxLayoutFactory
import G.PaddingValues
import G.RowLayout
import G.RowMeasurePolicy
import G0.CompositionLocals
import G0.ViewConfiguration
import H.FiltersListState
import Ic.OpeningPoint
import J6.PickerComposables
import Jm.ApiResponse2
import M0.ScoreKey
import M0.SemanticsProperties
import M0.ValueMap
import O0.TextLayoutInput
import O0.TextLayoutResult
import Q.Shape
import R.AppBarTitle
import R.ContentAlpha
import R.Icons
import Rd.ApiError
import U.CompositionKey
import U.CompositionLocalMap
import U.EmptyMarker
import U.MutableStateHolder
import U.ScopeUpdate
import U.State
import Wl.StringUtils2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import b1.LayoutDirection
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.jakewharton.processphoenix.PhoenixActivity
import e1.PopupProperties
import g0.Modifier
import g0.VerticalAlignment
import io.sentry.SentryOptions
import io.sentry.android.replay.w_2
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.data.network.ApiServerException
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader.Cache
import kotlinx.serialization.json.Json
import n0.AndroidComposeCanvas
import n0.Color2
import n0.ColorProducer
import n0.ColorUtils
import n0.ComposeCanvas
import n0.ImageBitmap
import n0.SolidBrush
import org.json.JSONObject
import p0.CanvasDrawScope
import pm.ResponseBody
import q5.AdInfo
import sensor.BundleUtils
import x.HashUtils
import app.helpers2.AppStateHolder

/**
 * Abstract base with three string conversion members for subclasses to supply. Its companion holds
 * unrelated static helpers for intents, process restart, Sentry session replay hierarchy capture,
 * Compose layouts, image loading, task and API results, SQL binding and precondition checks. The
 * companion's static fields are shared mutable state: the root coordinates used while capturing a
 * replay hierarchy, and the sealed and record method cache that is built on first use.
 */
abstract class ActivityIntents {

    abstract fun encodeInto(input: String, target: ByteArray, targetOffset: Int, endIndex: Int): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(bytes: ByteArray, offset: Int, byteCount: Int): String

    abstract fun parseList(input: String, items: List<Any?>): List<Any?>


    companion object {
        const val defaultValue = 0

        /**
         * Runs [content] with the field style in scope marked [enabled], for code that passes the
         * composer itself.
         */
        @JvmStatic
        fun e(
            enabled: Boolean,
            content: (androidx.compose.runtime.Composer, Int) -> Any?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) = s5.i_2.a(app.ui.theme.TypographyLocal.provideEnabled(enabled, composer), content, composer, changed)

        /** [value] dp as [density] draws it, snapped to whole pixels, in dp again. */
        fun P(value: Int, density: androidx.compose.ui.unit.Density): Float =
            with(density) { androidx.compose.ui.unit.Dp(value.toFloat()).roundToPx().toDp().value }

        /** Root coordinates of the compose hierarchy that is currently being captured. */
        @JvmField
        var rootCoordinatesRef: WeakReference<LayoutCoordinates>? = null

        // Filled on the first call to getSealedRecordCache and reused after that; it is null until
        // then.
        @JvmField
        var sealedRecordCache: Cache? = null

        // SINGLE_TOP together with CLEAR_TOP removes the activities above an existing MainActivity
        // and hands that instance this intent instead of stacking a new one. The args travel under
        // the key main_extra_args, and the receiver must read them with that same key. The M
        // extension builds the same intent without the extra when args is null.
        @JvmStatic
        fun createMainIntent(context: Context, args: app.navigation.ListingExtra): Intent =
            Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("main_extra_args", args)


        // Logs under the MainActivity tag and then restarts through restartProcess, passing the
        // reason string restart, which ends up in the restart_app extra.
        @JvmStatic
        fun restartApp(context: Context) {
            app.logging2.Logger.info("MainActivity", "restart")
            restartProcess(context, "restart")
        }

        // Builds the app's own launch intent, marks it to start a fresh task, and stores the
        // reason in the restart_app extra. It then wraps that intent in an intent for
        // PhoenixActivity together with the pid of the current process. The package must have a
        // launch intent: when getLaunchIntentForPackage returns null, the !! that follows throws a
        // NullPointerException before anything is started.
        @JvmStatic
        fun restartProcess(context: Context, reason: String) {
            // A one-element array, so the intent can be spread into the ArrayList that
            // putParcelableArrayListExtra needs.
            val restartIntent = arrayOfNulls<Intent>(1)
            restartIntent[0] = context.packageManager.getLaunchIntentForPackage(
                context.applicationContext.packageName
            )
            restartIntent[0]!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The reason is stored on the inner launch intent, so it travels with the activity
            // started by the restart rather than with the PhoenixActivity wrapper.
            restartIntent[0]!!.putExtra("restart_app", reason)
            restartIntent[0]!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val restartIntentWrapper = Intent(context, PhoenixActivity::class.java)
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context, which Android otherwise rejects.
            restartIntentWrapper.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            restartIntentWrapper.putParcelableArrayListExtra(
                "phoenix_restart_intents", ArrayList(
                    listOf(*restartIntent)
                )
            )
            // myPid is read in the calling process, so the value identifies the process that
            // issued the restart. It travels next to the intent list stored under
            // phoenix_restart_intents.
            restartIntentWrapper.putExtra("phoenix_main_process_pid", android.os.Process.myPid())
            context.startActivity(restartIntentWrapper)
        }

        /**
         * Scales [width] down non-linearly when the density's scale is above 1.
         */
        @JvmStatic
        fun getScaleFactor(width: Int, density: b1.Density): Float {
            // For a fontScale above 1 the result is width times (2 - 1 / fontScale), a factor that
            // grows from 1 toward 2. A fontScale of 1.5 gives 2 - 0.667 = 1.333, so width 90
            // becomes 120; a fontScale of 2 gives 1.5, so 90 becomes 135. At fontScale 1 or below,
            // including shrunken fonts, width is returned unchanged as a Float.
            return if (density.getFontScale() > 1.0) {
                (2 - 1 / density.getFontScale()) * width
            } else {
                width.toFloat()
            }
        }

        // Decides whether a Compose node is masked in session replay. An explicit privacy string
        // in the node's semantics wins. Otherwise the node is classed as an ImageView, a TextView
        // or a plain View, and that class name is masked only when it appears in sessionReplay.c
        // and not in sessionReplay.d.
        @JvmStatic
        fun shouldMaskView(node: RankedItem, isImageView: Boolean, options: SentryOptions): Boolean {
            val semantics: ValueMap? = node.getSemanticsConfig()
            var privacy: String? = null
            if (semantics != null) {
                val privacyKey: ScoreKey = w_2.a
                // The stored value is cast to String?, so any non-string value under this key
                // throws ClassCastException here.
                privacy = semantics.props.get(privacyKey) as String?
            }
            // Only the exact strings mask and unmask short-circuit; any other value, or null,
            // falls through to the class-name rules. The checks run in order, so a node with text
            // semantics is still treated as an ImageView when isImageView is true. An editable
            // field without Text semantics counts as a TextView through its SetText action.
            val typeName = when (privacy) {
                "mask" -> return true
                "unmask" -> return false
                else -> when {
                    isImageView -> "android.widget.ImageView"
                    node.getSemanticsConfig()?.props?.containsKey(SemanticsProperties.Text) == true -> "android.widget.TextView"
                    node.getSemanticsConfig()?.props?.containsKey(M0.SemanticsActions.SetText) == true -> "android.widget.TextView"
                    else -> "android.view.View"
                }
            }
            // Exclusion through d beats inclusion through c: a name in both sets gives false, and
            // a name in neither set also gives false. Example: typeName android.widget.TextView,
            // with c holding it and d empty, returns true.
            return !options.sessionReplay.d.contains(typeName) && options.sessionReplay.c.contains(typeName)
        }

        /**
         * Converts the placed children of [node] into replay hierarchy nodes attached to [parentNode], recursively.
         */
        @JvmStatic
        fun buildViewHierarchy(
            node: RankedItem,
            parentNode: io.sentry.android.replay.viewhierarchy.ViewHierarchyNode,
            isComposeRoot: Boolean,
            options: SentryOptions
        ) {
            // The cast requires getChildren to return W.MutableVectorList. The loop reads elements
            // through children.get but takes its count from the backing vector.
            val children = node.getChildren() as W.MutableVectorList
            val vector = children.vector
            // With no children, nothing is assigned to parentNode, so its child list keeps
            // whatever it held before. With children, a fresh list is always assigned, even when
            // every child is skipped and the list stays empty.
            if (!vector.isEmpty()) {
                val nodes = ArrayList<io.sentry.android.replay.viewhierarchy.ViewHierarchyNode>(vector.size)
                val count = vector.size
                for (index in 0 until count) {
                    val child = children.get(index) as RankedItem
                    // A child that is not both placed and attached gets no node. Its whole subtree
                    // is skipped too, because the recursion only follows children that returned a
                    // node.
                    val childNode: io.sentry.android.replay.viewhierarchy.ViewHierarchyNode? = if (child.isPlaced && child.isAttached) {
                        run {
                            val chain: NodeChain = child.nodes
                            // Only the top-level call passes isComposeRoot as true, so the root
                            // coordinates are looked up for each child of the root and stored in
                            // the shared static rootCoordinatesRef. Deeper recursive calls pass
                            // false and reuse that stored value.
                            if (isComposeRoot) {
                                rootCoordinatesRef = WeakReference(LayoutCoordinatesUtils.findRootCoordinates(chain.innerCoordinator))
                            }
                            val semantics: ValueMap? = child.getSemanticsConfig()
                            val coordinator = chain.innerCoordinator
                            val ref = rootCoordinatesRef
                            var root: LayoutCoordinates? = ref?.get()
                            // If the weak reference was never set, or its target was collected,
                            // the root is found again from this child's coordinator, but the
                            // result is not stored back.
                            if (root == null) {
                                root = LayoutCoordinatesUtils.findRootCoordinates(coordinator)
                            }
                            // Size is a packed Long with the width in the high 32 bits and the
                            // height in the low 32 bits: 0x0000043800000780 gives width 1080 and
                            // height 1920.
                            val rootWidth = (root.getSize() shr 32).toInt().toFloat()
                            val rootHeight = (root.getSize() and 0xffffffffL).toInt().toFloat()
                            // This is the child's box in root-local space. The true argument asks
                            // for clipped bounds, so parts hidden by clipping ancestors are cut
                            // off.
                            val bounds: m0.GeometryRect = root.localBoundingBoxOf(coordinator, true)
                            // Each edge is clamped into 0..rootWidth or 0..rootHeight, so parts
                            // off screen are cut away. Bounds with left -20 and right 1200 in a
                            // root 1080 wide become 0 and 1080.
                            var left = bounds.left
                            if (left < 0.0f) left = 0.0f
                            if (left > rootWidth) left = rootWidth
                            var top = bounds.top
                            if (top < 0.0f) top = 0.0f
                            if (top > rootHeight) top = rootHeight
                            var right = bounds.right
                            if (right < 0.0f) right = 0.0f
                            if (right > rootWidth) right = rootWidth
                            var bottom = bounds.bottom
                            if (bottom < 0.0f) bottom = 0.0f
                            if (bottom > rootHeight) bottom = rootHeight
                            // A box that collapses to zero width or height after clamping, such as
                            // a node lying entirely to the right of the root, becomes an empty
                            // Rect. An empty Rect later counts as not visible.
                            val visibleRect: Rect = if (left == right || top == bottom) {
                                Rect()
                            } else {
                                // All four corners are mapped to window coordinates and their
                                // minimum and maximum are taken, so a rotated or scaled node still
                                // yields an axis-aligned box that encloses it. Corners (10,10),
                                // (50,20), (40,60) and (0,50) give Rect(0,10,50,60).
                                val topLeft = root.localToWindow(app.geo.GeometryPacking.offset(left, top))
                                val topRight = root.localToWindow(app.geo.GeometryPacking.offset(right, top))
                                val bottomRight = root.localToWindow(app.geo.GeometryPacking.offset(right, bottom))
                                val bottomLeft = root.localToWindow(app.geo.GeometryPacking.offset(left, bottom))
                                val x1 = m0.Offsets.x(topLeft)
                                val x2 = m0.Offsets.x(topRight)
                                val x3 = m0.Offsets.x(bottomLeft)
                                val x4 = m0.Offsets.x(bottomRight)
                                val minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)))
                                val maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)))
                                val y1 = m0.Offsets.y(topLeft)
                                val y2 = m0.Offsets.y(topRight)
                                val y3 = m0.Offsets.y(bottomLeft)
                                val y4 = m0.Offsets.y(bottomRight)
                                val minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)))
                                val maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)))
                                // toInt truncates toward zero, so fractional edges drop their
                                // fraction: 10.9 becomes 10.
                                Rect(minX.toInt(), minY.toInt(), maxX.toInt(), maxY.toInt())
                            }
                            // A node counts as visible only when its outer coordinator is not
                            // transparent, it has no InvisibleToUser semantics, and its window
                            // rect has positive width and height. Every masking decision below is
                            // ANDed with this flag, so an invisible node is never masked.
                            val isVisible: Boolean = if (!chain.outerCoordinator.isTransparent()) {
                                if (semantics != null && semantics.props.containsKey(SemanticsProperties.InvisibleToUser)) {
                                    false
                                } else {
                                    visibleRect.height() > 0 && visibleRect.width() > 0
                                }
                            } else {
                                false
                            }
                            // Nodes with neither Text semantics nor a SetText action take the
                            // image-or-plain path and return early. Only text-bearing or editable
                            // nodes reach the text handling further down.
                            val isEditable = semantics != null && semantics.props.containsKey(M0.SemanticsActions.SetText)
                            val hasText = semantics != null && semantics.props.containsKey(SemanticsProperties.Text)
                            if (!hasText && !isEditable) {
                                val modifierInfos = child.getModifierInfo()
                                val size = modifierInfos.size
                                var painter: s0.Painter? = null
                                // only the first painter-like modifier is inspected
                                for (i in 0 until size) {
                                    val modifier = (modifierInfos[i] as ModifierInfo).modifier
                                    // Painter modifiers are found by class name alone, so any
                                    // modifier whose class name contains Painter is probed. The
                                    // field lookup below then decides whether it really holds a
                                    // painter.
                                    if (!StringUtils2.contains(modifier.javaClass.name, "Painter", false)) {
                                        continue
                                    }
                                    try {
                                        // getDeclaredField searches only the modifier's own class,
                                        // not its superclasses. A missing field, a denied access
                                        // or any other Throwable is swallowed, and painter stays
                                        // null. The break after the try runs in every case, so a
                                        // failed probe still stops the search.
                                        val declaredField = modifier.javaClass.getDeclaredField("painter")
                                        declaredField.isAccessible = true
                                        val value = declaredField.get(modifier)
                                        if (value is s0.Painter) {
                                            painter = value
                                        }
                                    } catch (e: Throwable) {
                                    }
                                    break
                                }
                                // A found painter makes this an image node. The node gets the
                                // child's size, parentNode.c, the parent itself, the masking
                                // decision and the visible rect.
                                if (painter != null) {
                                    val isImageMasked = isVisible && shouldMaskView(child, true, options)
                                    val width = child.getWidth()
                                    val height = child.getHeight()
                                    // Even a maskable image is left unmasked when its painter's
                                    // class name contains Vector, Color or Brush. For example, a
                                    // painter class ending in VectorPainter yields false.
                                    val shouldMask = if (isImageMasked) {
                                        val painterName = painter.javaClass.name
                                        !StringUtils2.contains(painterName, "Vector", false) &&
                                            !StringUtils2.contains(painterName, "Color", false) &&
                                            !StringUtils2.contains(painterName, "Brush", false)
                                    } else {
                                        false
                                    }
                                    return@run io.sentry.android.replay.viewhierarchy.b_2(
                                        width, height, parentNode.c, parentNode, shouldMask, visibleRect
                                    )
                                }
                                // A node with no text and no painter still gets a node, so its
                                // children can be walked. It is masked under the plain
                                // android.view.View rule.
                                val shouldMask = isVisible && shouldMaskView(child, false, options)
                                return@run io.sentry.android.replay.viewhierarchy.a_2(
                                    child.getWidth(), child.getHeight(), parentNode.c, parentNode, shouldMask, visibleRect
                                )
                            }
                            // Text and editable nodes are masked under the TextView class-name
                            // rule, and only if they are visible.
                            val shouldMask = isVisible && shouldMaskView(child, false, options)
                            val textLayoutResults = ArrayList<Any?>()
                            if (semantics != null) {
                                // GetTextLayoutResult is invoked with an empty list, which it
                                // fills. If the action or its lambda is missing, the list stays
                                // empty and no layout is passed on.
                                val action = semantics.props.get(M0.SemanticsActions.GetTextLayoutResult) as M0.AccessibilityAction?
                                if (action != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val getLayoutResult = action.action as Function1<Any?, Any?>?
                                    if (getLayoutResult != null) {
                                        getLayoutResult.invoke(textLayoutResults)
                                    }
                                }
                            }
                            val textModifierInfos = child.getModifierInfo()
                            val textModifierCount = textModifierInfos.size
                            var hasFillModifier = false
                            var textColor: Color2? = null
                            // Walks every modifier, and the last matching one wins. A modifier
                            // with Text in its class name sets textColor from its color field when
                            // that field holds a ColorProducer. When the field is missing, of
                            // another type or unreadable, textColor is reset to null. A modifier
                            // with Fill in its class name only sets hasFillModifier.
                            for (i in 0 until textModifierCount) {
                                val modifier = (textModifierInfos[i] as ModifierInfo).modifier
                                val name = modifier.javaClass.name
                                if (StringUtils2.contains(name, "Text", false)) {
                                    try {
                                        val declaredField = modifier.javaClass.getDeclaredField("color")
                                        declaredField.isAccessible = true
                                        val value = declaredField.get(modifier)
                                        val producer: ColorProducer? = if (value is ColorProducer) value else null
                                        if (producer != null) {
                                            textColor = Color2(producer.produce())
                                            continue
                                        }
                                    } catch (e: Throwable) {
                                    }
                                    textColor = null
                                } else if (StringUtils2.contains(name, "Fill", false)) {
                                    hasFillModifier = true
                                }
                            }
                            // Only the first layout result is consulted for the style color.
                            // firstOrNull yields null for an empty list, which makes styleColor
                            // null.
                            val firstResult = Sk.ListUtils.firstOrNull(textLayoutResults) as TextLayoutResult?
                            val layoutInput: TextLayoutInput? = firstResult?.layoutInput
                            val style = layoutInput?.style
                            val styleColor: Color2? = if (style != null) Color2(style.color.value) else null
                            // an unspecified style color keeps the color found on the modifiers
                            if (styleColor != null) {
                                if (styleColor.value != Color2.Unspecified) {
                                    textColor = styleColor
                                }
                            } else {
                                textColor = styleColor
                            }
                            // The layout is passed only for non-editable text with at least one
                            // layout result; editable fields get null. The color has its top byte,
                            // the alpha in ARGB, forced to 0xff, so 0x80FF0000 is passed as
                            // 0xFFFF0000 and every text color is treated as opaque.
                            io.sentry.android.replay.viewhierarchy.c_2(
                                if (!textLayoutResults.isEmpty() && !isEditable) {
                                    B1.ComposeTextLayout(Sk.ListUtils.first(textLayoutResults) as TextLayoutResult, hasFillModifier)
                                } else {
                                    null
                                },
                                if (textColor != null) ColorUtils.toArgb(textColor.value) or 0xff000000.toInt() else null,
                                0, 0, child.getWidth(), child.getHeight(), parentNode.c, parentNode, shouldMask, visibleRect
                            )
                        }
                    } else {
                        null
                    }
                    // Traversal is depth-first: each child's subtree is built before the next
                    // sibling is visited. The child's node is added to the list before its own
                    // children are filled in.
                    if (childNode != null) {
                        nodes.add(childNode)
                        buildViewHierarchy(child, childNode, false, options)
                    }
                }
                parentNode.f = nodes
            }
        }


        // Lays out a full-size lazy list inside a box, with a footer in the same box, and then
        // emits content after the box. The list snaps when flung. Its top and bottom content
        // padding are derived states computed from the vertical alignment and the measured footer
        // height. The changed and defaults ints follow Compose's parameter bit scheme: defaults
        // bits 0x10 through 0x100 mark modifier, verticalAlignment, arrangement, key and footer as
        // omitted.
        @JvmStatic
        fun ReplayLazyList(
            items: List<Any?>,
            columns: Int,
            content: c0.ComposableLambda,
            listState: FiltersListState,
            modifier: Modifier?,
            verticalAlignment: VerticalAlignment?,
            arrangement: G.Arrangement?,
            key: Function1<Any?, Any?>?,
            footer: Function3<androidx.compose.ui.unit.Dp, U.Composer, Int, Any?>?,
            composer: U.Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-801747376)
            // dirty keeps one 3-bit slot per parameter, starting at bit 1: items in 0xe, columns
            // in 0x70, content in 0x380, listState in 0x1c00, and so on. When the caller's slot is
            // zero, the value is compared here and the slot gets 2 for changed or 1 for unchanged,
            // shifted into place. A changed columns value adds 32; an unchanged one adds 16.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(columns)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 2048 else 1024)
            }
            val modifierDefault = 0x10 and defaults
            var modifierValue = modifier
            if (modifierDefault != 0) {
                // An omitted parameter gets both low bits of its slot set, the value 3, which the
                // skip test reads like unchanged. The default itself is only substituted further
                // down, when the body runs.
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            val alignmentDefault = defaults and 0x20
            var alignmentValue = verticalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(verticalAlignment)) 131072 else 65536)
            }
            val arrangementDefault = defaults and 0x40
            var arrangementValue = arrangement
            if (arrangementDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(arrangement)) 1048576 else 524288)
            }
            val keyDefault = 0x80 and defaults
            var keyValue = key
            if (keyDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(key)) 8388608 else 4194304)
            }
            val footerDefault = 0x100 and defaults
            var footerValue = footer
            if (footerDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(footer)) 67108864 else 33554432)
            }
            // The mask picks bit 0 plus the lowest bit of each of the nine slots. The body is
            // skipped only when every slot's low bit is set, so no parameter is marked changed
            // with value 2. Bit 0 must also be clear, and the composer must allow skipping.
            if ((dirty and 0x2492493) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Defaults are resolved only in the branch that runs the body. When the body is
                // skipped, the variables keep what the caller passed, and the restart lambda
                // receives those.
                if (modifierDefault != 0) {
                    modifierValue = g0.EmptyModifier.INSTANCE
                }
                if (alignmentDefault != 0) {
                    alignmentValue = g0.Alignments.Top
                }
                val resolvedArrangement = if (arrangementDefault != 0) G.Arrangements.Start else arrangementValue
                val empty: EmptyMarker = U.ComposerConstants.EMPTY
                // The default key lambda is remembered, so the same instance is reused across
                // recompositions and does not look like a new key each time.
                if (keyDefault != 0) {
                    composer.startReplaceGroup(768690363)
                    var defaultKey = composer.rememberedValue()
                    if (defaultKey === empty) {
                        defaultKey = Bc.DefaultLambdas(22)
                        composer.updateRememberedValue(defaultKey)
                    }
                    @Suppress("UNCHECKED_CAST")
                    keyValue = defaultKey as Function1<Any?, Any?>
                    composer.end(false)
                }
                footerValue = if (footerDefault != 0) Lk.ListComposableSingletons.emptyFooter else footerValue
                // The box aligns its children to TopStart. Both the list and the footer are placed
                // in it, so the footer overlays the list rather than following it.
                val measurePolicy: MeasurePolicy = BoxLayoutFactory.rememberBoxMeasurePolicy(g0.Alignments.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = g0.Modifiers.materialize(composer, modifierValue)
                val factory = F0.ComposeUiNodes.Constructor
                // Node emission must keep this order: start the reusable node, then create it when
                // inserting or reuse the existing one. Next come the measure policy, the
                // composition locals, the key hash and finally the modifier. The matching
                // end(true) comes after the footer.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                U.ComposeUpdater.set(composer, measurePolicy, F0.ComposeUiNodes.SetMeasurePolicy)
                U.ComposeUpdater.set(composer, localMap, F0.ComposeUiNodes.SetResolvedCompositionLocals)
                val setKeyHash = F0.ComposeUiNodes.SetCompositeKeyHash
                // The key hash is written only for a new node, or when the remembered value
                // differs from the current compound key hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    HashUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                U.ComposeUpdater.set(composer, materialized, F0.ComposeUiNodes.SetModifier)
                val localDensity: CompositionKey = CompositionLocals.LocalDensity
                val density = composer.consume(localDensity) as b1.Density
                composer.startReplaceGroup(304190905)
                var footerHeightState = composer.rememberedValue()
                if (footerHeightState === empty) {
                    // The footer height starts at 0 dp. The size-changed handler built below
                    // receives this state, and both the derived paddings and the footer read it.
                    footerHeightState = U.ComposeUpdater.mutableStateOf(androidx.compose.ui.unit.Dp(0f), U.Y_2.e)
                    composer.updateRememberedValue(footerHeightState)
                }
                val footerHeight = footerHeightState as MutableStateHolder
                var topPaddingState = A6.ComposerHelpers.switchReplaceGroup(composer, false, 304193170)
                if (topPaddingState === empty) {
                    // The two derived states share the same inputs and differ only in the last
                    // argument: 0 for the top padding and 1 for the bottom. They are remembered
                    // without keys, so each is built once for this call site.
                    topPaddingState = U.ComposeUpdater.derivedStateOf(Lk.PaddingCalculation(alignmentValue, footerHeight, 0))
                    composer.updateRememberedValue(topPaddingState)
                }
                val topPadding = topPaddingState as State<*>
                var bottomPaddingState = A6.ComposerHelpers.switchReplaceGroup(composer, false, 304206251)
                if (bottomPaddingState === empty) {
                    bottomPaddingState = U.ComposeUpdater.derivedStateOf(Lk.PaddingCalculation(alignmentValue, footerHeight, 1))
                    composer.updateRememberedValue(bottomPaddingState)
                }
                val bottomPadding = bottomPaddingState as State<*>
                composer.end(false)
                composer.startReplaceGroup(304221209)
                // The snap provider is rebuilt on first composition, and whenever the listState
                // slot reads changed: value 2 in 0x1c00, which is 2048.
                val listStateChanged = (dirty and 0x1c00) == 2048
                var snapProvider = composer.rememberedValue()
                if (listStateChanged || snapProvider === empty) {
                    snapProvider = E.ListSnapLayoutInfoProvider(listState)
                    composer.updateRememberedValue(snapProvider)
                }
                val snapLayoutInfoProvider = snapProvider as E.SnapLayoutInfoProvider
                composer.end(false)
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.b
                composer.startReplaceGroup(304228334)
                // The size handler is rebuilt when the density changes, since it holds the density
                // it was built with together with the footer height state.
                val densityChanged = composer.changed(density)
                var sizeHandler = composer.rememberedValue()
                if (densityChanged || sizeHandler === empty) {
                    sizeHandler = Lh.SizeChangedHandler(density, footerHeight, 1)
                    composer.updateRememberedValue(sizeHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onSizeChanged = sizeHandler as Function1<Any?, Unit>
                composer.end(false)
                val listModifier = androidx.compose.ui.layout.a_2.d(fillMaxSize, onSizeChanged)
                val flingDensity = composer.consume(localDensity) as b1.Density
                val decaySpec: DecayAnimationSpec<Float> = z.DecayAnimations.rememberSplineDecay(composer)
                // Kotlin's or on Booleans does not short-circuit, so every changed call runs on
                // each composition. This keeps the composer's comparison slots read in the same
                // order every time.
                val providerChanged = composer.changed(snapLayoutInfoProvider) or composer.changed(decaySpec)
                val flingChanged = composer.changed(flingDensity) or providerChanged
                var fling = composer.rememberedValue()
                if (flingChanged || fling === empty) {
                    // The fling behavior pairs the snap provider with the spline decay and a
                    // spring animation spec. It is rebuilt when the provider, the decay spec or
                    // the density differs.
                    val snapSpec: AnimationSpec<Float> = A.AnimationSpecs.spring(5, null)
                    fling = E.SnapFlingBehavior(snapLayoutInfoProvider, decaySpec, snapSpec)
                    composer.updateRememberedValue(fling)
                }
                val flingBehavior = fling as E.SnapFlingBehavior
                val horizontalAlignment = g0.Alignments.CenterHorizontally
                // Reading topPadding.value and bottomPadding.value here subscribes this
                // composition to those derived states, so a new footer height recomposes with new
                // padding.
                val contentPadding: PaddingValues = androidx.compose.foundation.layout.a_2.a(
                    0.0f, (topPadding.value as androidx.compose.ui.unit.Dp).value, (bottomPadding.value as androidx.compose.ui.unit.Dp).value, 5
                )
                composer.startReplaceGroup(304241001)
                // The list content lambda is rebuilt when the items instance changes, or when the
                // columns, key or arrangement slots read changed. footerHeight is captured as a
                // state object, so changes to its value do not rebuild the lambda.
                val contentChanged = composer.changedInstance(items) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x1c00000) == 8388608) or ((dirty and 0x380000) == 1048576)
                var listContent = composer.rememberedValue()
                if (contentChanged || listContent === empty) {
                    listContent = Lk.ListContent(columns, resolvedArrangement, footerHeight, items, keyValue)
                    composer.updateRememberedValue(listContent)
                }
                @Suppress("UNCHECKED_CAST")
                val listContentBuilder = listContent as Function1<Any?, Unit>
                composer.end(false)
                // Shifting by 6 moves the listState slot from 0x1c00 to 0x70 and the content slot
                // from 0x380 to 0xe. Those are the positions passed on to the list call and to
                // content.
                val shiftedDirty = dirty shr 6
                t1_2.b(
                    listModifier, listState, contentPadding, false, null, horizontalAlignment, flingBehavior, false,
                    listContentBuilder, composer, (shiftedDirty and 0x70) or 0x30000, 152
                )
                // The footer receives the current footer height in dp, along with its own slot
                // shifted from 0xe000000 down to 0x70.
                val footerHeightDp = readDpValue(footerHeight)
                // footerValue is non-null here once the default has been applied. An explicit null
                // passed without the footer defaults bit throws at this call.
                footerValue!!.invoke(androidx.compose.ui.unit.Dp(footerHeightDp), composer, (dirty shr 21) and 0x70)
                // Closes the box node, so the content below is emitted as a sibling after the box,
                // not inside it.
                composer.end(true)
                content.invoke(composer, shiftedDirty and 0xe)
                // Storing the resolved arrangement lets the restart lambda pass it back, so a
                // recomposition started from that lambda sees the default as an explicit value.
                arrangementValue = resolvedArrangement
            }
            // endRestartGroup returns a scope only when this composition can be restarted. The
            // scope's block re-enters this function with the same changed and defaults ints.
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = Lk.LazyListRestart(
                    items, columns, content, listState, modifierValue, alignmentValue, arrangementValue, keyValue,
                    footerValue, changed, defaults
                )
            }
        }

        // Runs content with ContentAlpha's local set to 1.0 when enabled is true and 0.6 when it
        // is false. There are two slots: enabled in 0xe and content in 0x70. The body is skipped
        // when bit 0 is clear and both slots read unchanged, so 0x13 masked equals 18.
        @JvmStatic
        fun alphaIcon(
            enabled: Boolean,
            content: c0.ComposableLambda,
            composer: U.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(779993226)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val resolvedAlpha = if (enabled) 1.0f else 0.6f
                U.ComposeUpdater.provide(ContentAlpha.Local.provides(resolvedAlpha), content, composer, (dirty and 0x70) or 8)
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = Yh.AlphaRestart(enabled, content, changed)
            }
        }

        // Returns modifier itself when alpha is exactly 1.0. Any other value, including values
        // above 1 or NaN, gets a wrapping modifier with alpha as its third argument.
        @JvmStatic
        fun applyAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha == 1.0f) modifier else androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, 126971)

        // The state must hold a Dp; any other value throws ClassCastException.
        @JvmStatic
        fun readDpValue(state: MutableStateHolder): Float = (state.value as androidx.compose.ui.unit.Dp).value

        // Measures with UNSPECIFIED in both directions, so the view reports its own preferred
        // size. It then lays the view out at the origin with that size and draws it into a new
        // ARGB_8888 bitmap. A view that measures to zero width or height makes createBitmap throw
        // IllegalArgumentException.
        @JvmStatic
        fun captureViewBitmap(dashboardView: View): Bitmap {
            val tempMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            dashboardView.measure(tempMeasureSpec, tempMeasureSpec)
            val width = dashboardView.measuredWidth
            val height = dashboardView.measuredHeight
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // layout must come after measure and before draw, so the children have positions when
            // draw runs.
            dashboardView.layout(0, 0, width, height)

            dashboardView.draw(canvas)
            return bitmap
        }

        // Queues a request for imageUrl on the image loader bound to context and delivers the
        // result to preprocessor. The returned Disposable is the handle from enqueue. Hardware
        // bitmaps are disabled, so the result can be read pixel by pixel, and scale is left null.
        @JvmStatic
        fun loadImage(
            context: Context,
            imageUrl: String,
            preprocessor: s3.ImageTarget,
        ): q3.Disposable {
            val builder = q3.ImageRequestBuilder(context)
            builder.data = imageUrl
            builder.allowHardware = false
            builder.sizeResolver = Af.ImageDefaults.SIZE
            builder.scale = null
            builder.target = preprocessor
            // resetResolvedValues runs after the target and size resolver are set and before
            // build.
            builder.resetResolvedValues()
            val request: q3.ImageRequest = builder.build()
            return g3.ImageLoaders.get(context).enqueue(request)
        }

        // Order matters. A transform overrides everything. Otherwise a CharSequence is appended
        // directly, and so is null, which also matches CharSequence?; Appendable writes null as
        // the text null. A Char is appended as one character, and anything else through toString.
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(builder: Appendable, value: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> builder.append(transform(value))
                value is CharSequence? -> builder.append(value)
                value is Char -> builder.append(value)
                else -> builder.append(value.toString())
            }
        }

        /**
         * Returns the result of a completed [task], rethrowing its failure.
         * Throws if the task is not complete or was cancelled.
         */
        @JvmStatic
        fun getTaskResultOrNull(task: n7.Task<*>): Any? {
            // Checks run in order: an incomplete task throws IllegalStateException, and a
            // cancelled one throws CancellationException. A stored exception is rethrown as it is,
            // and only then is the result returned, which may be null. The cast to n7.TaskImpl
            // means any other Task implementation throws ClassCastException.
            if (!task.isComplete()) {
                throw IllegalStateException("Task $task not complete")
            }
            if ((task as n7.TaskImpl<*>).isCanceled) {
                throw CancellationException("Task $task was cancelled normally")
            }
            val e = task.getException()
            if (e != null) {
                throw e
            }
            return task.getResult()
        }

        /** Like [getTaskResultOrNull], but a null result is an error. */
        @JvmStatic
        fun getTaskResultOrThrow(task: n7.Task<*>): Any {
            return getTaskResultOrNull(task)
                ?: throw IllegalStateException("Task $task returned empty result")
        }


        /**
         * Returns the body of a successful [response].
         * @throws ApiServerException carrying the parsed error body when the call failed or has no body.
         */
        @JvmStatic
        fun throwIfServerError(response: ApiResponse2<*>): Any {
            // Success needs both a successful raw response and a non-null body. A successful
            // response without a body also throws ApiServerException, carrying whatever mapToJson
            // parses, possibly null.
            if (response.raw().isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return body
                }
            }
            throw ApiServerException(mapToJson(response))
        }

        /** Parses the error body of [response] as an [ApiError], or null if absent or unparsable. */
        @JvmStatic
        fun mapToJson(response: ApiResponse2<*>?): ApiError? =
            runCatching {
                // Each of these cases ends as null: a null response, a missing error body, or any
                // failure while reading or decoding. runCatching wraps the whole block, which is
                // why decode errors never reach the caller.
                val errorBody: ResponseBody? = response?.errorBody()
                if (errorBody != null) {
                    val json: Json = Kd.JsonConfig.json
                    val item = errorBody.string()
                    json.decodeFromString(ApiError.serializer(), item)
                } else {
                    null
                }
            }.getOrNull()

        // Binds args to one-based positions in order. Int and Boolean are stored as Long, with
        // true as 1 and false as 0, and Float is widened to Double. Example: ("a", null, true)
        // binds the string a at 1, null at 2 and 1 at 3. Any other type throws, and the message
        // reports the zero-based index.
        @JvmStatic
        fun bindArguments(statement: y2.SqlStatement, vararg args: Any?) {
            for ((index, value) in args.withIndex())
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is String -> statement.bindString(index + 1, value)
                    is Int -> statement.bindLong(index + 1, value.toLong())
                    is Long -> statement.bindLong(index + 1, value)
                    is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
                    is Float -> statement.bindDouble(index + 1, value.toDouble())
                    is Double -> statement.bindDouble(index + 1, value)
                    is ByteArray -> statement.bindBlob(index + 1, value)
                    else -> throw IllegalArgumentException(
                        "Illegal value type ${value.javaClass.canonicalName} for index $index"
                    )
                }
        }

        // Valid positions run from 0 to size inclusive. For size 3 the values 0, 1, 2 and 3 pass,
        // and 4 throws with the text index (4) must not be greater than size (3).
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        // The message names the first problem found. A bad start wins, then a bad end, and the
        // order is blamed only when both are individually in range. start 2, end 1, size 5 yields
        // end index (1) must not be less than start index (2).
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            PickerComposables.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        // Argument order differs among these check helpers. Here the template and argument come
        // first and the condition last, while checkStateWithInt puts the condition in the middle.
        @JvmStatic
        fun checkStateWithArg(errorMessageTemplate: String, arg: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(PickerComposables.lenientFormat(errorMessageTemplate, arg))
            }
        }

        // A null message becomes the text null through toString.
        @JvmStatic
        fun checkState(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkStateWithInt(errorMessageTemplate: String, expression: Boolean, arg: Int) {
            if (!expression) {
                throw IllegalStateException(PickerComposables.lenientFormat(errorMessageTemplate, arg))
            }
        }

        // Each top-level key maps to an object with k and v. Entries that are not objects are
        // skipped, and so are those whose k is empty or absent, since optString returns an empty
        // string for a missing key. For each kept entry, an AdInfo built from the key, the
        // comma-split k and v is added to the shared registry. Nothing is ever removed from the
        // registry here.
        @JvmStatic
        fun registerAdInfos(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val entry = json.optJSONObject(key) ?: continue
                val k = entry.optString("k")
                val v = entry.optString("v")
                if (k.length == 0) {
                    continue
                }
                val registry: CopyOnWriteArraySet<AdInfo> = AdInfo.getRegistry()
                val values = StringUtils2.split(k, arrayOf(","), 0, 6)
                registry.add(AdInfo(key, values, v))
            }
        }

        /**
         * Draws a square shadow mask of twice the ceiled [radius], reusing the cached bitmap when it is large enough.
         */
        @JvmStatic
        fun createShadowBitmap(scope: k0.CacheDrawScope, radius: Float): ImageBitmap {
            // Size is twice the ceiling of radius: radius 7.3 gives 8 and a 16 by 16 bitmap, and
            // radius 8 gives 16 as well.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            val cachedBitmap = PickerComposables.shadowBitmap
            val cachedCanvas = PickerComposables.shadowCanvas
            val bitmap: ImageBitmap
            val canvas: AndroidComposeCanvas
            // The bitmap, canvas and draw scope are shared static state in PickerComposables. A
            // cached bitmap at least size wide and high is reused as it is, so the returned bitmap
            // can be larger than requested. A smaller cached bitmap is replaced, and the new one
            // is cached.
            if (cachedBitmap != null && cachedCanvas != null &&
                size <= cachedBitmap.bitmap.width && size <= cachedBitmap.bitmap.height
            ) {
                bitmap = cachedBitmap
                canvas = cachedCanvas
            } else {
                bitmap = ColorUtils.createImageBitmap(size, size, 1)
                PickerComposables.shadowBitmap = bitmap
                canvas = ColorUtils.createCanvas(bitmap)
                PickerComposables.shadowCanvas = canvas
            }
            var drawScope: CanvasDrawScope? = PickerComposables.shadowDrawScope
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                PickerComposables.shadowDrawScope = drawScope
            }
            val layoutDirection: LayoutDirection = scope.cacheParams.layoutDirection
            val androidBitmap = bitmap.bitmap
            val bitmapSize = BundleUtils.size(androidBitmap.width.toFloat(), androidBitmap.height.toFloat())
            // The shared draw scope's density, layout direction, canvas and size are saved,
            // pointed at this bitmap for the drawing, and restored afterwards. This leaves the
            // scope as it was found.
            val params: p0.DrawParams = drawScope.drawParams
            val previousDensity: b1.Density = params.density
            val previousLayoutDirection: LayoutDirection = params.layoutDirection
            val previousCanvas: ComposeCanvas = params.canvas
            val previousSize = params.size
            params.density = scope
            params.layoutDirection = layoutDirection
            params.canvas = canvas
            params.size = bitmapSize
            canvas.save()
            // This first call clears the whole bitmap with Transparent, including any larger
            // cached area, before the rect and the circle are drawn.
            p0.DrawFunctions.drawRect(0.0f, 58, Color2.Transparent, drawScope.getSize(), drawScope)
            p0.DrawFunctions.drawRect(0.0f, 120, ColorUtils.color(4278190080L), BundleUtils.size(radius, radius), drawScope)
            // The circle is centred at (radius, radius). In a bitmap 2 times ceil(radius) wide it
            // therefore reaches the left and top edges.
            p0.DrawFunctions.drawCircle(radius, 120, ColorUtils.color(4278190080L), app.geo.GeometryPacking.offset(radius, radius), drawScope)
            canvas.restore()
            params.density = previousDensity
            params.layoutDirection = previousLayoutDirection
            params.canvas = previousCanvas
            params.size = previousSize
            return bitmap
        }

        // Looks up isSealed, getPermittedSubclasses, isRecord and getRecordComponents on
        // java.lang.Class. On runtimes without them, NoSuchMethodException leads to a Cache of
        // four nulls. Either result is stored and returned on later calls.
        @JvmStatic
        fun getSealedRecordCache(): Cache {
            val cached = sealedRecordCache
            if (cached == null) {
                val cache = try {
                    Cache(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents")
                    )
                } catch (e: NoSuchMethodException) {
                    Cache(null, null, null, null)
                }
                sealedRecordCache = cache
                return cache
            }
            return cached
        }

        // Maps by ordinal, so the labels follow the declaration order of OpeningPoint's first five
        // constants. Reordering those constants changes the labels, and an ordinal of 5 or more
        // throws NoWhenBranchMatchedException.
        @JvmStatic
        fun toPositionLabel(position: OpeningPoint): String {
            return when (position.ordinal) {
                0 -> "Top"
                1 -> "Middle"
                2 -> "Bottom"
                3 -> "Photo"
                4 -> "Gallery"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // A polygon selection yields a PolygonArea over a copy of polygonPoints, or null when
        // there are no points. A bounds selection yields MapBounds from north, east, south and
        // west. Any other AreaSelection subtype throws NoWhenBranchMatchedException.
        @JvmStatic
        fun toSearchArea(selection: Gj.AreaSelection, polygonPoints: List<Any?>): Ij.SearchArea? {
            if (selection is Gj.PolygonSelection) {
                if (!polygonPoints.isEmpty()) {
                    return Ij.PolygonArea(Sk.CollectionUtils.toList(polygonPoints), 0.0f, null)
                }
                return null
            }
            if (selection !is Gj.BoundsSelection) {
                throw NoWhenBranchMatchedException()
            }
            return Ij.MapBounds(selection.north, selection.east, selection.south, selection.west, 0, 0.0f, 112)
        }

        // Valid indexes run from 0 up to but not including size: for size 3, index 3 throws with
        // index (3) must be less than size (3). A negative index is reported without looking at
        // size. A negative size with a non-negative index throws IllegalArgumentException instead
        // of IndexOutOfBoundsException. Messages are built with AppStateHolder.lenientFormat,
        // while checkElementIndex does the same with PickerComposables.
        @JvmStatic
        fun checkIndexInRange(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = AppStateHolder.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = AppStateHolder.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Same checks and message order as checkPositionIndexes, but formatted through
        // describeRangeIndex and AppStateHolder instead.
        @JvmStatic
        fun checkRangeIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            AppStateHolder.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            describeRangeIndex(end, size, "end index")
                        }
                    } else {
                        describeRangeIndex(start, size, "start index")
                    }
                )
            }
        }

        // Only reached when an index lies outside 0..size. A negative index wins over a negative
        // size; otherwise a negative size throws IllegalArgumentException.
        @JvmStatic
        fun describeRangeIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return AppStateHolder.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return AppStateHolder.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // Shows content in a popup positioned by a HandlePositionProvider built from alignment and
        // offsetProvider. Bit 8 of changed chooses how offsetProvider is compared: when clear it
        // uses changed, when set it uses changedInstance. The provider is remembered and rebuilt
        // when the offsetProvider or alignment slot reads changed.
        @JvmStatic
        fun HandlePopup(offsetProvider: Shape, alignment: g0.Alignment, content: c0.ComposableLambda, composer: U.Composer, changed: Int) {
            composer.startRestartGroup(476043083)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            // 0x93 picks bit 0 plus the low bit of each of the three slots. A result of 146 means
            // all three read unchanged and bit 0 is clear.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val alignmentChanged = (dirty and 0x70) == 32
                // offsetProvider counts as changed when its slot holds 2, or when bit 8 of dirty
                // is set and changed reports a difference now.
                val providerChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changed(offsetProvider))
                var positionProvider = composer.rememberedValue()
                if (providerChanged || alignmentChanged || positionProvider === U.ComposerConstants.EMPTY) {
                    positionProvider = Q.HandlePositionProvider(alignment, offsetProvider)
                    composer.updateRememberedValue(positionProvider)
                }
                // Shifting dirty left by 3 moves the content slot from 0x380 to 0x1c00 for the
                // popup call. The added 0x180 sets both low bits of the 0x380 slot.
                e1.Popups.popup(
                    positionProvider as Q.HandlePositionProvider, null, PopupProperties(1, false, false), content, composer,
                    (dirty shl 3) and 0x1c00 or 0x180, 2
                )
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = C.PopupRestart(offsetProvider, alignment, content, changed, 5)
            }
        }

        // Draws a full-width clickable row: an optional icon, the text, and for external links a
        // trailing vector icon built from two stroked paths. Unlike the other composables here,
        // every parameter is compared on each call and ORed into changed, so a slot the caller
        // already set also keeps its own bits. The text and the external link icon use the primary
        // text color when highlighted and the secondary one otherwise.
        @JvmStatic
        fun LinkRow(
            text: String,
            icon: Int?,
            highlighted: Boolean,
            isExternalLink: Boolean,
            onClick: Function0<Unit>,
            arrangement: G.Arrangement,
            modifier: Modifier,
            composer: U.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-373894294)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(icon)) 32 else 16) or
                (if (composer.changed(highlighted)) 256 else 128) or (if (composer.changed(isExternalLink)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192) or (if (composer.changed(arrangement)) 131072 else 65536) or
                (if (composer.changed(modifier)) 1048576 else 524288)
            // 0x92493 covers bit 0 and the low bit of all seven slots, and 599186 is that mask
            // without bit 0. The body is therefore skipped only when no slot reads changed and bit
            // 0 is clear.
            if ((0x92493 and dirty) == 599186 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                composer.startReplaceGroup(-1529468140)
                // The interaction source is remembered once and reused, so the same instance
                // reaches the clickable on every recomposition.
                var source = composer.rememberedValue()
                if (source === U.ComposerConstants.EMPTY) {
                    source = F.InteractionSourceImpl()
                    composer.updateRememberedValue(source)
                }
                val interactionSource = source as F.InteractionSourceImpl
                composer.end(false)
                val clickableModifier = androidx.compose.foundation.c_2.b(fullWidth, interactionSource, null, false, null, onClick, 28)
                // The mask expression takes the arrangement slot from 0x70000, shifts it down to
                // 0xe, and adds 0x30 for the fixed Top alignment before passing it to
                // rowMeasurePolicy.
                val measurePolicy: RowMeasurePolicy = RowLayout.rowMeasurePolicy(
                    arrangement, g0.Alignments.Top, composer, (dirty shr 12 and 0x70 or 0x180) shr 3 and 0xe or 0x30
                )
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = g0.Modifiers.materialize(composer, clickableModifier)
                val factory = F0.ComposeUiNodes.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                U.ComposeUpdater.set(composer, measurePolicy, F0.ComposeUiNodes.SetMeasurePolicy)
                U.ComposeUpdater.set(composer, localMap, F0.ComposeUiNodes.SetResolvedCompositionLocals)
                val setKeyHash = F0.ComposeUiNodes.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    HashUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                U.ComposeUpdater.set(composer, materialized, F0.ComposeUiNodes.SetModifier)
                composer.startReplaceGroup(-488333956)
                val emptyModifier = g0.EmptyModifier.INSTANCE
                // The icon is drawn only when icon is non-null. It sits inside its own replace
                // group, so the group structure stays the same either way.
                if (icon != null) {
                    val painter = s1_2.k(icon, (dirty shr 3) and 0xe, composer)
                    val tint = Color2.Unspecified
                    Icons.icon(
                        painter, null,
                        androidx.compose.foundation.layout.a_2.j(emptyModifier, Zh.Dimens.paddingSmall, 0.0f, 0.0f, 0.0f, 14),
                        tint, composer, 3120, 0
                    )
                }
                composer.end(false)
                // Rows equal to G.Arrangements.Center use the small start padding before the text,
                // and any other arrangement uses the default padding.
                val textStart = if (arrangement == G.Arrangements.Center) Zh.Dimens.paddingSmall else Zh.Dimens.paddingDefault
                val style = (composer.consume(Yh.ThemeLocals.LocalTypography) as Yh.Typography).body
                val textColor: Long
                // Each color branch has its own replace group, so toggling highlighted swaps
                // groups instead of shifting slots.
                if (highlighted) {
                    composer.startReplaceGroup(2042115098)
                    textColor = (composer.consume(Yh.ColorLocals.LocalColors) as Yh.ThemeColors).primaryText()
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2042180880)
                    textColor = (composer.consume(Yh.ColorLocals.LocalColors) as Yh.ThemeColors).secondaryText()
                    composer.end(false)
                }
                AppBarTitle.text(
                    text, androidx.compose.foundation.layout.a_2.j(emptyModifier, textStart, 0.0f, 0.0f, 0.0f, 14), textColor,
                    0L, 0L, Z0.TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, dirty and 0xe, 0, 65016
                )
                composer.startReplaceGroup(-488307243)
                if (isExternalLink) {
                    // the icon is built once and cached
                    var externalLinkIcon = io.sentry.config.a_2.c
                    if (externalLinkIcon == null) {
                        // The paths use a 24 by 24 viewport with strokes 1.5 wide. The first draws
                        // an arrow from the top-right corner toward the centre; the second draws a
                        // rounded box left open at its top right.
                        val builder = t0.ImageVectorBuilder("Outlined.ExternalLink", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val arrowFill = SolidBrush(ColorUtils.color(0L))
                        val arrowStroke = SolidBrush(ColorUtils.color(4278190080L))
                        val arrowPath = ArrayList<Any?>(32)
                        arrowPath.add(t0.MoveTo(16.25f, 2.75f))
                        arrowPath.add(t0.HorizontalTo(21.25f))
                        arrowPath.add(t0.MoveTo(21.25f, 2.75f))
                        arrowPath.add(t0.VerticalTo(7.75f))
                        arrowPath.add(t0.MoveTo(21.25f, 2.75f))
                        arrowPath.add(t0.LineTo(12.25f, 11.75f))
                        t0.ImageVectorBuilder.addPath(builder, arrowPath, 0, arrowFill, arrowStroke, 1.5f, 1, 1)
                        val boxFill = SolidBrush(ColorUtils.color(0L))
                        val boxStroke = SolidBrush(ColorUtils.color(4278190080L))
                        val boxPath = ArrayList<Any?>(32)
                        boxPath.add(t0.MoveTo(12.261f, 3.75f))
                        boxPath.add(t0.HorizontalTo(5.75f))
                        boxPath.add(t0.CurveTo(4.645f, 3.75f, 3.75f, 4.645f, 3.75f, 5.75f))
                        boxPath.add(t0.LineTo(3.75f, 18.25f))
                        boxPath.add(t0.CurveTo(3.75f, 19.355f, 4.646f, 20.25f, 5.75f, 20.25f))
                        boxPath.add(t0.HorizontalTo(18.25f))
                        boxPath.add(t0.CurveTo(19.355f, 20.25f, 20.25f, 19.355f, 20.25f, 18.25f))
                        boxPath.add(t0.VerticalTo(11.75f))
                        t0.ImageVectorBuilder.addPath(builder, boxPath, 0, boxFill, boxStroke, 1.5f, 1, 1)
                        externalLinkIcon = builder.build()
                        io.sentry.config.a_2.c = externalLinkIcon
                    }
                    val iconColor: Long
                    if (highlighted) {
                        composer.startReplaceGroup(2042511154)
                        iconColor = (composer.consume(Yh.ColorLocals.LocalColors) as Yh.ThemeColors).primaryText()
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2042584872)
                        iconColor = (composer.consume(Yh.ColorLocals.LocalColors) as Yh.ThemeColors).secondaryText()
                        composer.end(false)
                    }
                    Icons.vectorIcon(
                        externalLinkIcon, null,
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.a_2.j(emptyModifier, Zh.Dimens.paddingSmall, 0.0f, 0.0f, 0.0f, 14), 16
                        ),
                        iconColor, composer, 48, 0
                    )
                }
                composer.end(false)
                // end(true) closes the row node started by startReusableNode.
                composer.end(true)
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = Lk.LinkRowRestart(text, icon, highlighted, isExternalLink, onClick, arrangement, modifier, changed)
            }
        }

        // Places a selection handle in a HandlePopup aligned to the handle's side, with semantics
        // from HandleSemantics and drawn content from HandleContent. The side depends on
        // isStartHandle, the text direction and handlesCrossed.
        @JvmStatic
        fun SelectionHandle(
            offsetProvider: Shape,
            isStartHandle: Boolean,
            direction: Z0.TextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: Long,
            modifier: Modifier,
            composer: U.Composer,
            changed: Int
        ) {
            var touchTargetSize = minTouchTargetSize
            composer.startRestartGroup(-843755800)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
            }
            // minTouchTargetSize is never compared: its slot is always marked unchanged, value 1
            // in 0xe000. So a new size alone does not defeat skipping, and the defaults block
            // clears that slot again.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
            }
            // 0x12493 covers bit 0 and the low bit of all six slots, and 74898 is the same value
            // without bit 0.
            if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val resolvedDirty: Int
                // If bit 0 of changed is set and the defaults are still valid, the passed size is
                // kept. Otherwise the passed size is also used as given.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedDirty = dirty and 0xe000.inv()
                } else {
                    resolvedDirty = dirty and 0xe000.inv()
                    touchTargetSize = minTouchTargetSize
                }
                composer.endDefaults()
                val rtl = Z0.TextDirection.Rtl
                val ltr = Z0.TextDirection.Ltr
                // For a start handle, isLeft is true in Ltr without crossing and in Rtl with
                // crossing, and false in the other two cases. An end handle gets the opposite in
                // each of these four cases. For any other direction value, the start handle gets
                // false and the end handle gets true.
                val isLeft: Boolean = if (isStartHandle) {
                    !((direction != ltr || handlesCrossed) && (direction != rtl || !handlesCrossed))
                } else {
                    !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
                }
                // A left handle is aligned TopRight and a right handle TopLeft.
                val alignment: g0.BiasAlignment = if (isLeft) g0.Modifiers.TopRight else g0.Modifiers.TopLeft
                val providerDirty = resolvedDirty and 0xe
                // The semantics block is rebuilt when the isStartHandle or offsetProvider slot
                // reads changed, or when isLeft differs from its last value. The outer or keeps
                // composer.changed(isLeft) running on every pass.
                val invalid = ((resolvedDirty and 0x70) == 32) or
                    (providerDirty == 4 || (resolvedDirty and 8) != 0 && composer.changedInstance(offsetProvider)) or
                    composer.changed(isLeft)
                var semanticsBlock = composer.rememberedValue()
                if (invalid || semanticsBlock === U.ComposerConstants.EMPTY) {
                    semanticsBlock = Q.HandleSemantics(offsetProvider, isStartHandle, isLeft)
                    composer.updateRememberedValue(semanticsBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsModifier = M0.SemanticsModifiers.semantics(modifier, false, semanticsBlock as Function1<Any?, Unit>)
                val viewConfiguration = composer.consume(CompositionLocals.LocalViewConfiguration) as ViewConfiguration
                // Only the offsetProvider slot is forwarded. The added 0x180 sets both low bits of
                // the content slot, so HandlePopup skips its own comparison of content and its
                // skip test reads content as unchanged.
                HandlePopup(
                    offsetProvider, alignment,
                    c0.ComposableLambdas.remember(
                        280174801,
                        Q.HandleContent(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider),
                        composer
                    ),
                    composer, providerDirty or 0x180
                )
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = Q.SelectionHandleRestart(
                    offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, modifier, changed
                )
            }
        }

        // Emits a spacer of Q.HandleSize with a composed modifier that draws through HandleDrawer
        // from iconVisible and isLeft. Unlike its neighbours, it takes changed as its first
        // parameter. iconVisible and isLeft are always compared, while modifier is compared only
        // when the caller's slot is zero.
        @JvmStatic
        fun HandleIcon(changed: Int, composer: U.Composer, modifier: Modifier, iconVisible: Function0<Any?>, isLeft: Boolean) {
            composer.startRestartGroup(2111672474)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(iconVisible)) 32 else 16) or (if (composer.changed(isLeft)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                G.Spacers.spacer(
                    composer,
                    g0.Modifiers.composed(
                        androidx.compose.foundation.layout.c_2.h(modifier, Q.HandleSize.width, Q.HandleSize.height),
                        Q.HandleDrawer(iconVisible, isLeft)
                    )
                )
            }
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.block = Q.HandleRestart(changed, modifier, iconVisible, isLeft)
            }
        }

        // Describes why an index failed a position check. A negative index is reported without
        // looking at size, and a negative size with a non-negative index throws
        // IllegalArgumentException. Example: index 7, size 5 and desc end index give end index (7)
        // must not be greater than size (5).
        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, desc: String): String {
            if (index < 0) {
                return PickerComposables.lenientFormat("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return PickerComposables.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        // A null handler gives null instead of a proxy. The proxy is defined in ActivityIntents'
        // class loader and implements only type. type must therefore be an interface visible to
        // that loader, or newProxyInstance throws IllegalArgumentException.
        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(ActivityIntents::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        // Argument order varies across these helpers. Here the long comes first and the condition
        // last, while in checkArgumentWithInt the condition sits between the template and the
        // argument.
        @JvmStatic
        fun checkArgumentWithLong(arg: Long, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(PickerComposables.lenientFormat(errorMessageTemplate, arg))
            }
        }

        @JvmStatic
        fun checkArgumentWithArg(errorMessageTemplate: String, arg: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(PickerComposables.lenientFormat(errorMessageTemplate, arg))
            }
        }

        // Unlike checkState, a null errorMessage is passed on as a null exception message rather
        // than as the text null.
        @JvmStatic
        fun checkArgument(errorMessage: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun checkArgumentWithInt(errorMessageTemplate: String, expression: Boolean, arg: Int) {
            if (!expression) {
                throw IllegalArgumentException(PickerComposables.lenientFormat(errorMessageTemplate, arg))
            }
        }

        // Throws IllegalArgumentException with no message.
        @JvmStatic
        fun requireArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        // Both arguments are formatted into the template only on failure, so no message is built
        // when expression is true.
        @JvmStatic
        fun checkArgumentWithTwoArgs(expression: Boolean, errorMessageTemplate: String, first: Serializable?, second: Serializable?) {
            if (!expression) {
                throw IllegalArgumentException(PickerComposables.lenientFormat(errorMessageTemplate, first, second))
            }
        }

        @JvmStatic
        fun checkArgumentWithThreeArgs(
            expression: Boolean,
            errorMessageTemplate: String,
            first: Number?,
            second: Number?,
            third: Number?
        ) {
            if (!expression) {
                throw IllegalArgumentException(PickerComposables.lenientFormat(errorMessageTemplate, first, second, third))
            }
        }

        // Same bounds and messages as checkIndexInRange, but formatted through PickerComposables
        // instead of AppStateHolder.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = PickerComposables.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = PickerComposables.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        // Throws only for null and returns nothing, so callers go on using their own reference. A
        // null errorMessage becomes the text null.
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }
    }
}

/** [ActivityIntents] under the short name the rest of the app calls it by. */
typealias a_2 = ActivityIntents

/** [ActivityIntents.applyAlpha] under the name its callers use. */
fun ActivityIntents.Companion.j(modifier: Modifier, alpha: Float): Modifier = applyAlpha(modifier, alpha)

/** [ActivityIntents.getTaskResultOrNull] under the name its callers use. */
fun ActivityIntents.Companion.m(task: n7.Task<*>): Any? = getTaskResultOrNull(task)

/** [ActivityIntents.createProxy] under the name its callers use. */
fun <T> ActivityIntents.Companion.q(type: Class<T>, handler: InvocationHandler?): T? = createProxy(type, handler)

/** The intent that brings the main screen to the front, opening [args] when given. */
fun ActivityIntents.Companion.M(context: Context, args: app.navigation.ListingExtra?): Intent =
    if (args != null) createMainIntent(context, args)
    else Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
