package agency.map;

/**
 * Marker type for the address states the map screen shows under the map.
 */
public interface AdInfo {
}
