/*
 * Wraps the two shared DialogContentRenderer instances, the title and the close button, in
 * ComposableLambda objects, each with its own fixed integer key.
 */
package telretro;

import composable.ComposableLambda;

public abstract class TransitionSpecs {
    public final static ComposableLambda enterSpec = new ComposableLambda(false, -601068354, DialogContentRenderer.titleRenderer);
    public final static ComposableLambda exitSpec = new ComposableLambda(false, -740822432, DialogContentRenderer.closeButtonRenderer);
}
