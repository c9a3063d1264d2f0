/*
 * Declares an empty final class with no fields or methods.
 */
package ad.misc;

public final class EmptyHolder {
}
