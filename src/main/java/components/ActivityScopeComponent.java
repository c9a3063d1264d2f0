package components;

/**
 * Hilt activity-scope component: the app's name for {@link dagger.hilt.android.components.ActivityComponent}.
 */
public interface ActivityScopeComponent extends dagger.hilt.android.components.ActivityComponent {
}
