package gms.auth;

/**
 * The service side of the account accessor interface. Callers read {@link #initFlag} before
 * resolving an accessor from a binder, which makes sure this class is loaded first.
 */
public final class AccountAccessorStub {
    /** Read when an accessor is resolved from a binder; it holds no state. */
    public static int initFlag;

    private AccountAccessorStub() {
    }
}
