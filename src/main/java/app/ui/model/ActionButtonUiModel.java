/*
 * Value type with no fields whose equality, hash and text are fixed by resource ids, so every
 * instance behaves the same.
 */
package app.ui.model;

import app.animation.HashCodeHelper;
import it.mivenia.android.R;

public final class ActionButtonUiModel {
    // All instances carry the same resource ids, so any two are equal.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionButtonUiModel)) {
            return false;
        }
        ((ActionButtonUiModel) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from resource ids and no instance state, so the hash agrees with equals,
        // which treats any two instances as equal.
        return Integer.hashCode(R.string.add) + HashCodeHelper.combine(R.drawable.ic_add, Integer.hashCode(R.id.action_button_ui_model_id_res) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ActionButtonUiModel(idRes=2131427389, iconRes=2131231238, textRes=2132017870)";
    }
}
