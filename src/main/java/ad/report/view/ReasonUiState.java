/*
 * Immutable value pairing the selected Topic with an error flag. The topic may be null, as in the
 * initial state that ReasonViewModel builds with new ReasonUiState(null, false). Equality, hash
 * and text all use these same two fields.
 */
package ad.report.view;

import topics.Topic;

public final
class ReasonUiState {
    public final boolean isError;
    public final Topic selected;

    public ReasonUiState(Topic topic, boolean isError) {

        this.selected = topic;
        this.isError = isError;
    }

    /** The chosen topic, as the send button reads it; same as selected. */
    public Topic getTopic() {
        return this.selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReasonUiState)) {
            return false;
        }
        ReasonUiState state = (ReasonUiState) other;
        // Topics match only when they are the same object, or both null; Topic.equals is not
        // consulted.
        if (this.selected != state.selected) {
            return false;
        }
        return this.isError == state.isError;
    }

    @Override
    public final int hashCode() {
        int selectedHash;
        if (this.selected == null) {
            selectedHash = 0;
        } else {
            selectedHash = this.selected.hashCode();
        }

        // Example: null topic with isError true gives 0 * 31 + Boolean.hashCode(true) = 1231; the
        // same topic object always hashes the same, which keeps this consistent with the reference
        // check in equals.
        return selectedHash * 31 + Boolean.hashCode(this.isError);
    }

    @Override
    public final String toString() {
        return "ReasonUiState(selected=" + this.selected + ", isError=" + this.isError + ')';
    }
}
