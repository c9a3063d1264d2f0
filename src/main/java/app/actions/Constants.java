/*
 * Declares an empty final class with no members.
 */
package app.actions;

public final class Constants {
}
