/*
 * Empty interface with no methods; implementing it adds a type but no behavior.
 */
package marker;

public interface Marker {
}
