/*
 * Marks a Provider that ScopedProvider.of can wrap, and adds no members.
 */
package app.scoped;

import inject.Provider;

public interface DelegateProvider
extends Provider {
}
