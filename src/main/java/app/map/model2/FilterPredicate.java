/*
 * Single-method test over a MapMarker, returning whether it matches.
 */
package app.map.model2;

import maps.MapMarker;

public interface FilterPredicate {
    boolean matches(MapMarker mapMarker);
}
