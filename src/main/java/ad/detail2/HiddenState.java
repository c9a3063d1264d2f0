/*
 * Stateless marker for the Hidden state. Every HiddenState equals every other and has a constant
 * hash, and AdEvent maps it to the state name "Hidden".
 */
package ad.detail2;

import config.AppConfigHolder;

public final class HiddenState extends AppConfigHolder {
    public static final HiddenState instance = new HiddenState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HiddenState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1667144161;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
