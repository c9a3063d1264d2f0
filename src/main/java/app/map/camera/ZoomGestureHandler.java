package app.map.camera;

import U.X_2;
import U.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import z0.C_2;

/**
 * Gesture callback taking centroid, pan, zoom and rotation; rotation is read but ignored.
 */
public final class ZoomGestureHandler implements Function4 {
    public final b0_2 animationState;
    public final dm.c_2 channelRef;
    public final X_2 layoutState;
    public final Function1 onItemChanged;
    public final Function0 onDismiss;
    public final C_2 state;
    public ZoomGestureHandler(X_2 mutableStateHolder, b0_2 animatedFloat, dm.c_2 channelRef, Function0 channel, Function1 onItemChanged, C_2 state) {
        this.channelRef = channelRef;
        this.onItemChanged = onItemChanged;
        this.state = state;
        this.onDismiss = channel;
        this.animationState = animatedFloat;
        this.layoutState = mutableStateHolder;
    }
    
    @Override
    public Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        m0.c_2 offset = (m0.c_2) centroidArg;
        m0.c_2 pan = (m0.c_2) panArg;
        // Unboxing fails with a NullPointerException if zoom is null.
        float zoom = (Float) zoomArg;
        ((Float) rotationArg).floatValue();
        b0_2 animation = this.animationState;
        X_2 layout = this.layoutState;
        Function1 itemChanged = this.onItemChanged;
        C_2 node = this.state;
        Function0 dismiss = this.onDismiss;

        ZoomStepLambda coroutine = new ZoomStepLambda(zoom, itemChanged, pan, node, dismiss, animation, layout, null);
        // Each gesture event launches a separate zoom step on the given scope rather than applying
        // it inline.
        Yl.F_2.n(this.channelRef, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
