package gms.auth;

import java.util.ArrayList;

/**
 * A Play services client that keeps the connection tasks still waiting on it; a task leaves
 * pendingTasks when it is cancelled. Every change to the list holds the list's own monitor.
 */
public abstract class ChoiceOwner {
    public final ArrayList<ConnectionTask> pendingTasks = new ArrayList<>();

    /**
     * Cancels every pending task, so none of them is delivered after the client lets go of its
     * connection.
     */
    public void cancelPendingTasks() {
        ArrayList<ConnectionTask> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
        }
        for (ConnectionTask task : tasks) {
            task.cancel();
        }
    }
}
