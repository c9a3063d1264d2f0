package H2;

import binding.ArgumentBundle;

/**
 * A view binding, under the name the hand-written bindings implement; every such binding is also
 * an {@link ArgumentBundle}, the binding a screen inflates for its content view.
 */
public interface a_2 extends ArgumentBundle {
}
