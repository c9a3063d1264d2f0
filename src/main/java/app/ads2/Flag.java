package app.ads2;

/**
 * A vendor whose consent the user grants or refuses; each vendor is one singleton that compares
 * equal only to itself and prints its display name.
 */
public abstract class Flag {
}
