package agency.map;

/**
 * Marker type for map screen states; LoadingState implements it.
 */
public interface MapState {
}
