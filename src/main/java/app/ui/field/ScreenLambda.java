/*
 * One Function2 class stands in for four small composable icon lambdas; the type fixed at
 * construction selects which icon and which typography colour are drawn, and four shared static
 * instances cover types 0 to 3.
 */
package app.ui.field;

import app.helpers.ResultHelper;

import app.messaging.compose.ComposerUtils;

import app.typography.LocalTypography;
import app.typography.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.material.IconRenderer;

import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
    /**
     * Values 0, 1 and 2 have their own cases; any other value, not only 3, takes the default
     * branch.
     */
    public final int type;
    public static final ScreenLambda clearTextLambda = new ScreenLambda(0);
    public static final ScreenLambda secondLambda = new ScreenLambda(1);
    public static final ScreenLambda thirdLambda = new ScreenLambda(2);
    public static final ScreenLambda fourthLambda = new ScreenLambda(3);

    public ScreenLambda(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (type){
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask equal 2 and the composer allows
                // skipping, drawing is skipped; e.g. mask 6 (binary 110) qualifies, mask 5 does
                // not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only this icon gets a content description; the other three pass null.
                    IconRenderer.Icon(ResultHelper.getClearIcon(), "Clear Text", null, composer.consume(LocalTypography.current).getIconColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Heart icon tinted with the label colour from the current typography.
                    IconRenderer.Icon(ComposerUtils.getHeartIcon(), null, null, composer.consume(LocalTypography.current).getLabelColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Type 2 and the default branch draw the same heart with the supporting
                    // colour, so types 2 and 3 look alike.
                    IconRenderer.Icon(ComposerUtils.getHeartIcon(), null, null, composer.consume(LocalTypography.current).getSupportingColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconRenderer.Icon(ComposerUtils.getHeartIcon(), null, null, composer.consume(LocalTypography.current).getSupportingColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
