/*
 * An empty final class with no fields or methods.
 */
package suggest;

public final class EmptyHolder {}
