/*
 * Draws the cross icon from TypefaceProvider in the bodyMedium style of the current
 * LocalTypography, unless Compose allows the call to be skipped.
 */
package app.messaging.ui;

import R.k0_2;

import androidx.compose.runtime.Composer;

import app.typography.LocalTypography;
import app.typography.Typography;

import app.util2.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    /**
     * One shared stateless instance, which ComposeLambdas.contentLambda wraps.
     */
    public static final ThemedContentLambda INSTANCE = new ThemedContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            k0_2.b(TypefaceProvider.getCrossIcon(), null, null, composer.consume(LocalTypography.current).getBodyMedium(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
