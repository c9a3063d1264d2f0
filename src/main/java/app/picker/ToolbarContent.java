/*
 * Composable toolbar slots, selected by kind through four shared instances. Plain and Tinted draw
 * nothing and only let the composer skip the group. Outlined, Filled and any other kind draw the
 * same cross icon with the description "close", tinted with the theme's icon color read at
 * composition time.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util2.TypefaceProvider;
import app.typography.ThemeColors;
import app.typography.ThemeLocals;
import material.IconComposables;
import runtime.Composer;

public final class ToolbarContent implements Function2 {
    public static final ToolbarContent Plain = new ToolbarContent(0);
    public static final ToolbarContent Tinted = new ToolbarContent(1);
    public static final ToolbarContent Outlined = new ToolbarContent(2);
    public static final ToolbarContent Filled = new ToolbarContent(3);
    public final int kind;

    public ToolbarContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                int changed = ((Number) changedArg).intValue();
                // With the low two bits equal to 2 and a skipping composer, the group is skipped.
                // For changed = 3 nothing is skipped, but nothing is drawn either.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Kind 2 and the default branch contain this exact call, so changing the icon
                    // for one leaves the other as it was; both branches must be edited together.
                    IconComposables.icon(TypefaceProvider.getCrossIcon(), "close", null, composer.consume(ThemeLocals.colors).getIconColor(), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(TypefaceProvider.getCrossIcon(), "close", null, composer.consume(ThemeLocals.colors).getIconColor(), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
