/*
 * Composable lambda that renders one of several buttons, chosen by kind, and wires the stored
 * content callback into it. Kind 0 uses PickerComposables.pickerButton, and kind 1 uses an icon
 * button with ColorTokens.primaryColorToken as its icon content. Kinds 2, 3 and 4 make the same
 * call with the ok, ok_button and cancel string resources, kind 5 uses ActionButtons.actionButton,
 * and any other kind uses an icon button with IconLambdas.content. Every kind applies the same
 * skip rule before drawing.
 */
package app.picker;

import com.google.android.gms.internal.measurement.z1_2;

import it.mivenia.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import buttons.ActionButtons;
import iconlambdas.IconLambdas;
import material.IconButtons;
import pickerui.PickerComposables;
import runtime.Composer;

public final class SwitchableComposeLambda implements Function2 {
    public final int kind;
    /**
     * The callback handed to whichever button the kind selects; it is never called here directly.
     */
    public final Function0 content;

    public SwitchableComposeLambda(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Drawing is skipped only when the low two flag bits equal 2 and the composer is
                // skipping. For example, changed = 2 skips during a skipping pass, while changed =
                // 1 or 3 draws the button.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    PickerComposables.pickerButton(this.content, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconButtons.iconButton(this.content, null, false, ColorTokens.primaryColorToken, composer, 24576, 14);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Kinds 2 to 4 differ only in the string resource id passed in; the remaining
                    // arguments, including the fixed 252, are identical.
                    z1_2.b(z1_2.H(R.string.ok, composer), this.content, null, null, false, composer, 0, 252);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    z1_2.b(z1_2.H(R.string.ok_button, composer), this.content, null, null, false, composer, 0, 252);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 4:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    z1_2.b(z1_2.H(R.string.cancel, composer), this.content, null, null, false, composer, 0, 252);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 5:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    ActionButtons.actionButton(this.content, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Reached for kind 6 and above, as well as for any negative kind.
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    IconButtons.iconButton(this.content, null, false, IconLambdas.content, composer, 24576, 14);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
