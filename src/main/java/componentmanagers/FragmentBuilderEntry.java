package componentmanagers;

/**
 * Entry point through which an activity component hands out fragment components (Hilt's
 * FragmentComponentBuilderEntryPoint); the app's components build their fragment components directly,
 * so it declares no builder method.
 */
public interface FragmentBuilderEntry {
}
