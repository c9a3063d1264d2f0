/*
 * Declares an empty abstract class, usable only as a supertype.
 */
package app.map.ui;

public abstract class DrawAreaBase {
}
