package tasks;

/**
 * Told when a task is canceled.
 */
public interface CancelListener extends com.google.android.gms.tasks.OnCanceledListener {
}
