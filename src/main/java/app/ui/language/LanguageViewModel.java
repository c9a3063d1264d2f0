/*
 * View model for the language screen. At construction it resolves the language from the
 * application context through LocaleProvider, wraps it in a LanguageUiState, and holds a state
 * flow seeded with it in state. The Context constructor wraps its argument in a ContextRepository
 * first.
 */
package app.ui.language;

import androidx.lifecycle.ViewModel;

import flow.EventFlow;
import flow.EventFlowHolder;
import flow.StateFlows;

import appcontext.ContextRepository;
import app.helpers.LocaleProvider;

public final class LanguageViewModel extends ViewModel {
    public final EventFlowHolder state;

    /** The language screen's view model, reading the language from [context]'s application. */
    public LanguageViewModel(android.content.Context context) {
        this(new ContextRepository(context, 0));
    }

    public LanguageViewModel(ContextRepository context) {
        String fallback = LocaleProvider.defaultLanguage;
        String language = LocaleProvider.resolveLanguage(context.appContext);
        EventFlow flow = StateFlows.stateOf(new LanguageUiState(language));
        this.state = new EventFlowHolder(flow);
    }
}
