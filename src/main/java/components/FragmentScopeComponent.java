package components;

/**
 * Hilt fragment-scope component: the app's name for {@link dagger.hilt.android.components.FragmentComponent}.
 */
public interface FragmentScopeComponent extends dagger.hilt.android.components.FragmentComponent {
}
