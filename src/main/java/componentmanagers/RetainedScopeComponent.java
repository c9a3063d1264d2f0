package componentmanagers;

/**
 * Hilt activity-retained component: the app's name for {@link dagger.hilt.android.components.ActivityRetainedComponent}.
 */
public interface RetainedScopeComponent extends dagger.hilt.android.components.ActivityRetainedComponent {
}
