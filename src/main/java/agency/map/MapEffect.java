package agency.map;

/**
 * Empty marker type for map effects; it declares no members.
 */
public interface MapEffect {
}
