/*
 * A single Function0 whose invoke picks one of many unrelated actions by an integer case code,
 * casting the stored ctx and param to the types that case expects. Cases cover view-model factory
 * lookup with a fragment fallback, selection and text-field handle positioning, editor state
 * syncing, sheet snapping, accessibility scroll bookkeeping, node placement and small delegations.
 * No state is kept between calls beyond what ctx and param reference. A case code paired with
 * values of the wrong types fails with a ClassCastException only when invoke runs.
 */
package app.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.callbacks2.AccessibilityBridge
import app.callbacks2.AttachListener
import app.callbacks2.ComposeContainerView
import app.callbacks2.ScrollObservation
import app.mapsearch.MapSearchFragment
import app.bridge.ZonePolygonsFragment
import agency.map.AgencyMapFragment
import ad.detail.AdDetailFragment
import app.map.input.DeferredAction
import app.concurrency.ActivityNavigator
import app.note.NoteResultInput
import app.note.NoteResultInputParams
import app.registration2.EmailStepFragment
import app.registration2.PasswordStepFragment
import app.registration2.PhoneStepFragment
import ads.list.AdsCollectionDialog
import ads.list.CollectionSheetActions
import ads.list.CollectionsFragment
import ads.list.FragmentAction
import ads.list.FragmentActions
import ads.list.MapBottomSheetFragment
import android.content.Context
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.c
import com.google.android.gms.internal.measurement.z1_2
import events.EventSink
import geometry.PackedOffset
import geometry.PackedSize
import geometry.ScreenDensity
import graphics.OffsetPacking
import graphics.RectFactory
import input.ActionCode
import input.EditorValue
import input.KeyboardConfig
import layoutnode.AttachableNode
import layoutnode.Coordinator
import layoutnode.CoordinatorInfo
import layoutnode.LayoutCallbackHolder
import layoutnode.OwnerLookup
import layoutnode.PlacementArgs
import layoutnode.PlacementDelegate
import placement.PlaceScope
import prefs.StoreKey
import selection.FieldSelectionController
import selection.SelectionController
import selection.SelectionHandles
import shapes.BoxRect
import shapes.PointValue
import sheet.DraggableSheetState
import sheet.ModalSheetState
import sheet.SheetVisibility
import state.MutableStateHolder
import text.StyledText
import text.StyledTextBuilder
import text.TextSpan
import textfield.AnnotatedTextSource
import textfield.FieldState
import textfield.HandleKind
import textfield.TextBuilderScope
import java.io.File
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * caseName selects the branch, and ctx and param are untyped, so each case code fixes their
 * runtime types; any code not listed falls to the else branch, which expects a Lazy and a
 * PhoneStepFragment.
 */
class ActionLambda(
    val caseName: Int,
    val ctx: Any?,
    val param: Any?,
) : Function0<Any?> {
    /**
     * The return type is Any? because branches yield Unit, Boolean, PointValue, File, a factory, a
     * sheet state, a rect or styled text, so callers must cast according to the case they built.
     */
    override fun invoke(): Any? = when (caseName) {
        20 -> (ctx as FragmentActions).invoke()
        5 -> {
            // When no callback is present, the coordinator in param is not wrapped or passed on
            // and the case just returns Unit.
            val interop = (ctx as LayoutCallbackHolder).source.callback()
            if (interop != null) {
                val event = param as Coordinator
                interop.invoke(CoordinatorInfo(event))
            }
            Unit
        }
        2 -> (ctx as DeferredAction).invoke()
        0 -> {
            (ctx as EventSink).send(param)
            Unit
        }
        22 -> {
            // param holds state whose value is a PackedSize; its packed Long goes to the handle
            // position lookup.
            val contentPadding = ((param as MutableStateHolder<*>).value as PackedSize).packed
            val activeSelection = ctx as SelectionController
            // packed unspecified offset, kept when no handle is dragged
            var handlePosition = 9205357640488583168L
            // With no selection, or with no handle being dragged, handlePosition keeps its initial
            // packed value.
            val selection = activeSelection.selection()
            if (selection != null) {
                when (activeSelection.draggingHandle()) {
                    null -> {}
                    HandleKind.Start -> handlePosition = SelectionHandles.position(activeSelection, contentPadding, selection.start)
                    HandleKind.End -> handlePosition = SelectionHandles.position(activeSelection, contentPadding, selection.end)
                    // A Cursor handle being dragged here throws instead of yielding a position.
                    HandleKind.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                }
            }
            PointValue(handlePosition)
        }
        23 -> {
            val contentPadding = ((param as MutableStateHolder<*>).value as PackedSize).packed
            val canMoveCursor = ctx as FieldSelectionController
            // packed unspecified offset, kept when the handle cannot be placed
            var handlePosition = 9205357640488583168L
            // Without a current drag position the initial packed value is returned unchanged.
            val textLayoutState = canMoveCursor.currentDragPosition()
            if (textLayoutState != null) {
                val pos = canMoveCursor.fieldState?.textDelegate?.text
                // Empty text also keeps the initial value, since there is no line to place the
                // handle on.
                if (pos != null && pos.text.length != 0) {
                    // selection packs start in the upper 32 bits and end in the lower 32; Start
                    // and Cursor take the upper half, End the lower. Example: start 3 and end 7
                    // pack as (3 shl 32) or 7, giving 3 or 7.
                    val rawOffset = when (canMoveCursor.draggingHandleState.value as HandleKind?) {
                        null -> null
                        HandleKind.Start, HandleKind.Cursor -> canMoveCursor.fieldValue().selection shr 32
                        HandleKind.End -> canMoveCursor.fieldValue().selection and 0xffffffffL
                    }
                    if (rawOffset != null) {
                        val offset = rawOffset.toInt()
                        val layoutResult = canMoveCursor.fieldState?.layoutResult()
                        if (layoutResult != null) {
                            val currentText = canMoveCursor.fieldState?.textDelegate?.text
                            if (currentText != null) {
                                // The offset is mapped to display coordinates and clamped to the
                                // text length, so lineForOffset gets a valid index even if the
                                // mapping overshoots.
                                val clampedOffset = canMoveCursor.offsetMapping.mapToDisplay(offset)
                                    .coerceIn(0, currentText.text.length)
                                val dragX = PointValue.xOf(layoutResult.toLocal(textLayoutState.packed))
                                val textLayout = layoutResult.layout
                                val line = textLayout.lineForOffset(clampedOffset)
                                val lineLeft = textLayout.lineLeft(line)
                                val lineRight = textLayout.lineRight(line)
                                // The drag x is clamped to the line's horizontal extent, with min
                                // and max allowing lineLeft to exceed lineRight. Example: a
                                // contentPadding width of 40 gives a tolerance of 20, so a drag 25
                                // px past the line end keeps the initial value, while 15 px past
                                // snaps to the line end.
                                val clampedX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                // only follow the drag while it stays within half the handle width of the line
                                if (PackedSize.areEqual(contentPadding, 0L) ||
                                    !(abs(dragX - clampedX) > (contentPadding shr 32).toInt() / 2)
                                ) {
                                    val paragraphs = textLayout.paragraphs
                                    val lineTop = paragraphs.lineTop(line)
                                    // The handle sits at the clamped x, vertically centred on the
                                    // line. Example: lineTop 100 and lineBottom 140 give y = 20 +
                                    // 100 = 120.
                                    handlePosition = OffsetPacking.pack(
                                        clampedX,
                                        (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                    )
                                }
                            }
                        }
                    }
                }
            }
            PointValue(handlePosition)
        }
        // Reading the Lazy forces it; if its value provides a default factory that one is used,
        // otherwise the fragment in ctx supplies its own. Cases 17, 1, 11, 19, 21, 27, 28 and else
        // repeat this with other fragment types.
        3 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as AgencyMapFragment).defaultViewModelProviderFactory
        17 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as CollectionsFragment).defaultViewModelProviderFactory
        1 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as ZonePolygonsFragment).defaultViewModelProviderFactory
        11 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as MapSearchFragment).defaultViewModelProviderFactory
        19 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as MapBottomSheetFragment).defaultViewModelProviderFactory
        21 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as AdsCollectionDialog).defaultViewModelProviderFactory
        27 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as EmailStepFragment).defaultViewModelProviderFactory
        28 -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as PasswordStepFragment).defaultViewModelProviderFactory
        // Builds the preferences file path under the application files directory; a key named
        // settings gives filesDir/datastore/settings.preferences_pb.
        26 -> File(
            (ctx as Context).applicationContext.filesDir,
            "datastore/${(param as StoreKey).name as String}.preferences_pb"
        )
        9 -> {
            (ctx as Lifecycle).c(param as LifecycleObserver)
            Unit
        }
        13 -> {
            val newState = ctx as EditorValue
            val oldState = param as MutableStateHolder<EditorValue>
            val selection = oldState.value.selection
            // The held value is replaced when the selection differs, or when the selections match
            // but the composition differs; if both match, the holder is not written at all.
            if (TextSpan.equal(newState.selection, selection)) {
                val composition = oldState.value.composition
                if (newState.composition != composition) oldState.value = newState
            } else oldState.value = newState
            Unit
        }
        6 -> AndroidComposeView.a(ctx as AndroidComposeView, param as KeyEvent)
        24 -> {
            val model = ctx as DraggableSheetState
            val dragScope = model.dragScope
            // A NaN offset means there is no position for param; then offset, velocity and drag
            // target stay as they are, but the current value still becomes param.
            val target = model.anchors().offsetOf(param)
            if (!target.isNaN()) {
                val sheetState = dragScope.state
                sheetState.offsetState.update(target)
                // Velocity is zeroed and the drag target cleared so the sheet rests at the snapped
                // offset.
                sheetState.velocityState.update(0.0f)
                model.setDragTarget(null)
            }
            model.setCurrentValue(param)
            Unit
        }
        7 -> {
            val self = ctx as ScrollObservation
            val horizontal = self.horizontalRange
            val vertical = self.verticalRange
            val oldX = self.lastHorizontalValue
            val oldY = self.lastVerticalValue
            // Deltas since the last observed scroll values. A missing range or a missing previous
            // value counts as no change, so the first observation only records values.
            val pdelta = if (horizontal != null && oldX != null) horizontal.value() - oldX else 0.0f
            val qdelta = if (vertical != null && oldY != null) vertical.value() - oldY else 0.0f
            if (pdelta != 0.0f || qdelta != 0.0f) {
                val lVar = self.nodeId
                val selectionManager = param as AccessibilityBridge
                // nodeId is translated to the virtual view id that keys currentNodes and both
                // range maps.
                val resolvedLVar = selectionManager.virtualViewIdOf(lVar)
                val oldHandle = selectionManager.currentNodes().get(selectionManager.focusedViewId)
                // Refreshes the screen bounds of the focused node; an IllegalStateException from
                // this lookup is swallowed, so the invalidate and range updates still run.
                if (oldHandle != null) try {
                    val focused = selectionManager.focusedNodeInfo
                    if (focused != null) {
                        val rect = selectionManager.boundsInScreen(oldHandle)
                        focused.info.setBoundsInScreen(rect)
                    }
                } catch (_: IllegalStateException) {
                }
                selectionManager.view.invalidate()
                val newHandle = selectionManager.currentNodes().get(resolvedLVar)
                val layoutElement = newHandle?.node?.layoutElement
                // Ranges are stored and the subtree change reported only when the node for this id
                // has a layout element.
                if (layoutElement != null) {
                    if (horizontal != null) selectionManager.horizontalRanges.put(resolvedLVar, horizontal)
                    if (vertical != null) selectionManager.verticalRanges.put(resolvedLVar, vertical)
                    selectionManager.notifySubtreeChanged(layoutElement)
                }
            }
            // The last values are updated on every call, even when nothing changed, so the next
            // delta is measured from here.
            if (horizontal != null) self.lastHorizontalValue = horizontal.value()
            if (vertical != null) self.lastVerticalValue = vertical.value()
            Unit
        }
        // The keyboard config's action is wrapped as an ActionCode and passed to the field's IME
        // action handler; this case returns true in every case.
        15 -> {
            (ctx as FieldState).onImeAction.invoke(ActionCode((param as KeyboardConfig).action))
            true
        }
        8 -> {
            (ctx as ComposeContainerView).removeOnAttachStateChangeListener(param as AttachListener)
            Unit
        }
        // A non-null rect in ctx is returned as is. Otherwise an attached node yields a rect at
        // offset 0 with the node's size, and an unattached one yields null.
        12 -> {
            val focusTargetModifierNode = ctx as BoxRect?
            if (focusTargetModifierNode != null) focusTargetModifierNode
            else {
                val coordinates = param as AttachableNode
                if (coordinates.node().attached) RectFactory.fromOffsetAndSize(0L, z1_2.M(coordinates.size))
                else null
            }
        }
        // Creates a modal sheet state that starts Hidden, using the density in ctx and the
        // confirmation callback in param.
        25 -> ModalSheetState(SheetVisibility.Hidden, ctx as ScreenDensity, param as ConfirmChange)
        18 -> (ctx as CollectionSheetActions).invoke()
        14 -> {
            val searchState = ctx as AnnotatedTextSource?
            var built: StyledText? = null
            // With annotators, the base text is rebuilt by running each annotator in order against
            // a fresh builder; without them, the cached text is reused. Either way the result is
            // stored back into cached.
            if (searchState != null) {
                val annotators = searchState.annotators
                if (annotators.isEmpty()) {
                    built = searchState.cached
                } else {
                    val builder = StyledTextBuilder()
                    builder.append(searchState.base)
                    val options = TextBuilderScope(builder)
                    for (i in 0 until annotators.size) {
                        annotators[i].invoke(options)
                    }
                    built = builder.toStyledText()
                }
                searchState.cached = built
            }
            // param supplies the fallback when ctx is null.
            built ?: (param as StyledText)
        }
        16 -> (ctx as FragmentAction).invoke()
        10 -> {
            val fragment = ctx as AdDetailFragment
            val launcher = fragment.loginLauncher
            val input = NoteResultInput(param as NoteResultInputParams)
            // The params are wrapped as NoteResultInput and launched through the fragment's
            // loginLauncher together with its activity.
            ActivityNavigator.launch(launcher, input, fragment.requireActivity())
            Unit
        }
        4 -> {
            val delegate = ctx as PlacementDelegate
            // The placement scope comes from the parent coordinator, falling back to the owner's
            // scope when there is no parent.
            val nodePlacementScope = delegate.coordinator().parent?.placementScope
                ?: OwnerLookup.requireOwner(delegate.node).placementScope
            val attr = param as PlacementArgs
            val block = attr.layerBlock
            // Both branches run beforePlace and then place the coordinator at position plus its
            // offsetCorrection with zIndex. They differ only in passing the layer block or null,
            // and block is null in the first branch anyway.
            if (block == null) {
                val placeable = delegate.coordinator()
                val position = attr.position
                val zIndex = attr.zIndex
                PlaceScope.beforePlace(nodePlacementScope, placeable)
                placeable.placeAt(PackedOffset.add(position, placeable.offsetCorrection), zIndex, null)
            } else {
                val placeable = delegate.coordinator()
                val position = attr.position
                val zIndex = attr.zIndex
                PlaceScope.beforePlace(nodePlacementScope, placeable)
                placeable.placeAt(PackedOffset.add(position, placeable.offsetCorrection), zIndex, block)
            }
            Unit
        }
        else -> ((param as Lazy<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (ctx as PhoneStepFragment).defaultViewModelProviderFactory
    }
}
