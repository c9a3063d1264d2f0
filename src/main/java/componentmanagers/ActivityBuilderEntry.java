package componentmanagers;

/**
 * Entry point through which a retained component hands out activity components (Hilt's
 * ActivityComponentBuilderEntryPoint); the app's components build their activity components directly,
 * so it declares no builder method.
 */
public interface ActivityBuilderEntry {
}
