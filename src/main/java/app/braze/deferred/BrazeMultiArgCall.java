/*
 * Packs four loosely typed arguments and an operation code so one Function0 can run several
 * unrelated deferred actions. These are logging a push action click or a custom event on Braze,
 * promoting a WorkManager worker to the foreground, and moving Compose focus. Each case casts the
 * fields to the types it expects, so the constructor used and the code passed must agree or invoke
 * throws ClassCastException. The Braze and focus cases return Unit, while the foreground case
 * returns null after starting the service.
 */
package app.braze.deferred;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeMultiArgCall implements Function0 {
    /**
     * The four fields carry no fixed meaning; what each holds depends on the operation code read
     * in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int operation;

    /**
     * The Braze argument is stored in fourth, which is where cases 0 and 1 read it, while the
     * string goes to first. Parameter order therefore differs from field order.
     */
    public BrazeMultiArgCall(String first, Braze fourth, Object second,
            Object third, int operation) {
        this.operation = operation;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * General form used by the foreground and focus cases, where the arguments are stored in the
     * order given.
     */
    public BrazeMultiArgCall(Object first, Object second, Object third,
            Object fourth, int operation) {
        this.operation = operation;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke() {
        switch (operation) {
            case 0 -> {
                ((Braze) fourth).logPushNotificationActionClicked((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Braze) fourth).logCustomEvent((String) first, (BrazeProperties) second);
                return Unit.INSTANCE;
            }
            case 2 -> {
                // Moves the running worker into the foreground and posts its notification.
                WorkForegroundUpdater updater = (WorkForegroundUpdater) first;
                UUID id = (UUID) second;
                ForegroundInfo foregroundInfo = (ForegroundInfo) third;
                Context context = (Context) fourth;
                // The UUID's string form is the work spec key, used both for the database lookup
                // and for the processor call.
                String workSpecId = id.toString();
                WorkSpec workSpec = WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao().getWorkSpec(workSpecId);
                // A missing or finished spec means the worker has already completed, so the method
                // throws instead of starting a foreground service for it.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                Processor processor = WorkManagerImpl.getInstance(context).getProcessor();
                // The processor moves the wrapper between its maps, takes the wake lock and starts
                // the foreground service under its own lock; its state is private to WorkManager.
                processor.startForeground(workSpecId, foregroundInfo);
                // The generational id supplies the spec id and generation that go into the intent
                // extras below.
                WorkGenerationalId generationalId = WorkSpecKt.generationalId(workSpec);
                String tag = Logger.tagWithPrefix("SystemFgDispatcher");
                // ACTION_NOTIFY tells SystemForegroundService to post the notification. The extras
                // carry its id, service type, the notification itself, and the spec id and
                // generation.
                Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                notifyIntent.setAction("ACTION_NOTIFY");
                notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.getNotificationId());
                notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.getForegroundServiceType());
                notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.getNotification());
                notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.getWorkSpecId());
                notifyIntent.putExtra("KEY_GENERATION", generationalId.getGeneration());
                context.startService(notifyIntent);
                // Unlike the other cases, this one returns null rather than Unit.
                return null;
            }
            default -> {
                Integer limit = (Integer) first;
                // A null limit always moves focus. With limit 3, a list of size 2 passes (2 < 3),
                // so focus is cleared and then requested. A list of size 3 leaves focus alone.
                if (limit == null || ((List) second).size() < limit.intValue()) {
                    ((FocusManager) third).clearFocus(true);
                    ((FocusRequester) fourth).requestFocus();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
