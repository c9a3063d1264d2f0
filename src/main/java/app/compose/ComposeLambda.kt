/*
 * Runs one of several Compose content bodies or a descriptor check, chosen by the `kind` given at
 * construction, with `target` and `extra` carrying that body's inputs. For kinds other than 0 the
 * caller passes the composer and its changed flags, and each body first decides whether it can
 * skip. Each remembered value lives in a replace group with a fixed key, so the same slot is found
 * again on the next recomposition. Callbacks built from view models, fragments or activities are
 * keyed on that object, so they are rebuilt only when a different object arrives.
 */
package app.compose

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntSize
import app.picker.PickerFragment
import app.picker.PickerNavigationContent
import app.picker.PickerUiState
import app.ui.controls.ContentLambda
import app.ui.controls.TopAppBar
import it.mivenia.android.app.presentation.AppNotAvailableActivity
import it.mivenia.android.widget.TouchImageView
import it.mivenia.android.widget.picker.model.PickerElement
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

// Shared body for several content lambdas; [kind] selects which one runs.
// Kind 0 compares two descriptors, the other kinds take (composer, changed flags).
class ComposeLambda(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 returns a Boolean; every other kind returns Unit from the final line. If `a`, `b`,
     * `target` or `extra` do not have the type a kind expects, its cast throws ClassCastException.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> {
                val x = a as DeclarationDescriptor
                val y = b as DeclarationDescriptor
                // True only when both descriptors equal the two held in `target` and `extra`, and
                // in that order: swapped arguments give false.
                return x == target as CallableDescriptor && y == extra as CallableDescriptor
            }
            1 -> {
                val composer = a as Composer
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping. For example, flags 6 give 6 and 3 = 2, so the body can be skipped,
                // while flags 3 give 3 and the body runs.
                if ((3 and (b as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(876038007)
                    // On first composition the slot holds Composer.Empty, so a size state of 0 by
                    // 0 is created and stored; later passes get the same state object back.
                    var ratioValue = composer.rememberedValue()
                    if (ratioValue == Composer.Empty) {
                        ratioValue = mutableStateOf(IntSize(0, 0))
                        composer.updateRememberedValue(ratioValue)
                    }
                    val ratio = ratioValue as State<*>
                    composer.endReplaceGroup()
                    val g = Modifier.clip(RectangleShape)
                    composer.startReplaceGroup(876043674)
                    var f = composer.rememberedValue()
                    if (f == Composer.Empty) {
                        // Built once with no key. It gets the same `ratio` state that the overlay
                        // content below also receives, so both work with one size value.
                        f = ContactAdvertiserViewModel(ratio, 0)
                        composer.updateRememberedValue(f)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(876045713)
                    val t = target as TouchImageView
                    // The view callback is rebuilt whenever a different TouchImageView instance is
                    // passed, so it never refers to an earlier view.
                    val viewChanged = composer.changedInstance(t)
                    var onView = composer.rememberedValue()
                    if (viewChanged || onView == Composer.Empty) {
                        onView = ViewAction(t, 23)
                        composer.updateRememberedValue(onView)
                    }
                    composer.endReplaceGroup()
                    val prop = extra as ImageModel
                    TouchImageSetup(
                        f as () -> Unit,
                        g,
                        onView as (Any?) -> Unit,
                        composableLambda(composer, 119820025, true, ImageOverlayContent(0, prop, ratio)),
                        composer,
                        3126
                    )
                }
            }
            2 -> {
                val composer = a as Composer
                if ((3 and (b as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the state's value during composition makes this body recompose when
                    // that state changes.
                    val state = (extra as State<*>).value as PickerUiState
                    val t = target as PickerFragment
                    // False when the fragment has no activity, the activity has no intent or the
                    // action is different; only the exact action string gives true.
                    val isChanged = "change_language" == (t.activity?.intent?.action)
                    val selectViewModel = t.viewModel
                    composer.startReplaceGroup(-1103146173)
                    val selectChanged = composer.changedInstance(selectViewModel)
                    var itemsChanged = composer.rememberedValue()
                    if (selectChanged || itemsChanged == Composer.Empty) {
                        // Bound to the current view model, and rebound only when `t.viewModel`
                        // returns a different instance than the one remembered.
                        itemsChanged = selectViewModel::onItemsSelected
                        composer.updateRememberedValue(itemsChanged)
                    }
                    composer.endReplaceGroup()
                    val confirmViewModel = t.viewModel
                    composer.startReplaceGroup(-1103143966)
                    val confirmChanged = composer.changedInstance(confirmViewModel)
                    var c = composer.rememberedValue()
                    if (confirmChanged || c == Composer.Empty) {
                        c = confirmViewModel::onConfirmClick
                        composer.updateRememberedValue(c)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1103141734)
                    // Keyed on the fragment rather than on the view model, because the lambda
                    // reads `t.viewModel` each time it runs.
                    val fragmentChanged = composer.changedInstance(t)
                    var cancelViewModel = composer.rememberedValue()
                    if (fragmentChanged || cancelViewModel == Composer.Empty) {
                        cancelViewModel = { t.viewModel }
                        composer.updateRememberedValue(cancelViewModel)
                    }
                    composer.endReplaceGroup()
                    ConfirmDialogContent(
                        state,
                        isChanged,
                        itemsChanged as (PickerElement, PickerElement) -> Unit,
                        c as (PickerElement, PickerElement) -> Unit,
                        cancelViewModel as () -> Unit,
                        composer,
                        0
                    )
                }
            }
            3 -> {
                val composer = a as Composer
                if (((b as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both slot lambdas get fixed keys, so composableLambda can return the same
                    // lambda for the same key on later passes instead of building a new one.
                    val titleContent = composableLambda(composer, 2039869158, true, PickerTitleContent(target as PickerUiState, 3))
                    val navigationContent = composableLambda(composer, -34363996, true, PickerNavigationContent(1, extra as () -> Unit))
                    val p = TypographyDefaults.LocalColors
                    TopAppBar(
                        titleContent,
                        null,
                        navigationContent,
                        null,
                        composer.consume(p).surface,
                        composer.consume(p).onSurface,
                        0,
                        null,
                        null,
                        composer,
                        1573254,
                        394
                    )
                }
            }
            4 -> {
                val composer = a as Composer
                if ((3 and (b as Number).toInt()) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-224814391)
                    val act = extra as AppNotAvailableActivity
                    // Uses equality, where the other kinds use instance identity, to decide
                    // whether to rebuild the finish callback.
                    val activityChanged = composer.changed(act)
                    var onSupport = composer.rememberedValue()
                    if (activityChanged || onSupport == Composer.Empty) {
                        onSupport = { act.finish() }
                        composer.updateRememberedValue(onSupport)
                    }
                    composer.endReplaceGroup()
                    ShowNotAvailable(target as AppNotAvailableUiState, onSupport as () -> Unit, composer, 0)
                }
            }
            5 -> {
                val composer = a as Composer
                if (((b as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1272715811)
                    // Remembered with no key: the selection colours are built from `target`'s
                    // primary colour on first composition and reused from then on.
                    var t0 = composer.rememberedValue()
                    if (t0 == Composer.Empty) {
                        val c = target as AppColors
                        // The selection background is the primary colour at 40% alpha; the handles
                        // use it at full strength.
                        t0 = TextSelectionColors(c.primary, c.primary.copy(alpha = 0.4F))
                        composer.updateRememberedValue(t0)
                    }
                    composer.endReplaceGroup()
                    val p0 = LocalTextSelectionColors provides (t0 as TextSelectionColors)
                    val p1 = LocalContentColor provides composer.consume(TypographyDefaults.LocalColors).onSurface
                    // Together the three provided values give the wrapped content these selection
                    // colours, onSurface as content colour and full content alpha.
                    val p2 = LocalContentAlpha provides 1.0F
                    val content = extra as ComposableLambda
                    CompositionLocalProvider(
                        arrayOf(p0, p1, p2),
                        composableLambda(composer, 1457182592, true, ContentLambda(content, 3)),
                        composer,
                        56
                    )
                }
            }
            6 -> {
                val composer = a as Composer
                if (((b as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val count = (extra as IntState).intValue
                    val onEnd = target as () -> Unit
                    // A count of 0 or below shows the empty content and any positive count shows
                    // the non-empty content. Each branch has its own group key, so switching
                    // branches replaces that part of the tree instead of reusing its slots.
                    if (count > 0) {
                        composer.startReplaceGroup(-798710584)
                        NonEmptyContent(onEnd, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-798646073)
                        EmptyContent(onEnd, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
            else -> {
                // Reached for every kind not listed above, negative ones included.
                val composer = a as Composer
                if (((b as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (extra as State<*>).value as AdInfoState
                    composer.startReplaceGroup(-146820851)
                    val g = target as ContactAgencyViewModelFactory
                    val factoryChanged = composer.changedInstance(g)
                    var h = composer.rememberedValue()
                    if (factoryChanged || h == Composer.Empty) {
                        // Keyed on the factory instance; the lambda reads `viewModelData` each
                        // time it is called rather than capturing its current value.
                        h = { g.viewModelData }
                        composer.updateRememberedValue(h)
                    }
                    composer.endReplaceGroup()
                    val viewModelData = g.viewModelData
                    // The view model is read from `viewModelData` here and again below, and each
                    // callback is keyed on the instance that its own read returned.
                    val proposalViewModel = viewModelData.value as ContactAgencyViewModel
                    composer.startReplaceGroup(-146815848)
                    val proposalChanged = composer.changedInstance(proposalViewModel)
                    var i = composer.rememberedValue()
                    if (proposalChanged || i == Composer.Empty) {
                        i = proposalViewModel::onProposalChanged
                        composer.updateRememberedValue(i)
                    }
                    composer.endReplaceGroup()
                    val nextViewModel = viewModelData.value as ContactAgencyViewModel
                    composer.startReplaceGroup(-146813612)
                    val nextChanged = composer.changedInstance(nextViewModel)
                    var f = composer.rememberedValue()
                    if (nextChanged || f == Composer.Empty) {
                        f = nextViewModel::onNextPressed
                        composer.updateRememberedValue(f)
                    }
                    composer.endReplaceGroup()
                    ProposalContent(value, h as () -> Unit, i as (String) -> Unit, f as () -> Unit, composer, 0, 0)
                }
            }
        }
        // Kinds 1 and above produce no value; kind 0 has already returned its Boolean.
        return kotlin.Unit
    }
}
