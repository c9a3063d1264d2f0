package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The two checked-change listeners a chip reports to, kept beside the chip because Material's Chip
 * holds its own privately: the group's listener (a helper around the group's checked state) and the
 * chip's own listener. A chip that has neither registered gives null for both.
 */
public final class ChipListeners {

    private static final Map<Chip, Object> GROUP_LISTENERS = new WeakHashMap<>();
    private static final Map<Chip, CompoundButton.OnCheckedChangeListener> OWN_LISTENERS = new WeakHashMap<>();

    private ChipListeners() {
    }

    /** The group's listener of chip, or null when the chip is in no group. */
    public static synchronized Object groupListener(Chip chip) {
        return GROUP_LISTENERS.get(chip);
    }

    /** Sets (or with null clears) the group's listener of chip. */
    public static synchronized void setGroupListener(Chip chip, Object listener) {
        if (listener == null) GROUP_LISTENERS.remove(chip);
        else GROUP_LISTENERS.put(chip, listener);
    }

    /** The chip's own checked-change listener, or null when none is set. */
    public static synchronized CompoundButton.OnCheckedChangeListener ownListener(Chip chip) {
        return OWN_LISTENERS.get(chip);
    }

    /** Sets (or with null clears) the chip's own checked-change listener. */
    public static synchronized void setOwnListener(Chip chip, CompoundButton.OnCheckedChangeListener listener) {
        if (listener == null) OWN_LISTENERS.remove(chip);
        else OWN_LISTENERS.put(chip, listener);
    }
}
