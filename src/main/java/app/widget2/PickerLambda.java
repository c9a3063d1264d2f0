package app.widget2;

import app.advertiser.ContactAdvertiserUiState;
import app.picker.PickerFragmentVariant;
import app.picker.PickerUiState;
import app.picker.PickerViewModel;
import app.picker2.PickerElement;

import app.callbacks.CallbackDispatcher;
import app.map.input.DeferredAction;
import app.util2.TypefaceProvider;

import androidx.compose.runtime.State;
import runtime.ComposerConstants;
import runtime.Composer;
import runtime.MutableStateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import contact.AppStateHolder;

import pickerui.PickerComposables;
import composables.ComposableLambdaFactory;

/**
 * A two-argument function called with a Composer and an int of change flags, which renders one of
 * three composable contents chosen by kind. Each branch first tests the flags and the composer:
 * when the low two bits equal 2 and the composer reports it is skipping, it calls skipToGroupEnd
 * instead of rendering. Kind 0 shows titled content from a state holder's string and a list
 * state's int. Kind 1 builds the picker screen from a PickerUiState and cached view-model
 * callbacks, and other kinds render a contact button. The three Object fields hold each kind's
 * inputs and are cast when invoke runs, so their types must match the kind.
 */
public final class PickerLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 1. first must hold a state whose value is a PickerUiState, second the picker
     * fragment, and third the string passed as PickerContent's ninth argument.
     */
    public PickerLambda(PickerFragmentVariant second, String third, MutableStateHolder first) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * The caller chooses the kind, and the casts in invoke must fit it. Kind 0 expects a
     * MutableStateHolder, a ListState and a TagInputField. Kinds other than 0 and 1 expect a
     * ContactAdvertiserUiState and two Function0 values.
     */
    public PickerLambda(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Flags 6 give 6 & 3 = 2, so the branch skips if isSkipping is true. Flags 7 give
                // 3, so it always renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // FilterComposables gets the TagInputField from third, and
                    // ComposableLambdaFactory wraps it with a fixed key as the titled content's
                    // body.
                    TypefaceProvider.titledContent((String) ((MutableStateHolder) first).getValue(), ((Number) ((runtime.ListState) second).getValue()).intValue(), ComposableLambdaFactory.create(-1707160290, new FilterComposables((TagInputField) this.third, 0), composer), null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // Each getValue call below reads the state's current PickerUiState, from which
                    // the lists, selections, title and flags are taken.
                    State state = (MutableStateHolder) first;
                    List<PickerElement> list = ((PickerUiState) state.getValue()).firstPickerState.items;
                    List<PickerElement> list2 = ((PickerUiState) state.getValue()).secondPickerState.items;
                    PickerElement pickerElement = ((PickerUiState) state.getValue()).firstPickerState.selected;
                    PickerElement pickerElement2 = ((PickerUiState) state.getValue()).secondPickerState.selected;
                    String str = ((PickerUiState) state.getValue()).title;
                    PickerFragmentVariant pickerFragmentVariant = (PickerFragmentVariant) second;
                    PickerViewModel viewModel = pickerFragmentVariant.getViewModel();
                    // The slot is read and written between startGroup and endGroup, so the pair
                    // must stay balanced. The cached callback is reused unless the view model
                    // changed or the slot is still EMPTY, so it is rebuilt only for a different
                    // view model instance.
                    composer2.startGroup(930884238);
                    boolean changed = composer2.changed(viewModel);
                    Object objNextSlot2 = composer2.nextSlot();
                    if (changed || objNextSlot2 == ComposerConstants.EMPTY) {
                        // Binds onItemsSelected on the view model. It takes two PickerElement
                        // values, per its descriptor, and is later passed as a Function2.
                        objNextSlot2 = new CallbackDispatcher(2, viewModel, PickerViewModel.class, "onItemsSelected", "onItemsSelected(Lit/mivenia/android/widget/picker/model/PickerElement;Lit/mivenia/android/widget/picker/model/PickerElement;)V", 0, 9);
                        composer2.setSlot(objNextSlot2);
                    }
                    KFunction kFunction = (KFunction) objNextSlot2;
                    composer2.endGroup(false);
                    PickerViewModel viewModel2 = pickerFragmentVariant.getViewModel();
                    composer2.startGroup(930886445);
                    boolean changed2 = composer2.changed(viewModel2);
                    Object objNextSlot3 = composer2.nextSlot();
                    if (changed2 || objNextSlot3 == ComposerConstants.EMPTY) {
                        // Same caching for the confirm callback, keyed on the second getViewModel
                        // result.
                        objNextSlot3 = new CallbackDispatcher(2, viewModel2, PickerViewModel.class, "onConfirmClick", "onConfirmClick(Lit/mivenia/android/widget/picker/model/PickerElement;Lit/mivenia/android/widget/picker/model/PickerElement;)V", 0, 10);
                        composer2.setSlot(objNextSlot3);
                    }
                    KFunction kFunction2 = (KFunction) objNextSlot3;
                    composer2.endGroup(false);
                    boolean isLoading = ((PickerUiState) state.getValue()).isLoading;
                    boolean isDoublePicker = ((PickerUiState) state.getValue()).isDoublePicker;
                    composer2.startGroup(930881130);
                    // Unlike the callbacks above, this one is keyed on the fragment variant, so a
                    // new DeferredAction is made only when the fragment changes.
                    boolean changed3 = composer2.changed(pickerFragmentVariant);
                    Object objNextSlot4 = composer2.nextSlot();
                    if (changed3 || objNextSlot4 == ComposerConstants.EMPTY) {
                        objNextSlot4 = new DeferredAction(pickerFragmentVariant, 9);
                        composer2.setSlot(objNextSlot4);
                    }
                    Function0 function0 = (Function0) objNextSlot4;
                    composer2.endGroup(false);
                    // Receives the title, the close action, both item lists and selections, both
                    // callbacks, the string from third, and the loading and double-picker flags;
                    // the trailing integer arguments are fixed.
                    PickerComposables.PickerContent(str, function0, list, list2, pickerElement, pickerElement2, (Function2) kFunction, (Function2) kFunction2, (String) this.third, isLoading, isDoublePicker, 13L, composer2, 294912, 48, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    // Reads an int title from the contact UI state and passes it to ContactButton
                    // with the two Function0 values held in second and third.
                    int title = ((ContactAdvertiserUiState) first).getTitle();
                    Function0 function02 = (Function0) this.third;
                    AppStateHolder.ContactButton(title, (Function0) second, function02, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
