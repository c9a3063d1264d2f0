/*
 * Holds seven composable bodies selected by kind, each reading subject, extra and action through
 * casts that fit only that kind. Each body first checks the changed mask and skips when the
 * composer allows. Bodies that lay out columns or rows emit their nodes by hand: start a reusable
 * node, create or reuse it, set measure policy, composition locals, key hash and modifier, then
 * close it with end(true). The bodies cover a sheet wrapper, a text-entry form, a list with a
 * create button, a focus card, a thread header, a text-field decoration and a padded screen body,
 * and any kind outside 0 to 5 reaches the last one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.messaging.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.Buttons
import callbacks.ListContent
import it.mivenia.android.R
import theme.AppColors
import colors.ColorLocals
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t1_2
import com.google.android.gms.internal.measurement.z1_2
import composable.ComposableLambda
import composable.ComposableLambdas
import dimens.Spacing
import divider.Dividers
import fields.FieldDefaults
import focus.FocusComponents
import graphics.Shapes
import header.ThreadHeaders
import helpers.NodeHelpers
import input.InputComponents
import interop.NestedScrollInterop
import layout.Arrangement
import layout.Columns
import layout.PaddingValues
import layout.Rows
import model.SelectionState
import model.TextInput
import node.ComposeUiNode
import overlay.OverlayContent
import runtime.Composer
import runtime.ComposerCompanion
import runtime.State
import runtime.Updater
import screen.ScreenContent
import sheet.SheetContent
import state.ScreenState
import text.StringHelpers
import thread.LoadedThreadHeader
import thread.ThreadDetailState
import thread.ThreadHeader
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer
import vector.Icon

// Composable body shared by several screens; `kind` selects which one is rendered.
class ThreadComposeLambda(
    val subject: Any?,
    val extra: Any?,
    val action: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 5 decoration body. The first argument becomes extra (the list checked for
     * emptiness), the second becomes subject (the hint text) and the third becomes action (the
     * State holding the field text).
     */
    constructor(extra: List<*>?, subject: String?, action: State?) : this(subject, extra, action, 5)

    /**
     * Every branch returns Unit. p1 is read only by kind 5 (the inner text field) and by the last
     * branch (the padding), and all other kinds ignore it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val startAlignment = Alignment.Start
        val modifierCompanion = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping needs bit 0x10 set and bit 0x01 clear in changed, plus a skipping
                // composer. For example, 16 skips, while 17 or 0 recompose.
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // subject is the sheet title, extra the sheet's inner composable and action a
                    // no-argument callback, all passed straight to SheetContent.Content.
                    val sheetLambda = extra as ComposableLambda?
                    SheetContent.Content(subject as String?, sheetLambda, action as Function0<*>?, null, composer, 0)
                }
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                    )
                    // Top arrangement with start alignment stacks the text field above the submit
                    // button.
                    val measurePolicy = Columns.measurePolicy(Arrangement.Top, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The order is fixed: start the reusable node, create it on insertion or reuse
                    // it on recomposition, set its properties, and close it with end(true). A
                    // missing end(true) would leave the node open and unbalance the composer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids a redundant update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNode.SetModifier)
                    val label = z1_2.H(R.string.thread_label, composer)
                    val onTextChange = extra as Function1<*, *>?
                    val input = subject as TextInput
                    InputComponents.TextField(input, label, onTextChange, null, composer, 0)
                    // The submit button is enabled only once something has been typed
                    val enabled = !StringHelpers.isBlank(input.text)
                    InputComponents.SubmitButton(
                        0, composer,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.a_2.h(modifierCompanion, 0.0f, Spacing.medium.value, 1), 1.0f
                        ),
                        action as Function0<*>?, enabled
                    )
                    // Closes the column node started above.
                    composer.end(true)
                }
                return Unit
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer column's only modifier attaches the nested-scroll connection
                    // obtained from NestedScrollInterop for this composition.
                    val columnModifier = androidx.compose.ui.input.nestedscroll.a_2.a(NestedScrollInterop.rememberConnection(composer))
                    val measurePolicy = Columns.measurePolicy(Arrangement.Top, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setter keys and nodeFactory are taken once and reused for the column
                    // and both rows below.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(composer, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(composer, materialized, setModifier)
                    // The weight must be positive, and the literal 1.0 passes. The row then gets
                    // LayoutWeightElement(1.0, false), a share of the leftover height without
                    // being forced to fill it.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val element = LayoutWeightElement(1.0f, false)
                    val startArrangement = Arrangement.Start
                    val topAlignment = Alignment.Top
                    // The weighted row holds the list, so the list receives the height left after
                    // the unweighted button row is measured.
                    val listRowPolicy = Rows.measurePolicy(startArrangement, topAlignment, composer, 0)
                    val listRowKeyHash = composer.compoundKeyHash
                    val listRowLocalMap = composer.currentCompositionLocalMap()
                    val listRowModifier = ModifierMaterializer.materialize(composer, element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, listRowPolicy, setMeasurePolicy)
                    Updater.set(composer, listRowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != listRowKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(listRowKeyHash, composer, listRowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, listRowModifier, setModifier)
                    // The replace group keeps the cached ListContent in a fixed slot position.
                    composer.startReplaceGroup(482384227)
                    val selectionState = subject as SelectionState?
                    val stateChanged = composer.changedInstance(selectionState)
                    val onSelect = extra as Function1<*, *>?
                    val invalid = stateChanged or composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    // ListContent(8, selectionState, onSelect) is rebuilt when the selection state
                    // instance or the callback changes, or when the slot still holds Empty.
                    // Otherwise the cached body is reused.
                    if (invalid || remembered == ComposerCompanion.Empty) {
                        remembered = ListContent(8, selectionState, onSelect)
                        composer.updateRememberedValue(remembered)
                    }
                    val listBody = remembered as Function1<*, *>?
                    composer.end(false)
                    t1_2.b(null, null, null, false, null, null, null, false, listBody, composer, 0, 255)
                    // Closes the weighted list row; the column stays open for the button row.
                    composer.end(true)
                    val buttonRowPolicy = Rows.measurePolicy(startArrangement, topAlignment, composer, 0)
                    val buttonRowKeyHash = composer.compoundKeyHash
                    val buttonRowLocalMap = composer.currentCompositionLocalMap()
                    val buttonRowModifier = ModifierMaterializer.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, buttonRowPolicy, setMeasurePolicy)
                    Updater.set(composer, buttonRowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    Updater.set(composer, buttonRowModifier, setModifier)
                    val label = z1_2.H(R.string.create_collection, composer)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, Spacing.medium.value, 7
                    )
                    // The button's label comes from R.string.create_collection, and a click calls
                    // action.
                    Buttons.PrimaryButton(label, action as Function0<*>?, buttonModifier, null, false, composer, 0, 248)
                    // The first end(true) closes the button row and the second closes the outer
                    // column, which balances the three startReusableNode calls.
                    composer.end(true)
                    composer.end(true)
                }
                return Unit
            }

            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // action, subject and extra become the click handler, title and icon of an
                    // OverlayContent. It is wrapped in a lambda remembered under key 1431554944,
                    // so the card content keeps its identity across recompositions.
                    val onClick = action as Function0<*>?
                    val title = subject as String?
                    val icon = extra as Icon?
                    FocusComponents.FocusCard(
                        true,
                        ComposableLambdas.remember(1431554944, OverlayContent(title, icon, onClick, 2), composer),
                        composer,
                        48
                    )
                }
                return Unit
            }

            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Only a LoadedThreadHeader draws anything; a null header or any other
                    // ThreadHeader subtype leaves this body empty.
                    val header = subject as ThreadHeader?
                    if (header is LoadedThreadHeader) {
                        Dividers.HorizontalDivider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                        // action is read as a State holding a nullable Boolean, and extra as the
                        // ThreadDetailState that supplies headerState. The modifier chain also
                        // carries the string "thread_header".
                        ThreadHeaders.ThreadHeaderContent(
                            header.thread,
                            (action as State).getValue() as Boolean?,
                            (extra as ThreadDetailState).headerState,
                            androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), "thread_header"
                            ),
                            composer,
                            3072
                        )
                    }
                }
                return Unit
            }

            5 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If bits 0x6 are unset, they are filled from innerTextField: 4 when its instance
                // changed and 2 when not. For example, 0 becomes 2 for an unchanged field.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // Skipping needs bits 0x10 and 0x02 set and bit 0x01 clear. For example, 18 can
                // skip, while 20 (a changed field) masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = FieldDefaults.padding
                    // Placeholder is shown only while the field is empty and nothing is attached
                    val showPlaceholder = ((action as State).getValue() as String).length == 0 && (extra as List<*>).isEmpty()
                    // The optional hint sits in its own replace group, so showing or hiding it
                    // does not shift the slots of the inner text field composed after it.
                    composer.startReplaceGroup(1973742860)
                    // Example: with empty field text, an empty extra list and the hint "Write",
                    // the hint is drawn in the theme's placeholder colour. An empty hint draws
                    // nothing, even when the field is empty.
                    if (showPlaceholder && (subject as String).length > 0) {
                        val hintColor = (composer.consume(ColorLocals.LocalColors) as AppColors).placeholder()
                        s1_2.a(subject as String?, null, hintColor, 0, 0, null, composer, 0, 122)
                    }
                    composer.end(false)
                    // The inner text field is composed in every non-skipped pass and receives
                    // changed masked with 0xe. For example, 19 becomes 2.
                    innerTextField.invoke(composer, changed and 0xe)
                }
                return Unit
            }

            else -> {
                // The last branch takes the surrounding padding in p1 and builds a column that
                // applies it, together with the theme background colour in a rectangle shape.
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // As in kind 5, unset bits 0x6 are filled with 4 or 2, but here changed() compares
                // innerPadding by equality. Skipping then requires the masked value to equal 18.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.c, innerPadding),
                        (composer.consume(ColorLocals.LocalColors) as AppColors).background(),
                        Shapes.Rectangle
                    )
                    // Children are spaced by Arrangement.ScreenArrangement and aligned to the
                    // start edge.
                    val measurePolicy = Columns.measurePolicy(Arrangement.ScreenArrangement, startAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, ComposeUiNode.SetModifier)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.f(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 16f
                    )
                    // The weight check passes for 1.0. LayoutWeightElement(1.0, true) then makes
                    // the padded content fill the height it is given.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // b_2.C combines the weighted, padded modifier with a value b_2.w obtains from
                    // the composer, and the result goes only to ScreenContent.Content.
                    val scrollModifier = android.support.v4.media.session.b_2.C(
                        paddedModifier.then(LayoutWeightElement(1.0f, true)),
                        android.support.v4.media.session.b_2.w(composer)
                    )
                    val onEvent = extra as Function1<*, *>?
                    val screenState = subject as ScreenState
                    // Content, Details and Footer are emitted in this order inside the column, so
                    // Details and Footer follow the weighted Content. screenState must be
                    // non-null.
                    ScreenContent.Content(screenState, onEvent, scrollModifier, composer, 0)
                    ScreenContent.Details(screenState.details, composer, 0)
                    ScreenContent.Footer(screenState.footer, action as Function0<*>?, composer, 0)
                    // Closes the screen column started above.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
