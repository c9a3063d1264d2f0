package topbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

/**
 * The empty slot contents of the top app bar: a bar with no navigation icon, title, actions or
 * trailing icon composes nothing in that slot.
 */
public enum TopBarSlot implements Function2<Object, Object, Object> {
    NAVIGATION,
    TITLE,
    ACTIONS,
    TRAILING_ICON;

    @Override
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Nothing to draw; the group is skipped when nothing changed and skipping is allowed.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
