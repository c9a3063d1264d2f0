/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package search.results;

public interface ButtonBinding {
}
