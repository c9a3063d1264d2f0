package H2;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding, under the name the hand-written bindings implement.
 */
public interface a_2 extends ViewBinding {
}
