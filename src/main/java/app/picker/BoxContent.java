package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import units.Dp;
import runtime.Composer;
import utils.CollectionUtils;

public final class BoxContent implements Function3 {
    public static final BoxContent Default = new BoxContent(0);
    public static final BoxContent Inset = new BoxContent(1);
    public static final BoxContent Expanded = new BoxContent(2);
    public final int kind;

    public BoxContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object sizeArg, Object composerArg, Object changedArg) {
        Composer composer;
        float size = ((Dp) sizeArg).value;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kind 0 only honours the skip request: when the 16 bit is set, bit 1 is clear
                // (for example changed = 16) and the composer is skipping, the rest of the group
                // is skipped.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                composer = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                // Marks whether the size argument changed since the last composition.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer.changed(size) ? 4 : 2;
                }
                // 18 means the size bits read 2 (unchanged) with the 16 bit set. Changed 16 with
                // an unchanged size becomes 18 and is skipped while the composer skips; a changed
                // size gives 20, and 20 & 19 = 16, so the spacer is drawn.
                if ((changed2 & 19) != 18 || !composer.getSkipping()) {
                    // Only the size parameter's bits (mask 14) go to the spacer, so a flag value
                    // of 20 passes 4.
                    CollectionUtils.spacer(size, null, composer, changed2 & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                composer = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer.changed(size) ? 4 : 2;
                }
                if ((changed3 & 19) != 18 || !composer.getSkipping()) {
                    CollectionUtils.spacer(size, null, composer, changed3 & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
