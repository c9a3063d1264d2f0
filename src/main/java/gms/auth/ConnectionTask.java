/*
 * Base for a pending connection task owned by a ChoiceOwner, with subclasses supplying failure
 * handling and readiness. success starts as TRUE and started as false. cancel sets success to null
 * and removes the task from the owner's pendingTasks list.
 */
package gms.auth;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionTask {
    public final ChoiceOwner client;
    public final ChoiceOwner clientCopy;
    public final Bundle extras;
    public final int apiVersion;
    public Boolean success;
    public boolean started;

    public ConnectionTask(ChoiceOwner choiceOwner, int apiVersion, Bundle bundle) {
        this.client = choiceOwner;
        Boolean initial = Boolean.TRUE;
        this.clientCopy = choiceOwner;
        this.success = initial;
        this.started = false;
        this.apiVersion = apiVersion;
        this.extras = bundle;
    }

    public abstract void onFailure(ConnectionResult connectionResult);

    public abstract boolean isReady();

    public final void cancel() {
        // The two steps each hold their own lock, this task first and then the owner's list, and
        // never both at once.
        synchronized (this) {
            this.success = null;
        }
        ChoiceOwner choiceOwner = this.clientCopy;
        synchronized (choiceOwner.pendingTasks) {
            choiceOwner.pendingTasks.remove(this);
        }
    }
}
