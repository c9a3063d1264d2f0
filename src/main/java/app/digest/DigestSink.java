/*
 * Listener that completes an action bar context view's visibility animation and applies the stored
 * final visibility at the end, unless the animation was cancelled. The other two constructors fill
 * the same fields with a MessageDigest or leave them at their defaults.
 */
package app.digest;

import listeners.AnimatorListener;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarContextViewAccess;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestSink implements AnimatorListener {

    /**
     * Holds either an ActionBarContextView or a MessageDigest, depending on the constructor; the
     * listener callbacks cast it to ActionBarContextView.
     */
    public Object digest;
    public int mode;
    public boolean finished;

    /**
     * The action bar view whose visibility animation this listens to; onStart and onEnd read it
     * back from the digest field.
     */
    public DigestSink(ActionBarContextView view, int mode, boolean finished) {
        this.digest = view;
        this.mode = mode;
        this.finished = finished;
    }

    @Override
    public void onCancel() {
        finished = true;
    }

    @Override
    public void onStart() {
        ActionBarContextViewAccess.showWithoutCancel((ActionBarContextView) digest);
        finished = false;
    }

    @Override
    public void onEnd() {
        // Cancel sets finished and start clears it, so only an uncancelled run applies mode as the
        // final visibility.
        if (!finished) {
            ActionBarContextView view = (ActionBarContextView) digest;
            ActionBarContextViewAccess.clearVisibilityAnimation(view);
            ActionBarContextViewAccess.setFinalVisibility(view, mode);
        }
    }

    public DigestSink(MessageDigest digest, int mode) {
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.digest = digest;
        this.mode = mode;
    }

    public DigestSink() {
    }
}
