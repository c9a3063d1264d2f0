package generated;

/**
 * Marks a generated Hilt component: the app's name for {@link dagger.hilt.internal.GeneratedComponent}.
 */
public interface GeneratedComponentMarker extends dagger.hilt.internal.GeneratedComponent {
}
