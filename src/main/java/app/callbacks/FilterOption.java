/*
 * Empty marker interface that declares no methods and carries no state.
 */
package app.callbacks;

public interface FilterOption {
}
