package ads;

/**
 * Receiver of a single deferred result: either onSuccess with the value or onError.
 */
public interface ResultEmitter {
    void onSuccess(Object value);

    void onError(Throwable error);
}
