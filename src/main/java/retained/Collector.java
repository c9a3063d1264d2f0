package retained;

import androidx.lifecycle.ViewModel;

import app.di.SessionComponent;

import k.ActivityViewModelHolder;

/**
 * The view model that keeps an activity's retained component (a SessionComponent) across
 * configuration changes, with the holder of the activity's creation extras. When the activity is
 * finished for good the view model is cleared, and the holder drops the extras it kept.
 */
public final class Collector extends ViewModel {
    public final SessionComponent component;
    public final ActivityViewModelHolder holder;

    public Collector(SessionComponent component, ActivityViewModelHolder holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        holder.clear();
    }
}
