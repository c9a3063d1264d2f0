/*
 * One Function1 serving two unrelated handlers chosen by constructor: the six-state constructor
 * sets mode 0 for picking an element by index, the zoom constructor sets mode 1 for a tap that
 * toggles zoom. The Object fields are shared by both modes and hold different types in each, so
 * invoke casts them according to mode.
 */
package app.picker;

import java.util.List;

import runtime.ListState;
import runtime.MutableStateHolder;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlinx.coroutines.CoroutineScope;
import app.map.camera.CameraUpdateLauncher;
import Yl.F_2;
import app.picker2.PickerElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortStepHandler implements Function1<Object, Unit> {
    // 0: index selection, 1: zoom toggle
    public final int mode;
    /**
     * Mode 0: holder receiving the picked PickerElement; mode 1: nullable zoom-change callback.
     */
    public final Object updateTarget;
    /**
     * Mode 0: holder receiving the element's description; mode 1: coroutine scope for the camera
     * update.
     */
    public final Object scopeTarget;
    public final Object numberState;
    public final Object source;
    public final Object followUp;
    public final MutableState stateHolder;

    public SortStepHandler(MutableState stateHolder, MutableFloatState zoomState, CoroutineScope scope, Function0 onFinished, Function1 onZoomChange, PointerInputScope mapNode) {
        this.mode = 1;
        this.updateTarget = onZoomChange;
        this.scopeTarget = scope;
        this.numberState = zoomState;
        this.source = mapNode;
        this.followUp = onFinished;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.mode) {
            case 0:
                Integer integer = (Integer) value;
                int index = integer;
                // Selection is applied only while stateHolder holds false and the index differs
                // from the current one; an index at or past the list size is ignored.
                if (!((Boolean) this.stateHolder.getValue()).booleanValue()) {
                    ListState listState = (ListState) this.numberState;
                    if (((Number) listState.getValue()).intValue() != index) {
                        List list = (List) this.source;
                        if (index < list.size()) {
                            PickerElement pickerElement = (PickerElement) list.get(index);
                            listState.setValue(integer);
                            ((MutableStateHolder) this.updateTarget).setValue(pickerElement);
                            String description = pickerElement.getDescription();
                            ((MutableStateHolder) this.scopeTarget).setValue(description);
                        }
                    }
                }
                // This runs on every call, even when selection was skipped: followUp receives the
                // index minus one, so an index of 3 writes 2.
                index--;
                ((ListState) this.followUp).setIntValue(index);
                return Unit.INSTANCE;
            default:
                Offset position = (Offset) value;
                MutableFloatState zoomState = (MutableFloatState) this.numberState;
                // Toggles between two levels: exactly 1.0 goes to 3.0, and any other value, such
                // as 2.5, goes back to 1.0.
                float zoom = zoomState.getFloatValue() == 1.0f ? 3.0f : 1.0f;
                Function1 onZoomChange = (Function1) this.updateTarget;
                // The callback is optional; a null callback skips notification but the camera
                // update is still launched.
                if (onZoomChange != null) {
                    onZoomChange.invoke(zoom);
                }
                Function0 onFinished = (Function0) this.followUp;
                MutableState holder = this.stateHolder;
                PointerInputScope mapNode = (PointerInputScope) this.source;
                CameraUpdateLauncher launcher = new CameraUpdateLauncher(zoom, zoomState, position, mapNode, onFinished, holder, null);
                // The launcher carries the target zoom, the zoom state, tap offset, pointer scope,
                // finish callback and holder, and is handed with the scope to F_2.n.
                F_2.n((CoroutineScope) this.scopeTarget, null, null, launcher, 3);
                return Unit.INSTANCE;
        }
    }

    public SortStepHandler(MutableStateHolder selectedValue, ListState selectedIndex, List itemsSnapshot, MutableStateHolder titleHolder, MutableStateHolder bodyHolder, ListState closeAction) {
        this.mode = 0;
        this.stateHolder = selectedValue;
        this.numberState = selectedIndex;
        this.source = itemsSnapshot;
        this.updateTarget = titleHolder;
        this.scopeTarget = bodyHolder;
        this.followUp = closeAction;
    }
}
