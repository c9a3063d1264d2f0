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
}
