/*
 * Holds one untyped payload plus a mode number, and each method casts the payload to the type it
 * needs. The keyframe methods and mode 0 of toString expect a List of keyframes, enqueue expects
 * an ArrayDeque, close expects a measurement object, and createErrorMessage expects an Action. The
 * no-argument constructor sets mode 1 with a new deque, the measurement constructor sets mode 4,
 * and the general constructor takes both from the caller. Calling a method that does not match the
 * payload's kind throws ClassCastException.
 */
package animation.values;

import gms.auth.Objects2;

import actions.ActionWrapper;
import actions.Action;
import actions.EntryViewModel;
import actions.ErrorMessage;
import actions.Group2;

import android.content.Context;

import app.handlers.AnimationHost;
import app.handlers.CancelledResult;
import app.handlers.ContactAdvertiserViewModel;

import com.airbnb.lottie.value.Keyframe;
import events.QueuedEvent;
import helpers.Symbols;
import ua.AdListBuilder;
import util.system.SystemClock2;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractKeyframeValue implements AnimatableValue, Group2, AnimationHost {
    /**
     * In toString, 0 prints the keyframe list and any other mode falls back to Object.toString.
     */
    public final int mode;
    /**
     * The payload's runtime type must match whichever method is called, because each method casts
     * it without checking.
     */
    public final Object value;

    public AbstractKeyframeValue(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public SystemClock2 getClock() {
        throw null;
    }

    @Override
    public ContactAdvertiserViewModel getViewModel() {
        throw null;
    }

    public void enqueue(QueuedEvent queuedEvent) {
        // Works only when the payload is the deque created by the no-argument constructor.
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        // The queue keeps at most 20 entries; further ones are dropped
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(queuedEvent);
        }
    }

    public void close() {
        // Takes the view model from field j of the measurement payload, passes it to the static
        // method i, and then calls ensureReady on it.
        ContactAdvertiserViewModel viewModel = ((com.google.android.gms.measurement.internal.a_2) this.value).j;
        com.google.android.gms.measurement.internal.a_2.i(viewModel);
        viewModel.ensureReady();
    }

    @Override
    public CancelledResult getCancelledResult() {
        throw null;
    }

    @Override
    public AdListBuilder getAdListBuilder() {
        throw null;
    }

    @Override
    public boolean isStatic() {
        List list = (List) this.value;
        // Counts as static when there are no keyframes, or exactly one keyframe that is static
        // itself; two keyframes are never treated as static, even if they are equal.
        return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
    }

    @Override
    public List getKeyframes() {
        return (List) this.value;
    }

    @Override
    public ErrorMessage createErrorMessage(EntryViewModel entryViewModel) {
        // Wraps the payload, cast to Action, in an ActionWrapper tagged 2.
        return new ActionWrapper((Action) this.value, 2);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                StringBuilder builder = new StringBuilder();
                // An empty list produces an empty string, not "values=[]".
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(list.toArray()));
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public AbstractKeyframeValue(com.google.android.gms.measurement.internal.a_2 measurement) {
        this.mode = 4;
        // Rejects a null measurement object before storing it.
        Objects2.requireNonNull(measurement);
        this.value = measurement;
    }

    public AbstractKeyframeValue() {
        this.mode = 1;
        char[] chars = Symbols.CHARS;
        // Sized for the 20 entries that enqueue allows at most.
        this.value = new ArrayDeque(20);
    }
}
