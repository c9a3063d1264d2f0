package collect;

/**
 * The padding around a section's content, as the picker's compiled section composables name it.
 */
public interface Collector extends androidx.compose.foundation.layout.PaddingValues {
}
