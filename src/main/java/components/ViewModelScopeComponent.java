package components;

/**
 * Hilt view-model-scope component: the app's name for {@link dagger.hilt.android.components.ViewModelComponent}.
 */
public interface ViewModelScopeComponent extends dagger.hilt.android.components.ViewModelComponent {
}
