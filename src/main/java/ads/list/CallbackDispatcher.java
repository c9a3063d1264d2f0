package ads.list;

/**
 * Marker type for listeners of the gallery image selected in an ad listing view.
 */
public interface CallbackDispatcher {
}
