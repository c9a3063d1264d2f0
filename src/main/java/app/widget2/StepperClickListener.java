/*
 * A click listener that moves a StepperView's current index by one. Kind 0 steps back and any
 * other kind steps forward. Each click writes the new index to the view and then calls
 * updateSelection with it and true.
 */
package app.widget2;

import android.view.View;

import it.mivenia.android.filters.presentation.widget.StepperView;

public final class StepperClickListener implements View.OnClickListener {
    public final int kind;
    public final StepperView stepper;

    public StepperClickListener(StepperView stepperView, int kind) {
        this.kind = kind;
        this.stepper = stepperView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StepperView stepperView = this.stepper;
                // The field is updated before updateSelection, so both the field and the argument
                // carry the new index; for example, index 2 becomes 1.
                int previousIndex = stepperView.currentIndex - 1;
                stepperView.currentIndex = previousIndex;
                stepperView.updateSelection(previousIndex, true);
                break;
            default:
                StepperView stepperView2 = this.stepper;
                // Index 2 becomes 3 here.
                int nextIndex = stepperView2.currentIndex + 1;
                stepperView2.currentIndex = nextIndex;
                stepperView2.updateSelection(nextIndex, true);
                break;
        }
    }
}
