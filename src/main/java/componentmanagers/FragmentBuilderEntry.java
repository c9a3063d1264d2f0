package componentmanagers;

/**
 * Entry point through which an activity component hands out fragment components (Hilt's
 * FragmentComponentBuilderEntryPoint): each Hilt fragment gets its component from the builder.
 */
public interface FragmentBuilderEntry extends dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
