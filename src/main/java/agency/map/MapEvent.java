package agency.map;

/**
 * Empty marker type for map events; it declares no members.
 */
public interface MapEvent {
}
