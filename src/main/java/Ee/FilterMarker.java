package Ee;

/**
 * Filter screen marker implemented by the activity component; the same marker as {@link app.callbacks.FilterMarker}.
 */
public interface FilterMarker extends app.callbacks.FilterMarker {
}
