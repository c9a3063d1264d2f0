/*
 * Empty interface declaring no members, usable as a type tag.
 */
package app.picker;

public interface Marker {}
