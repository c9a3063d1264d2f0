/*
 * Composable lambda body that renders token-field content through FilterAdapter.render. When the
 * composer may skip, it jumps to the group end. Otherwise it builds a modifier and a
 * SpacedArrangement from Dimens.spacing and passes a new TokenFlowRowContent carrying all thirteen
 * stored values. The class only keeps those values and passes them through unchanged; the
 * rendering itself happens in TokenFlowRowContent.
 */
package app.tokenfield;

import interaction.InteractionSource;

import layout.ButtonElevationSpec;
import layout.ColumnLayout;
import layout.FilterAdapter;
import layout.SpacedArrangement;

import text.TextStyle2;

import runtime.Composer;
import runtime.MutableStateHolder;

import ui.Modifier;
import ui.ModifierCompanion;

import selection.BooleanProvider;
import selection.SelectionSession;

import composition.ComposableLambdaFactory;

import app.ui.format.FiltersViewModel;

import ui.theme2.Dimens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TokenFieldPage implements Function2 {
    public final List colors;
    public final Function1 contentStyle;
    public final InteractionSource items;
    public final Function1 label;
    public final BooleanProvider maxLines;
    public final FiltersViewModel onItemClick;
    public final MutableStateHolder onValueChange;
    public final TextStyle2 selectedIndex;
    public final SelectionSession shape;
    public final int style;
    public final MutableStateHolder textStyle;
    public final Integer typography;
    public final String scrollState;

    /**
     * The constructor parameters follow a different order from the field declarations. The call to
     * TokenFlowRowContent repeats this constructor order, so changes to either list must keep the
     * two in step.
     */
    public TokenFieldPage(List colors, Function1 contentStyle, MutableStateHolder textStyle, Integer typography, BooleanProvider maxLines, FiltersViewModel onItemClick, int style, Function1 label, SelectionSession shape, TextStyle2 selectedIndex, InteractionSource items, MutableStateHolder onValueChange, String scrollState) {
        this.colors = colors;
        this.contentStyle = contentStyle;
        this.textStyle = textStyle;
        this.typography = typography;
        this.maxLines = maxLines;
        this.onItemClick = onItemClick;
        this.style = style;
        this.label = label;
        this.shape = shape;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.onValueChange = onValueChange;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The call is skipped only when the low two bits of the second argument equal 2 and the
        // composer reports skipping. For example, flags 6 (binary 110) give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same spacing value feeds both the modifier and the SpacedArrangement, so
            // changing Dimens.spacing changes both together.
            float f = Dimens.spacing;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.h(ModifierCompanion.instance, f, 0.0f, 2);
            ButtonElevationSpec arrangement = ColumnLayout.instance;
            // A new TokenFlowRowContent is built from the stored fields on every call that is not
            // skipped, and ComposableLambdaFactory.create wraps it with this composer.
            FilterAdapter.render(modifier, new SpacedArrangement(f), null, 0, 0, null, ComposableLambdaFactory.create(-432064005, new TokenFlowRowContent(this.colors, this.contentStyle, this.textStyle, this.typography, this.maxLines, this.onItemClick, this.style, this.label, this.shape, this.selectedIndex, this.items, this.onValueChange, this.scrollState), composer), composer, 1572864);
        }
        return Unit.INSTANCE;
    }
}
