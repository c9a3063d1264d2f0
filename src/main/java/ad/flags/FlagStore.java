package ad.flags;

import ad.mapping.ValueMapper;

import payload.EventPayload;

/**
 * Typed lookups of flags by name; getDoubleFlag takes no name.
 */
public interface FlagStore {
    Boolean getBooleanFlag(String flagName);

    Double getDoubleFlag();

    Integer getIntFlag(String flagName);

    String getName();

    String getStringFlag(String flagName);

    void setFlagListener(EventPayload eventPayload, ValueMapper valueMapper);

    /** The flag's boolean value, or null when this store does not hold it. */
    default Boolean getBoolean(String key) {
        return getBooleanFlag(key);
    }

    /** The flag's string value, or null when this store does not hold it. */
    default String getString(String key) {
        return getStringFlag(key);
    }
}
