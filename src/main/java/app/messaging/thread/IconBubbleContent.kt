/*
 * Draws card content inside a TopBarScope from a VisitPlanMessage: a title, the main text, then an
 * optional block with a button and a box built from AddressTextContent, then an optional heading
 * and note. invoke runs as a Compose content lambda, so it needs the current UiComposer and change
 * bits. Each text color is read from the ColorPalette consumed from TypographyLocals.colors.
 */
package app.messaging.thread

import it.mivenia.android.R
import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.a_2
import app.collections.CollectionUtils
import app.composable.ComposableLambdaFactory
import app.dimens.Spacing
import app.layout.TopBarScope
import app.picker.PickerItem
import app.runtime.ComposerMarkers
import app.runtime.UiComposer
import app.state.AppStateHolder
import app.typography.ColorPalette
import app.typography.TypographyLocals
import app.ui.EmptyModifier
import app.ui.button.ButtonSize
import chat.VisitPlanMessage
import com.google.android.gms.internal.measurement.z1_2
import search2.DelegatingFunction0

class IconBubbleContent(
    val title: String,
    val text: String,
    val subtitle: String?,
    val onClick: (VisitPlanMessage) -> Unit,
    val item: VisitPlanMessage
) : Function3<TopBarScope, UiComposer, Int, Unit> {

    override fun invoke(scope: TopBarScope, composer: UiComposer, changed: Int) {
        // Inputs unchanged and skipping allowed: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = TypographyLocals.colors
            val titleColor = (composer.consume(colors) as ColorPalette).textPrimary()
            z1_2.c(title, null, titleColor, 0, 0, composer, 0, 122)
            val modifier = EmptyModifier.INSTANCE
            val gap = Spacing.itemGap
            // Every spaced element starts from the same EmptyModifier through a_2.j with mask 13.
            // Only the spacing passed as the second float changes: itemGap, buttonGap or
            // sectionGap.
            val textModifier = a_2.j(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
            val textColor = (composer.consume(colors) as ColorPalette).textPrimary()
            b_2.d(text, textModifier, textColor, 0, 0, composer, 0, 120)
            // The group wraps the subtitle branch, so the slots stay the same whether or not the
            // branch is drawn. The matching endReplaceGroup runs in both cases.
            composer.startReplaceGroup(-28479865)
            // A null or empty subtitle leaves out the button and the box.
            if (!subtitle.isNullOrEmpty()) {
                val buttonModifier = a_2.j(modifier, 0.0f, Spacing.buttonGap, 0.0f, 0.0f, 13)
                val s = z1_2.H(R.string.messaging_visit_plan_welcome_back_card_address2, composer)
                val size = ButtonSize.SmallSize
                composer.startReplaceGroup(-28471725)
                // The non-short-circuit or makes both checks run every time. The callback is
                // rebuilt only when onClick or item has changed.
                val invalid = composer.changed(onClick) or composer.changedInstance(item)
                var function = composer.rememberedValue()
                // EMPTY means nothing has been remembered yet, as on the first composition.
                if (invalid || function === ComposerMarkers.EMPTY) {
                    // Captures onClick and item in a no-argument function so the button can call
                    // it.
                    function = DelegatingFunction0(26, onClick, item)
                    composer.updateRememberedValue(function)
                }
                composer.endReplaceGroup()
                AppStateHolder.button(s, function as Function0<*>, buttonModifier, size, false, false, composer, 0, 240)
                CollectionUtils.contentBox(
                    a_2.j(modifier, 0.0f, gap, 0.0f, 0.0f, 13),
                    ComposableLambdaFactory.rememberLambda(1417622996, AddressTextContent(subtitle, 2), composer),
                    composer,
                    48,
                    0
                )
            }
            composer.endReplaceGroup()
            // A note of length zero leaves out both the heading and the note.
            if (item.note.length > 0) {
                val prepModifier = a_2.j(modifier, 0.0f, Spacing.sectionGap, 0.0f, 0.0f, 13)
                val prepColor = (composer.consume(colors) as ColorPalette).textPrimary()
                z1_2.c(
                    z1_2.H(R.string.messaging_visit_plan_welcome_back_card_prep, composer),
                    prepModifier,
                    prepColor,
                    0,
                    0,
                    composer,
                    0,
                    120
                )
                val noteModifier = a_2.j(modifier, 0.0f, gap, 0.0f, 0.0f, 13)
                // The note is the only text here that uses textSecondary instead of textPrimary.
                val noteColor = (composer.consume(colors) as ColorPalette).textSecondary()
                z1_2.c(item.note, noteModifier, noteColor, 0, 0, composer, 0, 120)
            }
        }
    }
}
