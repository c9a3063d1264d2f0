/*
 * One Function0 class stands in for several MainActivity callbacks, picked by kind. Kind 0 returns
 * the action size dimension in pixels, and kind 1 pushes an update into the view model's
 * navigation events. Kind 2 sends the activity's default event. Any other kind marks first launch,
 * starts a SubscriptionCheck coroutine in the view-model scope, and then sends the default event.
 */
package app.ui;

import coroutine.CoroutineLauncher;

import androidx.lifecycle.ViewModelKt;

import app.main.MainViewModel;
import app.main.SubscriptionCheck;

import it.mivenia.android.MainActivity;

import it.mivenia.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityAction implements Function0 {
    public final int kind;

    public MainActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Returns a boxed Integer rather than Unit, so a caller using kind 0 must expect a
                // number.
                return activity.getResources().getDimensionPixelSize(R.dimen.main_activity_action_size);
            case 1:
                int i2 = MainActivity.INITIAL_VALUE;
                activity.getViewModel().navigationEvents.update(true, true);
                return Unit.INSTANCE;
            case 2:
                int i10 = MainActivity.INITIAL_VALUE;
                activity.sendDefaultEvent();
                return Unit.INSTANCE;
            default:
                int i11 = MainActivity.INITIAL_VALUE;
                MainViewModel viewModel = activity.getViewModel();
                viewModel.setFirstLaunch(true);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SubscriptionCheck(viewModel, null), 3);
                activity.sendDefaultEvent();
                return Unit.INSTANCE;
        }
    }
    public final MainActivity activity;
}
