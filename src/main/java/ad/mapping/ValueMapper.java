package ad.mapping;

/**
 * Receiver a flag store is given together with the event payload when a flag listener is set;
 * the stores hold it and read no members from it.
 */
public interface ValueMapper {
}
