/*
 * Flow collector that applies emitted values to its LanguageFragment's binding. Kind 0 expects
 * LanguageUiState values and writes the language string into the next button's text. Any other
 * kind expects ScreenState values and, for OnBoarding states only, sets the flavor selector's
 * clickable and enabled flags from the pager's navigation flag. Each emit finishes at once with
 * Unit.INSTANCE, and the fragment's binding must exist when a value arrives.
 */
package app.ui.language;

import app.dispatch.OnBoarding;
import app.dispatch.ScreenState;

import flow.FlowCollector2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LanguageCollector implements FlowCollector2 {
    public final int kind;
    public final LanguageFragment owner;

    public LanguageCollector(LanguageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // A value of another type throws ClassCastException; kind and flow must match.
                LanguageUiState state = (LanguageUiState) value;
                String language = state.language;
                LanguageFragment.Companion companion = LanguageFragment.Companion;
                this.owner.getBinding8().onboardingLanguageNextBtn.setText(language);
                return Unit.INSTANCE;
            default:
                ScreenState state2 = (ScreenState) value;
                // Other screen states leave the selector as it was.
                if (state2 instanceof OnBoarding) {
                    boolean isVisible = ((OnBoarding) state2).getPagerUiState().isNavigationEnabled();
                    LanguageFragment.Companion fragmentCompanion = LanguageFragment.Companion;
                    // Clickable and enabled take the same flag, so a disabled selector neither
                    // takes clicks nor shows an enabled state.
                    this.owner.getBinding8().onboardingLanguageFlavorSelector.setClickable(isVisible);
                    this.owner.getBinding8().onboardingLanguageFlavorSelector.setEnabled(isVisible);
                }
                return Unit.INSTANCE;
        }
    }
}
