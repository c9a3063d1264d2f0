/*
 * Holds one count value as a serializable model. The constructor takes a bitmask of the fields
 * seen while decoding and rejects input whose count field is missing. Equality, hash and text form
 * depend on count alone.
 */
package api.model;

import format.StringFormatter;

import plugin.PluginExceptions;

import serialization.SerializableModel;

@SerializableModel
public final class CountResponse {
    public static final CountResponseCompanion Companion = new CountResponseCompanion();
    public final int count;

    public CountResponse(int seenMask, int count) {
        // Bit 0 of seenMask marks count as present. For example, seenMask 2 gives 2 & 1 = 0, so
        // the missing-field exception is raised with the expected mask 1.
        if (1 != (seenMask & 1)) {
            PluginExceptions.throwMissingFieldException(CountResponseSerializer.INSTANCE.getDescriptor(), seenMask, 1);
            // not reached: the call above always throws
            throw null;
        }
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountResponse)) {
            return false;
        }
        CountResponse other = (CountResponse) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CountResponse(count=");
        return StringFormatter.appendInt(count, ")", builder);
    }
}
