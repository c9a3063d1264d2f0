/*
 * Empty marker interface that declares no methods, so any class can implement it.
 */
package app.di;

public interface SearchState {
}
