/*
 * Receives each transform gesture step as centroid, pan, zoom and rotation, and turns it into a
 * ZoomStepLambda. That lambda carries the zoom and pan together with the stored float state,
 * offset state, update callback, pointer scope and supplier. Each step is handed to Yl.F_2.n with
 * the stored coroutine scope. The stored fields are fixed at construction and shared by every
 * step.
 */
package app.map.camera;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

public final class ZoomGestureHandler implements Function4 {
    public final MutableFloatState animationState;
    public final CoroutineScope channelRef;
    public final MutableState<Offset> layoutState;
    public final Function1 onItemChanged;
    public final Function0 onDismiss;
    public final PointerInputScope state;
    /**
     * The constructor's parameter order differs from the fields: the Function0 named channel lands
     * in onDismiss, which getZoomSupplier also returns.
     */
    public ZoomGestureHandler(MutableState<Offset> mutableStateHolder, MutableFloatState animatedFloat, CoroutineScope channelRef, Function0 channel, Function1 onItemChanged, PointerInputScope state) {
        this.channelRef = channelRef;
        this.onItemChanged = onItemChanged;
        this.state = state;
        this.onDismiss = channel;
        this.animationState = animatedFloat;
        this.layoutState = mutableStateHolder;
    }

    // The names the gesture loop reads the same values under.

    public MutableState<Offset> getOffsetState() {
        return layoutState;
    }

    public CoroutineScope getController() {
        return channelRef;
    }

    /**
     * The stored callbacks use raw function types, so these casts are unchecked; a callback of
     * another shape fails only when the caller uses the returned value.
     */
    @SuppressWarnings("unchecked")
    public Function0<IntSize> getZoomSupplier() {
        return onDismiss;
    }

    @SuppressWarnings("unchecked")
    public Function1<Float, Unit> getOnUpdate() {
        return onItemChanged;
    }

    public PointerInputScope getMapNode() {
        return state;
    }
    
    @Override
    public Object invoke(Object centroidArg, Object panArg, Object zoomArg, Object rotationArg) {
        Offset offset = (Offset) centroidArg;
        Offset pan = (Offset) panArg;
        // Unboxing means a null zoom or rotation argument throws NullPointerException before any
        // step is built.
        float zoom = (Float) zoomArg;
        ((Float) rotationArg).floatValue();
        MutableFloatState animation = this.animationState;
        MutableState<Offset> layout = this.layoutState;
        Function1 itemChanged = this.onItemChanged;
        PointerInputScope node = this.state;
        Function0 dismiss = this.onDismiss;

        // Each call builds a fresh step object, so this handler keeps no per-step state between
        // gesture events.
        ZoomStepLambda coroutine = new ZoomStepLambda(zoom, itemChanged, pan, node, dismiss, animation, layout, null);
        Yl.F_2.n(this.channelRef, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
