package ads;

/**
 * Source of a deferred result: emit is given the receiver to report the result to.
 */
public interface Emitter {
    void emit(Object o);
}
