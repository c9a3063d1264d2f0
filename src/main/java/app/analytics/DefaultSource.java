/*
 * Supplies a fixed map from the in-person and remote filter keys to their display labels. The map
 * is built once per instance in the constructor and returned unchanged by getMap.
 */
package app.analytics;

import analytics.events.FilterKey;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DefaultSource implements MapValueResolver {
   public final Object labels;

   public DefaultSource() {
      Pair[] pairs = new Pair[2];
      FilterKey inPerson = FilterKey.IN_PERSON;
      pairs[0] = new Pair<>(inPerson, "Di persona");
      FilterKey remote = FilterKey.REMOTE;
      pairs[1] = new Pair<>(remote, "A distanza");
      labels = MapsKt.mapOf(pairs);
   }

   @Override
   public final Map getMap() {
      return (Map) labels;
   }
}
