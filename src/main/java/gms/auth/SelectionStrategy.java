package gms.auth;

import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * The account accessor binder interface ("com.google.android.gms.common.internal.IAccountAccessor")
 * that a sign-in reply carries; Play services' own IAccountAccessor, under the name this package
 * uses.
 */
public interface SelectionStrategy extends IAccountAccessor {
}
