/*
 * Empty final class with no fields or methods; BackPressClickListener uses it to type a companion
 * value.
 */
package app.callbacks;

public final class FilterSentinel {
}
