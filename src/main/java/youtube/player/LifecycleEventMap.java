/*
 * Maps each Lifecycle.Event ordinal to a case number from 1 to 7 for switching over events. An
 * event missing at runtime raises NoSuchFieldError, which is caught, and its slot is left at 0.
 */
package youtube.player;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so every ordinal has a slot; any slot not set stays 0,
        // which matches none of the case numbers 1 to 7.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
