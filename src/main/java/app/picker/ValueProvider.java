/*
 * Function0 returning a value from a ListRepository chosen by mode: modes 0 and 2 read the source,
 * mode 1 the holder's ListState as an int, and any other mode current().
 */
package app.picker;

import runtime.ListState;
import app.animation2.ListRepository;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int mode;
    public final ListRepository repository;

    public ValueProvider(ListRepository mutableState, int mode) {
        this.mode = mode;
        this.repository = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.repository.source.read();
            case 1:
                ListState state = this.repository.holder.value;
                // The int is boxed to Integer because invoke returns Object.
                return state.getIntValue();
            case 2:
                return this.repository.source.read();
            default:
                return this.repository.current();
        }
    }
}
