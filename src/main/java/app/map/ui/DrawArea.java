/*
 * Immutable value type whose identity is a single flag: equals, hashCode and toString all read
 * only isButtonEnabled.
 */
package app.map.ui;

import androidx.fragment.app.StringBuilderAppender;

public final class DrawArea implements DrawAreaState {
    public final boolean isButtonEnabled;

    public DrawArea(boolean isButtonEnabled) {
        this.isButtonEnabled = isButtonEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawArea)) {
            return false;
        }
        DrawArea drawArea = (DrawArea) obj;
        // Two instances are equal exactly when their flags match, e.g. two DrawArea(true) objects
        // compare equal.
        return this.isButtonEnabled == drawArea.isButtonEnabled;
    }

    @Override
    public final int hashCode() {
        // Hashes the same flag equals compares, so equal instances share a hash.
        return Boolean.hashCode(this.isButtonEnabled);
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.appendAndBuild(new StringBuilder("DrawArea(isButtonEnabled="), this.isButtonEnabled, ")");
    }
}
